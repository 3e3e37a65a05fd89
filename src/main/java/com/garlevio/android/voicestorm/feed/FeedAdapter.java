/*
 * Lays the feed out as optional header rows, a custom page at position 0 and then a featured
 * carousel, followed by post cards, or by a single message row when there are no posts and a
 * message is set. Post positions are therefore shifted by headerCount() in every lookup and
 * notification. Two post lists are kept, one per view type, so setViewType can switch between feed
 * and search results without reloading. Every tap on a card or header goes to the single Listener,
 * which release() drops.
 */
package com.garlevio.android.voicestorm.feed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.MediaEventTracker;
import com.garlevio.android.voicestorm.custompage.CustomPageItem;
import com.garlevio.android.voicestorm.custompage.CustomPageViewModel;
import com.garlevio.android.voicestorm.customviews.CarouselView;
import com.garlevio.android.voicestorm.customviews.CustomPageView;
import com.garlevio.android.voicestorm.customviews.DialogListenerBase;
import com.garlevio.android.voicestorm.imagequickpoll.PollOptionGroupView;
import com.garlevio.android.voicestorm.customviews.DiscussionHeaderView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.databinding.PostViewBinding;
import com.garlevio.android.voicestorm.survey.SurveyRepository;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The feed's rows: post cards, or one message row when there are none. Binding the last card asks
 * the listener for more.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * What a card's taps ask of the feed.
     */
    public interface Listener extends View.OnClickListener, ShareView.ShareListener,
            CarouselView.OnCarouselClickListener, DocumentsView.EventListener, MediaEventTracker.Listener,
            DialogListenerBase.Callback, PollOptionGroupView.OnImageClickListener, CustomPageViewModel.Listener {
        /**
         * Called from onBindViewHolder each time the last post card is bound, rebinds included.
         */
        void onLoadMore();

        /** A custom page asked to go back to the category feed. */
        void onShowFeed();

        void onQuickLinkClick(View iconView);

        void onDocumentsClick(DocumentsView documentsView);

        void onDiscussionLike(DiscussionHeaderView headerView);

        void onDiscussionComments(DiscussionHeaderView headerView);

        void onDiscussionShare(DiscussionHeaderView headerView);

        void onDiscussionOpen(DiscussionHeaderView headerView, String discussionSubView);

        void onPostClick(PostView postView);

        void onPostMenuClick(PostView postView, DsApiPost post);

        void onReaction(View viewWithPost, DsApiEnums.ProviderReactionTypeEnum providerReactionType);

        void onImageGalleryClick(String postId);
    }

    /**
     * Post rows use the view type itself, 0 or 1, as their item type, so these constants start at
     * 2 to stay apart.
     */
    private static final int TYPE_MESSAGE = 2;
    private static final int TYPE_CUSTOM_PAGE = 3;
    private static final int TYPE_FEATURED = 4;

    private final Context context;
    private final int screenWidth;
    private Listener listener;
    /** The posts of each view type: the feed's stay while search results show. */
    private final SparseArray<List<DsApiPost>> postsByType = new SparseArray<>();
    /**
     * The list on screen; it is the same object that postsByType stores for the current view type,
     * so appends and replacements reach both.
     */
    private List<DsApiPost> posts = new ArrayList<>();
    /**
     * Also the item type of post rows and the key into postsByType.
     */
    private int viewType;
    private boolean showHeader;
    private String emptyMessage;
    private Map<Long, CustomPageItem> customPages;
    private CustomPageViewModel customPageViewModel;
    private List<DsApiPost> featuredItems;

    public FeedAdapter(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public List<DsApiPost> getPosts() {
        return posts;
    }

    public void setPosts(List<DsApiPost> posts) {
        // Copied so later changes to the caller's list don't change the rows; the copy is stored
        // under the current view type, and any message is cleared.
        this.posts = new ArrayList<>(posts);
        postsByType.put(viewType, this.posts);
        emptyMessage = null;
        notifyDataSetChanged();
    }

    public void addPosts(List<DsApiPost> more) {
        int start = posts.size();
        posts.addAll(more);
        // Only the new range is announced, offset by the header rows: with one header and 10
        // posts, adding 5 inserts positions 11 to 15.
        notifyItemRangeInserted(headerCount() + start, more.size());
    }

    /** Redraws the post's card, if shown; payload names what changed. */
    public void updatePost(DsApiPost post, String payload) {
        // A null post skips the loop; every card with the same postId is replaced and redrawn with
        // the payload.
        for (int i = 0; post != null && i < posts.size(); i++) {
            if (posts.get(i).postId.equals(post.postId)) {
                posts.set(i, post);
                notifyItemChanged(headerCount() + i, payload);
            }
        }
    }

    /** The message shows while there are no posts. */
    public void showEmptyMessage(String message, boolean replacePosts) {
        emptyMessage = message;
        // Without replacePosts the current posts stay, and the message shows only once that list
        // is empty.
        if (replacePosts) {
            posts = new ArrayList<>();
            postsByType.put(viewType, posts);
        }
        notifyDataSetChanged();
    }

    /** 0 for the feed, 1 for search results; each keeps its own posts. */
    public void setViewType(int viewType) {
        // Setting the current type again does nothing; otherwise the current list is saved under
        // the old type, and the new type's saved list, or a new empty one, is shown.
        if (viewType != this.viewType) {
            postsByType.put(this.viewType, posts);
            this.viewType = viewType;
            posts = postsByType.get(viewType, new ArrayList<>());
            notifyDataSetChanged();
        }
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean hasHeader() {
        return false;
    }

    /** The showcase custom page, shown above the posts; null shows none. */
    public void setCustomPages(Map<Long, CustomPageItem> customPages) {
        this.customPages = customPages;
        notifyDataSetChanged();
    }

    public Map<Long, CustomPageItem> getCustomPages() {
        return customPages;
    }

    public boolean hasCustomPage() {
        return customPages != null && !customPages.isEmpty();
    }

    public void setCustomPageViewModel(CustomPageViewModel customPageViewModel) {
        this.customPageViewModel = customPageViewModel;
    }

    /** Featured posts, shown as a carousel above the posts; null shows none. */
    public void setFeaturedItems(List<DsApiPost> featuredItems) {
        this.featuredItems = featuredItems;
        notifyDataSetChanged();
    }

    private boolean hasFeatured() {
        return featuredItems != null && !featuredItems.isEmpty();
    }

    /** Rows above the posts: the custom page, then the featured carousel. */
    private int headerCount() {
        // 0, 1 or 2; every post index is the adapter position minus this count.
        return (hasCustomPage() ? 1 : 0) + (hasFeatured() ? 1 : 0);
    }

    public void release() {
        listener = null;
    }

    @Override
    public int getItemCount() {
        // With a custom page, featured posts and 3 posts this is 5; with no posts it is the
        // headers plus 1 when a message is set, else the headers alone.
        return headerCount() + (posts.isEmpty() && emptyMessage != null ? 1 : posts.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 goes to the custom page when there is one; any other position below
        // headerCount() can only be the carousel.
        if (position == 0 && hasCustomPage()) {
            return TYPE_CUSTOM_PAGE;
        }
        if (position < headerCount()) {
            return TYPE_FEATURED;
        }
        // Post rows report viewType, 0 or 1, and onCreateViewHolder builds a post card for either
        // value.
        return posts.isEmpty() ? TYPE_MESSAGE : viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        if (type == TYPE_MESSAGE) {
            TextView message = new TextView(context);
            message.setId(R.id.feed_empty_message);
            return new RecyclerView.ViewHolder(message) { };
        }
        if (type == TYPE_CUSTOM_PAGE) {
            CustomPageView page = (CustomPageView) LayoutInflater.from(context).inflate(R.layout.view_custom_page, parent, false);
            return new RecyclerView.ViewHolder(page) { };
        }
        if (type == TYPE_FEATURED) {
            CarouselView carousel = new CarouselView(context, null);
            return new RecyclerView.ViewHolder(carousel) { };
        }
        PostViewBinding binding = (PostViewBinding) PostViewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PostHolder(binding.postView, binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is told apart by its view's class, not by the item type; a row that is
        // neither a header nor a post card is the message TextView.
        if (holder.itemView instanceof CustomPageView) {
            CustomPageView page = (CustomPageView) holder.itemView;
            page.setCustomPageViewModel(customPageViewModel);
            page.setDocumentListener(listener);
            page.setCarouselClickListener(listener);
            page.showPages(customPages, new CustomPageView.PageConfig(screenWidth));
        } else if (holder.itemView instanceof CarouselView) {
            ((CarouselView) holder.itemView).setCarouselClickListener(listener);
            ((CarouselView) holder.itemView).setPosts(featuredItems);
        } else if (holder instanceof PostHolder) {
            // With both headers, position 5 is post index 3.
            int index = position - headerCount();
            ((PostHolder) holder).bind(posts.get(index));
            // No load-more call follows release(), since the listener is then null.
            if (index == posts.size() - 1 && listener != null) {
                listener.onLoadMore();
            }
        } else {
            ((TextView) holder.itemView).setText(emptyMessage);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the QUICK_POLL_RESULTS payload gets a partial update of the poll; other payloads
        // and plain refreshes rebind the whole row.
        if (!payloads.isEmpty() && holder instanceof PostHolder && payloads.contains("QUICK_POLL_RESULTS")) {
            ((PostHolder) holder).postView.setQuickPollResults(posts.get(position - headerCount()));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private class PostHolder extends RecyclerView.ViewHolder implements PostView.PostActionListener,
            DiscussionHeaderView.ActionListener {
        final PostView postView;

        PostHolder(PostView postView, View root) {
            super(root);
            this.postView = postView;
        }

        /**
         * Runs for every bind of a reused holder, so each setter overwrites whatever the holder's
         * previous post left behind.
         */
        void bind(DsApiPost post) {
            postView.bindPost(post, screenWidth);
            // Search-match marks are applied only to search results.
            if (viewType == 1) {
                postView.applySearchMatches(post);
            }
            // Puts the post on the card and on its child views as their tag, the same way the
            // bookmark and menu buttons below carry it.
            postView.setTagToThisAndChildViews(post);
            postView.setViewCallback(this);
            postView.setDiscussionCallback(this);
            postView.setShareCallback((PostView.ReactionListener) (view, type) -> listener.onReaction(view, type));
            postView.setShareCallback((ShareView.ShareListener) listener);
            postView.setDocumentEventListener(listener);
            postView.setQuickPollCallback(SurveyRepository.INSTANCE);
            postView.setOnItemPollOptionImageClickListener(listener);
            postView.bindMediaCallback(listener);
            // The bookmark and menu buttons get the post as tag and the feed listener as click
            // handler; a layout missing one of them is skipped.
            for (int id : new int[]{R.id.bookmark_post, R.id.menu_post}) {
                View button = postView.findViewById(id);
                if (button != null) {
                    button.setTag(post);
                    button.setOnClickListener(listener);
                }
            }
        }

        @Override
        public void onPostClicked(PostView view) {
            listener.onPostClick(view);
        }

        @Override
        public void onPostLinkClicked(String fullUrl) {
            // A link tap is handled as a tap on this holder's card; the URL is not passed on.
            listener.onPostClick(postView);
        }

        @Override
        public void onPostLongClicked(PostView view, DsApiPost post) {
            listener.onPostMenuClick(view, post);
        }

        @Override
        public void onLikeClicked(DiscussionHeaderView view) {
            listener.onDiscussionLike(view);
        }

        @Override
        public void onCommentClicked(DiscussionHeaderView view) {
            listener.onDiscussionComments(view);
        }

        @Override
        public void onShareClicked(DiscussionHeaderView view) {
            listener.onDiscussionShare(view);
        }

        @Override
        public void onCountClicked(DiscussionHeaderView view, String className) {
            // The className from the count tap is passed through as the discussion sub-view to
            // open.
            listener.onDiscussionOpen(view, className);
        }
    }
}
