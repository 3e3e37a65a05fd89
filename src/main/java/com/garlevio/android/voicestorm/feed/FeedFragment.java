/*
 * Shows a scrolling feed of posts through FeedAdapter and switches between a category stream and
 * search results, with feedMode tracking which is active (2 for category, 1 for search, 0 before
 * either). Category lists come from CategoryViewModel and are stored in the static PostRepository.
 * w2 then fills the toolbar spinner from that store, and picking a spinner item starts a
 * PostStreamLoader request. Loader results return through callbacks built by createCallback with
 * method names as strings, which is why those targets carry @CallbackKeep. When
 * PostsViewModel.loadPosts reports true, the view model owns the list and the category and search
 * loaders are skipped. onCreate must read the intent extras and create the view models before
 * onCreateView builds the adapter, and onFragmentShown drives each load.
 */
package com.garlevio.android.voicestorm.feed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.MediaEventTracker;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.SpinnerHelper;
import com.garlevio.android.voicestorm.TrackingSession;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.FragmentCallback;
import com.garlevio.android.voicestorm.activity.NavigationActivity;
import com.garlevio.android.voicestorm.activity.PostActionsFragment;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.AnalyticsTracker;
import com.garlevio.android.voicestorm.analytics.FeedViewed;
import com.garlevio.android.voicestorm.analytics.PostViewed;
import com.garlevio.android.voicestorm.analytics.SearchPosts;
import com.garlevio.android.voicestorm.custompage.CustomPageItem;
import com.garlevio.android.voicestorm.custompage.CustomPageFragment;
import com.garlevio.android.voicestorm.custompage.CustomPageViewModel;
import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.customviews.ActionSheet;
import com.garlevio.android.voicestorm.customviews.CarouselView;
import com.garlevio.android.voicestorm.customviews.CustomPageView;
import com.garlevio.android.voicestorm.customviews.DiscussionHeaderView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.PopupDialog;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.customviews.QuickLinkView;
import com.garlevio.android.voicestorm.customviews.SubscriptionButton;
import com.garlevio.android.voicestorm.databinding.SeeAllFeedBindingBase;
import com.garlevio.android.voicestorm.databinding.SeeAllHeaderViewBinding;
import com.garlevio.android.voicestorm.dialog.DialogRequest;
import com.garlevio.android.voicestorm.dialog.DialogUtils;
import com.garlevio.android.voicestorm.discussions.DiscussionFragment;
import com.garlevio.android.voicestorm.discussions.ViewDiscussionsActivity;
import com.garlevio.android.voicestorm.fcm.DsApiFcmListenerService;
import com.garlevio.android.voicestorm.imagequickpoll.ImageQuickPollViewModel;
import com.garlevio.android.voicestorm.imagequickpoll.PollOptionGroupView;
import com.garlevio.android.voicestorm.livestream.PostShareHelper;
import com.garlevio.android.voicestorm.notification.NotificationCountLoader;
import com.garlevio.android.voicestorm.sharepost.ShareActionsFragment;
import com.garlevio.android.voicestorm.sharepost.ShareResultHandler;
import com.garlevio.android.voicestorm.subscriptions.CategorySpinnerAdapter;
import com.garlevio.android.voicestorm.subscriptions.PostStreamLoader;
import com.garlevio.android.voicestorm.survey.SurveyResultsCache;
import com.garlevio.android.voicestorm.tasks.LikePostTask;
import com.garlevio.android.voicestorm.util.CustomTabHelper;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.LinkParams;
import com.garlevio.android.voicestorm.util.LocaleUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.dsapi.v1.type.DsApiCursors;
import com.garlevio.dsapi.v1.type.DsApiCustomLink;
import com.garlevio.dsapi.v1.type.DsApiDocumentInfo;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostStream;
import com.garlevio.dsapi.v1.type.DsApiSearch;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.garlevio.dsapi.v1.session.PackageInfoUtils;
import com.garlevio.dscore.ui.components.DialogProvider;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import com.birbit.android.jobqueue.TagConstraint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

/**
 * The list of posts from selected categories
 */
public class FeedFragment extends RefreshableFragment
        implements HomeActivity.SearchListener, FeedAdapter.Listener, AdapterView.OnItemSelectedListener, PostRepository.Listener, SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener, PopupDialog.Listener {
    /**
     * Tags the LikePostTask jobs started in onDiscussionLike so that onStop can cancel them all in
     * one call.
     */
    public static final String FRAGMENT_TAG = FeedFragment.class.getName() + ".FRAGMENT_TAG";
    /**
     * Bundle key under which onSaveInstanceState stores feedMode and onCreateView reads it back,
     * defaulting to 0.
     */
    private static final String SAVE_STATE = "SAVE_STATE";
    /**
     * Static, so every instance shares it; it is null until onCategoriesLoaded or
     * onCategoriesRefreshed runs, and displayFeedForSelectedCategory passes it to
     * loadLandingCategory, where containsCategory treats null as not found.
     */
    private static List<DsApiCategory> allCategories = null;
    /**
     * Static flag set in onCreate and by onNotificationCountChanged while the fragment is hidden;
     * it is cleared once notifications are refreshed, and onFragmentShown uses it through
     * isReadyToRefresh.
     */
    private static boolean shouldRefreshOnResume = false;
    private SeeAllFeedBindingBase binding;
    private PostsViewModel postsViewModel;
    /**
     * 1 while search results are shown; 2 once displayFeedForSelectedCategory or
     * resetToCategoryFeed has run; restored from SAVE_STATE when the view is recreated.
     */
    private int feedMode = 0;
    /**
     * Server offset of the next category page: refreshCategoryPosts resets it to 0,
     * onPostsCategory sets it to the first page size, and onMorePostsCategory adds each later
     * page, so 5 then 25 posts give 30.
     */
    private Integer categoryCursor = 0;
    /**
     * Offset passed to SearchLoader for the next page of results; onSearchStart resets it to 0 and
     * onMoreSearchResults adds each page's result count.
     */
    private Integer searchCursor = 0;
    /**
     * Offset for PostsViewModel paging; getPostList resets it to 0 and each loaded page adds its
     * size.
     */
    private Integer postListOffset = 0;
    /**
     * The categories currently shown in the spinner; onItemSelected treats a position equal to its
     * size as the manage-subscriptions entry.
     */
    private List<DsApiCategory> spinnerCategories;
    /**
     * True when the loaded category list is empty; it hides the search menu item and selects the
     * empty-subscriptions message.
     */
    private boolean noCategories;
    /**
     * Category requested by the launching intent; loadLandingCategory resets it to 0, so the
     * requested category takes effect only on the first load.
     */
    private long categoryId;
    private long landingCategoryId;
    private String activityTitle;
    /**
     * Read from the intent; when true, custom pages and featured items are left out, the title is
     * kept, and the search item is hidden.
     */
    private boolean isFeedList;
    private FeedAdapter adapter;
    private DsApiEnums.TrendingTypeEnum trendingType;
    private boolean showRecommendedPosts;
    private Spinner feedSpinner;
    private CustomPageViewModel customPageViewModel;
    /**
     * Custom page id for the mobile feed showcase area, looked up once in onCreate and used for
     * every custom page load and check.
     */
    String showcaseId;
    private PostShareHelper postShareHelper;
    /**
     * Set when a page comes back empty, which makes fetchMorePosts return at once; only
     * refreshCategoryPosts clears it.
     */
    private boolean isEndOfPosts;
    /**
     * Post whose share control was tapped most recently, taken from the view tag.
     */
    private DsApiPost selectedPost;
    private CategoryViewModel categoryViewModel;
    /**
     * Created on first use by getLinkParams and then reused for every post click.
     */
    private LinkParams permalinkHandler;

    public FeedFragment() {
    }

    /**
     * Resets paging and scrolls to the top before requesting the first category page of 5 posts;
     * later pages ask for 25. The category id travels with the callback, so onPostsCategory can
     * drop a response when the selection has since changed.
     */
    private void refreshCategoryPosts(long categoryId) {
        isEndOfPosts = false;
        categoryCursor = 0;
        binding.recyclerView.scrollToPosition(0);
        FragmentCallback callback = createCallback("onPostsCategory").withArgs(categoryId);
        PostStreamLoader.getOrAddInstance(getFragmentManager()).loadPosts(
                callback, categoryId,
                465, Boolean.FALSE, categoryCursor, 5);
    }

    /**
     * Ids below 1 return null without a lookup, so 0 (no category) never matches. Null also
     * results when the repository has no list or lacks the id, and addCategoryHeader then fetches
     * the category instead.
     */
    private DsApiCategory findCategory(long categoryId) {
        if (categoryId < 1) {
            return null;
        }
        List<DsApiCategory> categories = PostRepository.getCategories();
        if (categories != null) {
            for (DsApiCategory category : categories) {
                if (category.id == categoryId) {
                    return category;
                }
            }
        }
        return null;
    }

    @NonNull
    private LinkParams getLinkParams() {
        if (permalinkHandler == null) {
            permalinkHandler = new LinkParams();
        }
        return permalinkHandler;
    }

    /**
     * All three must hold: the fragment is shown, the lifecycle is RESUMED, and a refresh was
     * requested through the static flag.
     */
    private boolean isReadyToRefresh() {
        return isFragmentVisible()
                && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED
                && shouldRefreshOnResume;
    }

    /**
     * Failure callback for subscribeToCategory; handleError gets only the error, with no message
     * and no retry.
     */
    private Unit onSubscribeFailed(DsApiError apiError) {
        handleError(false, null, null, apiError);
        return null;
    }

    /**
     * Runs when the landing category is not among the subscriptions. The fetched category is added
     * to the caller's list and registered through addLandingCategory so the spinner can offer it.
     * Afterwards the spinner is rebuilt, or the empty-subscriptions message is shown. The menu is
     * then invalidated so onPrepareOptionsMenu reapplies noCategories.
     */
    private Unit onLandingCategoryLoaded(final List<DsApiCategory> categories, final long landingCategoryId, DsApiCategory category) {
        Log.d("FeedFragment", "landing page API successful");
        categories.add(category);
        noCategories = categories.isEmpty();
        PostRepository.addLandingCategory(category, landingCategoryId);

        if (noCategories) {
            if (adapter != null) {
                adapter.showEmptyMessage(getString(R.string.empty_subscriptions_label), true);
            }
        } else {
            w2();
        }
        requireActivity().invalidateOptionsMenu();

        return null;
    }

    private Unit onLandingCategoryFailed(DsApiError apiError) {
        // The error offers fetchCategories as a retry.
        handleError(false, null, createCallback("fetchCategories"), apiError);
        return null;
    }

    /**
     * Success path of fetchCategories, which continues into loadLandingCategory and from there
     * into w2 and spinner selection.
     */
    private Unit onCategoriesLoaded(DsApiCategories categories) {
        PostRepository.setCategorySubscriptionEnabled(categories.enableCategorySubscription);
        // One expression caches the list in the static field and computes noCategories, so
        // categories.categories must be non-null here.
        noCategories = (allCategories = categories.categories).isEmpty();

        // An intent category wins over the server default: 42 from the intent gives 42, while 0
        // falls back to landingPageDefaultCategory.
        landingCategoryId = this.categoryId != 0 ? this.categoryId : categories.landingPageDefaultCategory;
        PostRepository.setCategories(allCategories, landingCategoryId);

        // The repository's list is passed instead of allCategories, so containsCategory checks
        // what setCategories stored.
        loadLandingCategory(PostRepository.getCategories(), landingCategoryId);
        // getActivity can be null if the fragment was detached before the response arrived.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }

        return null;
    }

    private Unit onCategoriesFailed(DsApiError apiError) {
        handleError(false, null, createCallback("fetchCategories"), apiError);
        return null;
    }

    /**
     * A page from PostsViewModel paging; an offset of 5 plus 25 new posts becomes 30, and an empty
     * page sets isEndOfPosts so paging stops.
     */
    private Unit onMorePostsLoaded(List<DsApiPost> postList) {
        if (!postList.isEmpty()) {
            postListOffset += postList.size();
            adapter.addPosts(postList);
        } else {
            isEndOfPosts = true;
        }

        binding.loadMoreProgress.setVisibility(View.GONE);
        return null;
    }

    /**
     * The offset is unchanged on failure, so the fetchMorePosts retry asks for the same page
     * again.
     */
    private Unit onMorePostsFailed(DsApiError dsApiError) {
        handleError(true, null, createCallback("fetchMorePosts"), dsApiError);

        binding.loadMoreProgress.setVisibility(View.GONE);
        return null;
    }

    /**
     * getPostList reset the offset first, so a first page of 5 posts leaves postListOffset at 5.
     */
    private Unit onPostsLoaded(List<DsApiPost> postList) {
        replacePosts(postList);
        postListOffset += postList.size();
        showMessage(null, false);
        return null;
    }

    private Unit onPostsFailed(DsApiError dsApiError) {
        handleError(true, null, createCallback("getPostList"), dsApiError);

        return null;
    }

    /**
     * Snackbar action target that opens the bookmark screen.
     */
    private void openBookmarks(View view) {
        ActivityNavigator.open(
                getContext(),
                ActivityNavigator.NavigationTarget.Bookmark
        );
    }

    /**
     * Confirmation handler from onClick; the button toggles right away, and onUnsubscribeFailed
     * only reports the error.
     */
    private void unsubscribeAndToggle(final SubscriptionButton button, DialogInterface dialog, int which) {
        unsubscribeFromCategory();
        button.toggle();
    }

    /**
     * feedMode becomes 2 and refreshFeed(true) refills the adapter from the posts PostRepository
     * already holds; no new request is made here.
     */
    private void resetToCategoryFeed() {
        feedMode = 2;
        refreshFeed(true);
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Used both for the first load and as the retry target of category failures; the progress
     * message stays until a later showMessage call.
     */
    @CallbackKeep
    private void fetchCategories() {
        showMessage(getString(R.string.feed_progress_loading_subscritions), true);
        long userId = CurrentUser.getInstance().getUserId();
        categoryViewModel.loadCategories(userId, this::onCategoriesLoaded, this::onCategoriesFailed);
    }

    /**
     * Returns true when PostsViewModel takes over loading; onFragmentShown and onRefresh take
     * different paths depending on the result.
     */
    @CallbackKeep
    private boolean getPostList() {
        postListOffset = 0;
        return postsViewModel.loadPosts(0, 5, this::onPostsLoaded, this::onPostsFailed);
    }

    /**
     * Unlike onCategoriesLoaded, this always uses the server's default landing id and leaves the
     * spinner alone; only the header is rebuilt, so the subscribe button shows the new state.
     */
    private Unit onCategoriesRefreshed(DsApiCategories categories) {
        allCategories = categories.categories;

        PostRepository.setCategorySubscriptionEnabled(categories.enableCategorySubscription);
        PostRepository.setCategories(allCategories, categories.landingPageDefaultCategory);

        addCategoryHeader();

        return null;
    }

    private Unit onCategoriesRefreshFailed(DsApiError apiError) {
        handleError(false, null, null, apiError);
        return null;
    }

    private Unit onUnsubscribeFailed(DsApiError apiError) {
        handleError(false, null, null, apiError);
        return null;
    }

    /**
     * The message comes from the state before the toggle: a post that was not bookmarked has just
     * been added. The repository flag flips only on success, and failures show nothing.
     */
    @CallbackKeep
    private void onBookmarkPost(DsApiPost bookmarkedPost, DsApiResponse<DsApiSuccess> response) {
        String messageBookmarkRequest = (!bookmarkedPost.isBookmarkedByUser)
                ? getResources().getString(R.string.feed_bookmark_post_add_bookmark)
                : getResources().getString(R.string.feed_bookmark_post_remove_bookmark);

        if (ResponseUtils.isSuccess(response)) {
            Snackbar snackbar = Snackbar
                    .make(getView(), messageBookmarkRequest, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.feed_bookmark_post_view_items,
                    view -> openBookmarks(view));

            snackbar.show();
            PostRepository.setBookmarked(bookmarkedPost.postId, !bookmarkedPost.isBookmarkedByUser);
        }
    }

    /**
     * Key 0 is the view-categories entry that showPostCategories adds first; its screen answers
     * with request code 1967, handled in onActivityResult. Every other key is passed to
     * PostActionsFragment.
     */
    @CallbackKeep
    private void onMenuClicked(int key, String postId) {
        if (key == 0) {
            FragmentActivity activity = getActivity();
            ActivityNavigator.NavigationTarget target = ActivityNavigator.NavigationTarget.Categories;
            BundleBuilder builder = BundleBuilder.create();
            builder.putString("com.garlevio.android.voicestorm.PostId", postId);
            Bundle bundle = builder.build();
            int flag = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            Intent categoryIntent = ActivityNavigator.intentFor(activity, target, bundle, flag);
            startActivityForResult(categoryIntent, 1967);
        } else {
            PostActionsFragment instance = PostActionsFragment.getOrAddInstance(getParentFragmentManager());
            instance.onBottomSheetBuild(key, postId);
        }
    }

    /**
     * The progress bar is hidden before the staleness check, so a discarded response still clears
     * it.
     */
    @CallbackKeep
    private void onMorePostsCategory(long categoryId, DsApiResponse<DsApiPostStream> response) {
        binding.loadMoreProgress.setVisibility(View.GONE);
        if (categoryId != PostRepository.getSelectedCategoryId()) {
            return;
        }
        if (ResponseUtils.isSuccess(response)) {
            if (!response.result.posts.isEmpty()) {
                // The cursor advances by the server's post count, not by what appendCategoryPosts
                // returns, so offsets stay in step with the server.
                categoryCursor += response.result.posts.size();
                List<DsApiPost> feedPosts = PostRepository.appendCategoryPosts(response.result.posts);
                if (!feedPosts.isEmpty()) {
                    adapter.addPosts(feedPosts);
                }
                onPostsReceived(response.result.posts);
            } else {
                isEndOfPosts = true;
            }
        } else {
            ViewUtils.showToast(getContext(),
                    ErrorMessages.getMessage(requireActivity(), R.string.feed_stream_load_error_default,
                            response.error));
        }
    }

    @CallbackKeep
    private void onMoreSearchResults(String search, DsApiResponse<DsApiSearch> response) {
        binding.loadMoreProgress.setVisibility(View.GONE);

        // Late results are dropped if the query changed or search mode was left, for example after
        // onSearchStart fell back to the category feed.
        if (TextUtils.isEmpty(search) || !search.equals(PostRepository.getSearchQuery()) || feedMode != 1) {
            return;
        }
        if (ResponseUtils.isSuccess(response)) {
            if (!response.result.results.isEmpty()) {
                searchCursor += response.result.results.size();
                List<DsApiPost> feedPosts = PostRepository.appendSearchResults(response.result.results);
                if (!feedPosts.isEmpty()) {
                    adapter.addPosts(feedPosts);
                }
            } else {
                isEndOfPosts = true;
            }
        } else {
            // A failed page retries the whole search through onSearchStart, which restarts from
            // cursor 0.
            handleError(true, getString(R.string.feed_search_error_default),
                    createCallback("onSearchStart").withArgs(search), response.error);
        }
    }

    @CallbackKeep
    private void onPostsCategory(long categoryId, DsApiResponse<DsApiPostStream> response) {
        // Also accepts the intent's category, because loadLandingCategory may have selected it
        // through a different path.
        if (categoryId != PostRepository.getSelectedCategoryId() && categoryId != this.categoryId) {
            return;
        }
        if (ResponseUtils.isSuccess(response)) {
            // The cursor is set rather than added to, since this is always the first page.
            categoryCursor = response.result.posts.size();
            PostRepository.setCategoryPosts(response.result.posts);
            refreshFeed(true);
            onPostsReceived(response.result.posts);
        } else {
            handleError(true, getString(R.string.feed_stream_load_error_default), createCallback("onRefresh"),
                    response.error);
        }
    }

    @CallbackKeep
    private void onSearchResults(String search, DsApiResponse<DsApiSearch> response) {
        if (TextUtils.isEmpty(search) || !search.equals(PostRepository.getSearchQuery()) || feedMode != 1) {
            return;
        }
        if (ResponseUtils.isSuccess(response)) {
            binding.recyclerView.scrollToPosition(0);
            PostRepository.setSearchResults(response.result.results);
            searchCursor = response.result.results.size() + 1;
            // View type 1 is the search layout; featured items and custom pages are cleared so
            // that only results show.
            adapter.setViewType(1);
            adapter.setPosts(PostRepository.getSearchPosts());
            adapter.setFeaturedItems(null);
            adapter.setCustomPages(null);
            onSearchResultsReceived(response.result.results);
            String message = adapter.getPosts().isEmpty() ? getString(R.string.search_post_no_results) : null;
            showMessage(message, false);
        } else {
            handleError(true, getString(R.string.feed_search_error_default), createCallback("onSearchStart").withArgs(search), response.error);
        }
    }

    /**
     * Restarts the tracking session only when it is not already running, so repeated refreshes
     * keep one session.
     */
    private void updateTrackingState() {
        AnalyticsTracker.getInstance().refresh();
        if (!TrackingSession.getInstance().isStarted()) {
            TrackingSession.getInstance().start();
        }
    }

    /**
     * On success, stores the returned category list and flags the change; callers ignore the
     * boolean result.
     */
    private boolean subscribeToCategory() {
        return postsViewModel.subscribe(categories -> {
            PostRepository.setCategories(categories.categories, categories.landingPageDefaultCategory);
            PostRepository.setCategoriesChanged(true);
            return null;
        }, this::onSubscribeFailed);
    }

    private boolean unsubscribeFromCategory() {
        return postsViewModel.unsubscribe(categories -> {
            PostRepository.setCategories(categories.categories, categories.landingPageDefaultCategory);
            PostRepository.setCategoriesChanged(true);
            return null;
        }, this::onUnsubscribeFailed);
    }

    /**
     * A pending subscription change reloads the notification count under request code 1232599,
     * whose errors onApiResponse handles. Otherwise the resume flag is cleared and the cached
     * category's notifications are refreshed.
     */
    private void refreshOnResume() {
        if (PostRepository.hasPendingSubscriptionChange()) {
            PostRepository.setPendingSubscriptionChange(false);
            NotificationCountLoader.load(getContext(), 1232599);
        } else {
            shouldRefreshOnResume = false;
            PostRepository.refreshNotifications(PostRepository.getCachedCategory().id);
        }
    }

    /**
     * Posts without categories get no sheet. Otherwise key 0 comes first, followed by the shared
     * post actions, and each choice goes to onMenuClicked.
     */
    private void showPostCategories(DsApiPost post) {
        if (post.categories != null && !post.categories.isEmpty()) {
            ActionSheet.Builder builder = ActionSheet.builder();
            builder.addItem(R.string.dialog_title_view_categories, 0);
            PostActionsFragment.getOrAddInstance(getParentFragmentManager()).addPostMenuItems(builder, post);
            builder.setCallback(createCallback("onMenuClicked"));
            builder.show(getFragmentManager());
        }
    }

    /**
     * The callback carries the post, so onBookmarkPost can read its state from before the change.
     */
    private void toggleBookmark(DsApiUser currentUser, DsApiPost post) {
        FragmentCallback callback = createCallback("onBookmarkPost").withArgs(post);
        if (post.isBookmarkedByUser) {
            PostActionsFragment.getOrAddInstance(getParentFragmentManager()).removeBookmark(callback, currentUser.id, post.postId);
        } else {
            PostActionsFragment.getOrAddInstance(getParentFragmentManager()).addBookmark(callback, currentUser.id, post.postId);
        }
    }

    /**
     * Both the community setting and the one-time package flag must allow the tips.
     */
    private boolean shouldShowOverlayTips() {
        return CommunityManager.getInstance().getCommunity().enableMobileOverlayTips &&
                PackageInfoUtils.shouldShow(getContext(), "tooltip_id_home_activity_overlay");

    }

    /**
     * The custom page sits at adapter position 1 when a header is shown and at 0 otherwise. Only a
     * bound, on-screen holder receives the hint.
     */
    private void dispatchCustomPageHint(int displayHint) {
        if (binding != null && adapter.hasCustomPage()) {
            int position = adapter.hasHeader() ? 1 : 0;
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                View item = viewHolder.itemView;
                if (item instanceof CustomPageView) {
                    ((CustomPageView) item).dispatchDisplayHint(displayHint);
                }
            }
        }
    }

    /**
     * The old header is removed first so that repeated calls don't stack views. The subscribe
     * button is hidden for forced or hidden categories. A category missing from the cache is
     * fetched, and if that fails the button stays hidden.
     */
    private void addCategoryHeader() {
        binding.headerContainer.removeAllViews();
        SeeAllHeaderViewBinding headerViewBinding = SeeAllHeaderViewBinding.inflate(LayoutInflater.from(getContext()), binding.headerContainer, true);
        headerViewBinding.countView.setText(activityTitle);
        headerViewBinding.titleView.setVisibility(categoryId > 0 ? View.VISIBLE : View.GONE);
        if (categoryId > 0) {
            DsApiCategory category = findCategory(categoryId);
            if (category != null) {
                headerViewBinding.subscribeButton.setIsSubscribed(category.isSubscribed);
                headerViewBinding.subscribeButton.setVisibility((category.isForced || category.isHidden) ? View.GONE : View.VISIBLE);
            } else {
                categoryViewModel.loadCategory(categoryId,
                        c -> {
                            headerViewBinding.subscribeButton.setIsSubscribed(c.isSubscribed);
                            headerViewBinding.subscribeButton.setVisibility((c.isForced || c.isHidden) ? View.GONE : View.VISIBLE);
                            return null;
                        }, e -> {
                            headerViewBinding.subscribeButton.setVisibility(View.GONE);
                            return null;
                        });
            }
        }
        headerViewBinding.subscribeButton.setOnClickListener(this);
    }

    /**
     * Only attached children are visited, and rows without a post_view are skipped, so off-screen
     * posts get no hint.
     */
    private void dispatchPostDisplayHint(int displayHint) {
        if (binding != null) {
            for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
                View holderView = binding.recyclerView.getChildAt(i);
                PostView postView = (PostView) holderView.findViewById(R.id.post_view);
                if (postView != null) {
                    postView.dispatchDisplayHint(displayHint);
                }
            }
        }
    }

    // return true if category was found in categories
    private boolean containsCategory(List<DsApiCategory> categories, long categoryId) {
        if (categories != null) {
            for (DsApiCategory category : categories) {
                if (category.id == categoryId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A cached post in OpenExternally mode with a permalink opens in a custom tab after an organic
     * view is tracked. Every other case, including uncached posts, opens the full post screen.
     */
    private void openPost(boolean isNativeVideoPlaying,
                          String postId,
                          DsApiEnums.ProviderReactionTypeEnum providerReactionType,
                          boolean showImageGallery) {
        DsApiPost cachedPost = PostRepository.getPost(postId);
        if (cachedPost != null) {
            if (cachedPost.getDisplayMode() == DsApiEnums.DisplayModeEnum.OpenExternally
                    && !TextUtils.isEmpty(cachedPost.cleanPermaLink)) {
                Analytics.INSTANCE.track(new PostViewed(cachedPost.postId, DsApiEnums.UserActivityReasonEnum.Organic, null));
                CustomTabHelper.openUrl(cachedPost.cleanPermaLink);
                return;
            }
        }

        BundleBuilder builder = BundleBuilder.create();
        builder.putString("com.garlevio.android.voicestorm.PostId", postId);
        builder.putString("com.garlevio.android.voicestorm.Title", PostRepository.getFeedTitle());
        builder.putBoolean("BUNDLE_NATIVE_VIDEO_PLAYING", isNativeVideoPlaying);
        builder.putSerializable("com.garlevio.android.voicestorm.ReactionType", providerReactionType);
        builder.putBoolean("BUNDLE_POST_IMAGE_GALLERY", showImageGallery);
        Bundle bundle = builder.build();
        ActivityNavigator.navigate(requireActivity(), ActivityNavigator.NavigationTarget.ViewPostFull, bundle);
    }

    /**
     * View type 0 is the normal feed layout; tracking is refreshed after each replacement.
     */
    protected void replacePosts(List<DsApiPost> posts) {
        adapter.setViewType(0);
        adapter.setPosts(posts);
        showMessage(null, false);
        updateTrackingState();
    }

    /**
     * Records the feed view and selects the category before checking membership. An unsubscribed
     * category is fetched separately. Resetting categoryId at the end makes the intent's category
     * apply once.
     */
    private void loadLandingCategory(final List<DsApiCategory> categories, final long landingCategoryId) {
        Analytics.INSTANCE.track(new FeedViewed(landingCategoryId));
        PostRepository.selectCategory(landingCategoryId);
        if (!containsCategory(categories, landingCategoryId)) {
            Log.d("FeedFragment", "not subscribed to landing page");
            categoryViewModel.loadLandingCategory(landingCategoryId,
                    category -> onLandingCategoryLoaded(categories, landingCategoryId, category),
                    this::onLandingCategoryFailed);
        } else {
            if (!noCategories) {
                w2();
            } else if (adapter != null) {
                adapter.showEmptyMessage(getString(R.string.empty_subscriptions_label), true);
            }
        }
        this.categoryId = 0;
    }

    /**
     * A stale page is reloaded, and onCustomPageLoaded calls back here afterwards. Otherwise the
     * adapter is updated only when the map reference differs, so an unchanged map is not
     * reapplied.
     */
    private void updateAdapterFilters() {
        if (isFeedList) {
            adapter.setCustomPages(null);
        } else {
            if (PostRepository.isCustomPageStale(showcaseId)) {
                customPageViewModel.loadPage(showcaseId);
            } else {
                Map<Long, CustomPageItem> customPageRecords = PostRepository.getCustomPages(showcaseId);
                if (adapter.getCustomPages() != customPageRecords) {
                    adapter.setCustomPages(PostRepository.getCustomPages(showcaseId));
                }
            }
        }
    }

    /**
     * A resumed, visible fragment refreshes at once. Otherwise only a count of 7 sets the flag for
     * the next time the fragment is shown.
     */
    @Override
    public void onNotificationCountChanged(PostRepository.CachedCategory cachedCategory, int notificationCount) {
        if (isFragmentVisible() && this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            shouldRefreshOnResume = false;
            PostRepository.refreshNotifications(cachedCategory.id);
        } else if (notificationCount == 7) {
            // handled once the fragment is resumed
            shouldRefreshOnResume = true;
        }
    }

    /**
     * With fromRemote true, posts, custom pages and featured items are copied from PostRepository.
     * With false, the adapter keeps its content and only header, view type and messages reset. The
     * empty-subscriptions check runs last, so it overrides the plain empty message when there is
     * one category and no subscriptions.
     */
    public void refreshFeed(boolean fromRemote) {
        if (isFragmentVisible()) {
            if (feedSpinner != null) {
                ((View) feedSpinner.getParent()).setVisibility(View.VISIBLE);
            }
            if (!isFeedList) {
                requireActivity().setTitle(null);
            }
        }

        adapter.setShowHeader(true);
        adapter.setViewType(0);
        if (fromRemote) {
            adapter.setPosts(PostRepository.getCategoryPosts());
            adapter.setCustomPageViewModel(customPageViewModel);
            adapter.setCustomPages(isFeedList ? null : PostRepository.getCustomPages(showcaseId));
            adapter.setFeaturedItems((isFeedList || PostRepository.isFeaturedHidden()) ? null : PostRepository.getFeaturedItems());
        }

        if (adapter.getPosts().isEmpty()) {
            adapter.showEmptyMessage(getString(R.string.feed_empty_multiple), false);
        }
        if (PostRepository.getCategoryCount() == 1 && PostRepository.hasNoSubscriptions()) {
            adapter.showEmptyMessage(getString(R.string.empty_subscriptions_label), true);
        }
        showMessage(null, false);

        updateTrackingState();
    }

    /**
     * If ShareActionsFragment handles the reaction itself, nothing else happens. Otherwise the
     * share screen starts with request code 11446, which onActivityResult passes to
     * ShareResultHandler.
     */
    public void startShareActivity(DsApiEnums.ProviderReactionTypeEnum reactionType,
                                   String shareTo, String postId) {
        DsApiPost post = PostRepository.getPost(postId);
        if (ShareActionsFragment.handleReaction(getHostActivity(), post, reactionType)) {
            return;
        }

        BundleBuilder builder = BundleBuilder.create();
        builder.putString("com.garlevio.android.voicestorm.PostId", postId);
        builder.putSerializable("com.garlevio.android.voicestorm.ReactionType", reactionType);
        builder.putString("BUNDLE_SHARE_TYPE", shareTo);
        Bundle bundle = builder.build();
        Intent shareIntent = ActivityNavigator.createSharePostIntent(getContext(), bundle);
        startActivityForResult(shareIntent, 11446);
    }

    @Override
    public void onLoadMore() {
        fetchMorePosts();
    }

    @Override
    public void onShareLinkedIn(ShareView shareView) {
        selectedPost = (DsApiPost) shareView.getTag();
        startShareActivity(null, DsApiEnums.ChannelTypeEnum.LinkedIn.name(),
                selectedPost.postId);
    }

    /**
     * Views whose tag is not a DsApiPost are ignored. A live stream opens only once
     * postShareHelper exists.
     */
    @Override
    public void onCarouselItemClick(View view) {
        if (view == null || !(view.getTag() instanceof DsApiPost)) {
            return;
        }
        DsApiPost post = (DsApiPost) view.getTag();
        if (post != null && post.isLiveStream) {
            if (postShareHelper != null) {
                postShareHelper.openLiveStream(post);
            }
        } else {
            CarouselView.openPost(getContext(), post.postId);
        }
    }

    public void reloadCategoryFeed(@Nullable String message, boolean isProgress) {
        showMessage(message, isProgress);
        refreshCategoryPosts(PostRepository.getSelectedCategoryId());
    }

    /**
     * The custom page is refreshed without forcing, then updateAdapterFilters applies the cached
     * map.
     */
    @Override
    public void onCustomPageLoaded(Map<Long, CustomPageItem> updatedClients) {
        customPageViewModel.refreshCustomPage(showcaseId, false);

        updateAdapterFilters();
    }

    /**
     * Posting to the root view defers the reset until the current message has been processed.
     */
    @Override
    public void onShowFeed() {
        binding.getRoot().post(() -> resetToCategoryFeed());
    }

    @Override
    public void onBookmarkChanged(@NonNull DsApiPost post) {
        adapter.updatePost(post, "BOOKMARK");
    }

    @Override
    public void onDocumentClick(DocumentsView view, DsApiDocumentInfo documentInfo) {
        DocumentsView.openOrDownload(getContext(), getParentFragmentManager(), documentInfo);
    }

    /**
     * Reselecting this fragment's own tab scrolls back to the top.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (NavigationActivity.isFragmentOfTab(tab, this)) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onShareTwitter(ShareView shareView) {
        selectedPost = (DsApiPost) shareView.getTag();
        startShareActivity(null, DsApiEnums.ChannelTypeEnum.Twitter.name(),
                selectedPost.postId);
    }

    @Override
    public void onPostUpdated(@NonNull DsApiPost post) {
        adapter.updatePost(post,"UNKNOWN");
    }

    @Override
    public void onDiscussionShare(DiscussionHeaderView headerView) {
        selectedPost = (DsApiPost) headerView.getTag();
        startShareActivity(null, null, selectedPost.postId);
    }

    @Override
    public void onDiscussionOpen(DiscussionHeaderView headerView, @Nullable String discussionSubView) {
        DsApiPost post = (DsApiPost) headerView.getTag();
        ViewDiscussionsActivity.start(getContext(), post.postId, discussionSubView);
    }

    /**
     * Posts without an id are ignored. A permalink that LinkParams recognises goes to that link's
     * target instead of the post screen.
     */
    @Override
    public void onPostClick(PostView postView) {
        DsApiPost post = (DsApiPost) postView.getTag();
        if (post == null || TextUtils.isEmpty(post.postId)) {
            return;
        }

        if (post.isLiveStream) {
            if (postShareHelper != null) {
                postShareHelper.openLiveStream(post);
            }
        } else {
            LinkParams params = getLinkParams();
            if (params.matches(post.cleanPermaLink)) {
                ActivityNavigator.navigate(getContext(), params.getTarget(), params.getExtras().build());
            } else {
                openPost(postView.isMediaPlaying(), post.postId,null, false);
            }
        }
    }

    /**
     * The spinner's parent container is hidden so another tab doesn't show it, and the visible
     * rows are told they are invisible.
     */
    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        if (feedSpinner != null) {
            ((View) feedSpinner.getParent()).setVisibility(View.GONE);
        }
        dispatchPostDisplayHint(View.INVISIBLE);
        dispatchCustomPageHint(View.INVISIBLE);
    }

    /**
     * The view model path reloads categories to refresh the header. Otherwise modes 0 and 2 show
     * the category feed and mode 1 repeats the saved search. The notification refresh and
     * visibility hints run in every case.
     */
    @Override
    protected void onFragmentShown() {
        super.onFragmentShown();
        boolean refreshCategories = getPostList();
        long userId = CurrentUser.getInstance().getUserId();
        if (refreshCategories) {
            categoryViewModel.loadCategories(userId, categories -> onCategoriesRefreshed(categories), this::onCategoriesRefreshFailed);
        } else if (feedMode == 2 || feedMode == 0) {
            updateAdapterFilters();
            displayFeedForSelectedCategory();
        } else if (feedMode == 1) {
            String searchHintText = HomeActivity.getSearchQuery(getHostActivity());
            onSearchStart(searchHintText);
        }

        if (isReadyToRefresh()) {
            refreshOnResume();
        }
        dispatchPostDisplayHint(View.VISIBLE);
        dispatchCustomPageHint(View.VISIBLE);
    }

    @Override
    public void onMediaViewEvent(MediaEventTracker tracker, DsApiEnums.MediaViewEventTypeEnum eventType) {
        // Events that arrive while the fragment is hidden are not tracked.
        if (isFragmentVisible()) {
            DsApiPost post = (DsApiPost) tracker.getItem();
            MediaEventTracker.track(eventType, post.postId, null, null);
        }
    }

    @Override
    public void onApiResponse(DsApiResponse apiResponse, int requestCode, Object result) {
        // 1232599 is the notification count request; a toast appears only when handleError did not
        // handle the error.
        if (requestCode == 1232599) {
            if (!handleError(false, null, null,
                    apiResponse.error)) {
                ViewUtils.showToast(getContext(),
                        ErrorMessages.getErrorMessage(getContext(), null,
                                apiResponse.error));
            }
        } else if (requestCode == 6463) {
            DsApiPost post = (DsApiPost) result;
            adapter.updatePost(post, "DISCUSSION");

            String errorMessage = getString(R.string.like_post_error);
            handleError(true, errorMessage, null, apiResponse.error);
        }
    }

    @Override
    public void onShareFacebook(ShareView shareView) {
        selectedPost = (DsApiPost) shareView.getTag();
        startShareActivity(null, DsApiEnums.ChannelTypeEnum.Facebook.name(),
                selectedPost.postId);
    }

    @Override
    public void onDiscussionComments(DiscussionHeaderView headerView) {
        DsApiPost post = (DsApiPost) headerView.getTag();
        ViewDiscussionsActivity.start(getContext(), post.postId, DiscussionFragment.class.getName());
    }

    @Override
    public void onDocumentsClick(DocumentsView documentsView) {
        DsApiPost post = (DsApiPost) documentsView.getTag();
        openPost(false, post.postId, null, false);
    }

    @Override
    public void onDiscussionUpdated(@NonNull DsApiPost post, int documentOffset, Object... params) {
        adapter.updatePost(post,"DISCUSSION");
    }

    /**
     * Checks in order: categories needing reload are fetched, an intent category is loaded, a
     * missing spinner is created by w2, and otherwise the adapter is refreshed from the cache.
     */
    @CallbackKeep
    public void displayFeedForSelectedCategory() {
        if (getActivity() == null) {
            return;
        }
        feedMode = 2;
        if (PostRepository.needsCategoryRefresh()) {
            fetchCategories();
        } else if (categoryId != 0) {
            loadLandingCategory(allCategories, categoryId);
        } else {
            if (SpinnerHelper.findSpinner(hostActivity) == null) {
                w2();
            } else {
                refreshFeed(false);
            }
        }
    }

    /**
     * Runs at most once per page until the end is reached. When PostsViewModel accepts the
     * request, the progress bar is hidden here and its callbacks take over. Otherwise the next 25
     * items come from search in mode 1 and from the selected category otherwise, each starting at
     * its own cursor.
     */
    @CallbackKeep
    public void fetchMorePosts() {
        if (isEndOfPosts) {
            return;
        }
        binding.loadMoreProgress.setVisibility(View.VISIBLE);
        if (postsViewModel.loadPosts(postListOffset, 25, this::onMorePostsLoaded, this::onMorePostsFailed)) {
            binding.loadMoreProgress.setVisibility(View.GONE);
            return;
        }
        if (feedMode == 1) {
            SearchLoader.getOrAddInstance(getFragmentManager()).search(HomeActivity.getSearchQuery(getHostActivity()),
                    createCallback("onMoreSearchResults"),
                    searchCursor, 25);
        } else {
            long categoryId = PostRepository.getSelectedCategoryId();
            FragmentCallback callback = createCallback("onMorePostsCategory").withArgs(categoryId);
            PostStreamLoader.getOrAddInstance(getFragmentManager()).loadPosts(
                    callback, categoryId,
                    465, Boolean.FALSE, categoryCursor,
                    25);
        }
    }

    /**
     * Nothing happens without a host activity or a poll view model; the image dialog opens at the
     * tapped option.
     */
    @Override
    public void onPollImageClick(PollOptionGroupView pollOptionGroupView, long sourcePostId, int optionPosition) {
        if (getHostActivity() == null) {
            return;
        }
        ImageQuickPollViewModel imageQuickPollViewModel = pollOptionGroupView.getImageQuickPollViewModel();
        if (imageQuickPollViewModel == null) {
            return;
        }

        DialogProvider.Companion.show(getParentFragmentManager(),
                imageQuickPollViewModel.createImageItem(getHostActivity().getScreenWidth()), optionPosition);
    }

    @Override
    public void onQuickLinkClick(View iconView) {
        // Only views tagged with a custom link are handled.
        if (iconView == null || !(iconView.getTag() instanceof DsApiCustomLink)) {
            return;
        }
        DsApiCustomLink quickLink = (DsApiCustomLink) iconView.getTag();
        QuickLinkView.openLink(getContext(), quickLink, DsApiEnums.CustomLinkTypeEnum.QuickLinks);
    }

    @Override
    public void onShare(ShareView shareView) {
        selectedPost = (DsApiPost) shareView.getTag();
        startShareActivity(null, null, selectedPost.postId);
    }

    @Override
    public void onReaction(View viewWithPost, DsApiEnums.ProviderReactionTypeEnum providerReactionType) {
        DsApiPost post = (DsApiPost) viewWithPost.getTag();
        startShareActivity(providerReactionType, null, post.postId);
    }

    @Override
    public void onLiveStreamStateChanged(@NonNull DsApiPost post, @NonNull DsApiEnums.LiveStreamStateEnum state) {
        adapter.updatePost(post, "LIVE_STREAM");
    }

    /**
     * The like control is disabled until the task answers. The new state is the opposite of the
     * repository's cached flag, not the view's copy.
     */
    @Override
    public void onDiscussionLike(DiscussionHeaderView headerView) {
        DsApiPost post = (DsApiPost) headerView.getTag();
        headerView.setEnabledForLike(false);
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new LikePostTask(getContext(), 6463, post.postId, !PostRepository.getPost(post.postId).isLikedByUser, FRAGMENT_TAG));
    }

    @Override
    public void onImageGalleryClick(String post) {
        openPost(false, post, null, true);
    }

    /**
     * Request code 11446 is a share result and 1967 the category picker. For the picker, a
     * RESULT_OK with a category id moves the spinner, which reloads through onItemSelected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11446) {
            ShareResultHandler.handleResult(resultCode, data, getFragmentManager());
        } else if (requestCode == 1967) {
            if (resultCode == Activity.RESULT_OK) {
                long categoryId = data.getLongExtra("BUNDLE_CATEGORY_ID", 0L);
                if (feedSpinner != null) {
                    feedSpinner.setSelection(PostRepository.getCategoryPosition(categoryId));
                }
            }
        } else if (postShareHelper != null && postShareHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The tag is read as a post for every view, but only the bookmark and menu cases use it.
     */
    @Override
    public void onClick(View view) {
        DsApiPost taggedPost = (DsApiPost) view.getTag();

        switch (view.getId()) {
            case R.id.bookmark_post:
                CurrentUser user = CurrentUser.getInstance();
                DsApiUser dsApiUser = user.getUser();
                toggleBookmark(dsApiUser, taggedPost);
                // The save-post popup is offered alongside the toggle, and its positive button
                // opens the nav drawer through onPositiveButtonClick.
                if (PackageInfoUtils.shouldShow(getContext(), "popup_id_save_post")) {
                    PopupDialog popup = PopupDialog.newInstance(getString(R.string.popup_title),
                            getString(R.string.popup_message),
                            R.drawable.save_post_popup);
                    popup.setPositiveButtonText(getString(R.string.popup_positive_button));
                    popup.setNegativeButtonText(getString(R.string.popup_negative_button));
                    popup.setCancelable(true);
                    popup.setListener(this);
                    popup.show(getFragmentManager(), PopupDialog.TAG);
                }
                break;
            case R.id.category_subscription_button:
                SubscriptionButton subscriptionButton = (SubscriptionButton) view;
                // Unsubscribing asks for confirmation first; subscribing happens at once.
                if (subscriptionButton.isSubscribed()) {
                    AlertDialogBuilder alertBuilder = new AlertDialogBuilder(getContext());
                    alertBuilder.setTitle(R.string.unsubscribe_alert_title);
                    alertBuilder.setMessage(R.string.unsubscribe_alert_message);
                    alertBuilder.setPositiveButton(R.string.unsubscribe_alert_positive_button,
                            (dialog, which) -> unsubscribeAndToggle(subscriptionButton, dialog, which));
                    alertBuilder.setNegativeButton(R.string.cancel,
                            (dialog, which) -> dialog.dismiss());
                    alertBuilder.create().show();
                } else {
                    subscribeToCategory();
                    subscriptionButton.toggle();
                }
                break;
            case R.id.menu_post:
                showPostCategories(taggedPost);
                break;
            case R.id.manage_subscription_button:
                ActivityNavigator.navigate(getActivity(),
                        ActivityNavigator.NavigationTarget.ManageFeedActivity, null);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        getHostActivity().invalidateOptionsMenu();
    }

    /**
     * Intent extras and view models are set up here so that onCreateView and the first
     * onFragmentShown can rely on them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldRefreshOnResume = true;
        setHasOptionsMenu(true);
        customPageViewModel = new ViewModelProvider(this).get(CustomPageViewModel.class);
        postsViewModel = new ViewModelProvider(this).get(PostsViewModel.class);
        categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        categoryId = requireActivity().getIntent().getLongExtra("com.garlevio.android.voicestorm.CategoryId", 0);
        isFeedList = requireActivity().getIntent().getBooleanExtra("com.garlevio.android.voicestorm.FeedList", false);
        trendingType = BaseFragment.getEnum(DsApiEnums.TrendingTypeEnum.class, getArgs(), "com.garlevio.android.voicestorm.TrendingType");
        showRecommendedPosts = requireActivity().getIntent().getBooleanExtra("com.garlevio.android.voicestorm.RecommendedPosts", false);
        activityTitle = requireActivity().getIntent().getStringExtra("com.garlevio.android.voicestorm.ActivityTitle");

        // A category opened from a push notification is still loaded through categoryId, but the
        // view model receives 0 for it.
        final boolean categoryOpenedFromPush
                = categoryId != 0 && DsApiFcmListenerService.isFromNotification(requireActivity().getIntent());
        postsViewModel.setCategoryId(categoryOpenedFromPush ? 0 : categoryId);
        postsViewModel.setTrendingType(trendingType);
        postsViewModel.setShowRecommended(showRecommendedPosts);
        showcaseId = PostRepository.getCustomPageId(DsApiEnums.DedicatedAreaEnum.MobileFeedShowcase);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_feed, menu);

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bindSearchView(menu.findItem(R.id.menu_feed_search), this);
        }
        if (getHostActivity() != null) {
            getHostActivity().applyMenuTint();
        }
    }

    /**
     * The adapter exists before any saved search is replayed, since onSearchStart leads to adapter
     * use.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        binding = SeeAllFeedBindingBase.inflate(layoutInflater, viewGroup, false);
        setContentView2(binding.getRoot());
        setSkeletonImage(R.drawable.loading_feed);

        int screenWidth = getHostActivity().estimateViewWidth(binding.recyclerView, viewGroup);
        adapter = new FeedAdapter(getContext(), screenWidth);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        if (savedInstanceState != null) {
            feedMode = savedInstanceState.getInt(SAVE_STATE, 0);
            // A restored search mode repeats the query held by HomeActivity.
            if (feedMode == 1) {
                String searchHintText = HomeActivity.getSearchQuery(getHostActivity());
                onSearchStart(searchHintText);
            }
        }

        String refType = getArgs().getString("com.garlevio.android.voicestorm.StreamRefName");
        if (!TextUtils.isEmpty(refType)) {
            PostRepository.setStreamRefName(refType);
        }

        // Registrations here are undone in onDestroyView.
        PostRepository.addListener(this);
        if (getHostActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getHostActivity()).addTabSelectedListener(this);
        }
        customPageViewModel.setListener(this);
        postShareHelper = new PostShareHelper(getActivity());
        swipeRefreshLayout.setEnabled(postsViewModel.isRefreshEnabled());
        return getRootView();
    }

    /**
     * Mirrors onCreateView: the adapter is released and the repository and tab listeners are
     * removed before the view goes away.
     */
    @Override
    public void onDestroyView() {
        adapter.release();
        if (getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).removeTabSelectedListener(this);
            SpinnerHelper.removeSpinner(getHostActivity().getToolbar());
        }
        PostRepository.removeListener(this);
        super.onDestroyView();
    }

    /**
     * With 3 categories, position 3 is the manage-subscriptions entry. The spinner is put back on
     * the current category and the manage screen opens. Any other position loads the feed: a new
     * or stale category reloads from the server, and otherwise the cache is shown.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == spinnerCategories.size()) {
            if (PostRepository.canManageSubscriptions()) {
                feedSpinner.setSelection(PostRepository.getSelectedCategoryPosition());
                ActivityNavigator.navigate(requireActivity(),
                        ActivityNavigator.NavigationTarget.ManageFeedActivity, null);

                feedSpinner.setContentDescription(getString(R.string.manage_subscription) + ", Selected");
            }
        } else {
            boolean isNewCategory = PostRepository.selectCategory(id);
            if (isNewCategory || PostRepository.isCategoryStale()) {
                String loadingMessage = getString(
                        R.string.feed_progress_loading_feed,
                        PostRepository.getSelectedCategoryName()
                );
                reloadCategoryFeed(loadingMessage, true);
            } else {
                refreshFeed(false);
            }
            feedSpinner.setContentDescription(getString(
                    R.string.feed_stream_selector_description)
                    + ", "
                    + spinnerCategories.get(position).name
                    + ", " + "Selected");
        }
        if (shouldShowOverlayTips()) {
            Intent intent = new Intent(getContext(), OverlayTipsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Posts and survey results are cleared only when setStreamRefName reports a change.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (PostRepository.setStreamRefName(null)) {
            PostRepository.clearPosts();
            SurveyResultsCache.INSTANCE.clear();
            adapter.setPosts(Collections.emptyList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPositiveButtonClick() {
        ((NavigationActivity) getHostActivity()).openNavDrawer();
    }

    /**
     * Search appears only when categories exist and this is not a plain feed list.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        boolean show = !noCategories && !isFeedList;
        menu.findItem(R.id.menu_feed_search).setVisible(show);
        getHostActivity().applyMenuTint();
    }

    /**
     * The custom page is forced to refresh. If the view model did not take over, the notification
     * count reloads, a forced refresh is flagged, and the current mode chooses what reloads.
     */
    @Override
    @CallbackKeep
    public void onRefresh() {
        customPageViewModel.refreshCustomPage(showcaseId, true);
        boolean refreshCategories = getPostList();
        if (!refreshCategories) {
            NotificationCountLoader.load(getContext(), 1232599);
            PostRepository.setForceRefresh(true);
            if (feedMode == 1) {
                showMessage(null, false);
            } else if (PostRepository.needsCategoryRefresh()) {
                displayFeedForSelectedCategory();
            } else {
                reloadCategoryFeed(null, false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_STATE, feedMode);
    }

    /**
     * An empty query leaves search and returns to the category feed; otherwise the cursor resets
     * and the first 25 results are requested.
     */
    @Override
    @CallbackKeep
    public void onSearchStart(String searchQuery) {
        feedMode = 1;
        if (!TextUtils.isEmpty(searchQuery)) {
            PostRepository.setSearchQuery(searchQuery);
            setSkeletonImage(0);
            showMessage(getString(R.string.feed_progress_searching, searchQuery), true);
            searchCursor = 0;
            SearchLoader.getOrAddInstance(getFragmentManager()).search(
                    searchQuery, createCallback("onSearchResults"), searchCursor,
                    25);
            Analytics.INSTANCE.track(new SearchPosts(searchQuery));
        } else {
            displayFeedForSelectedCategory();
        }
    }

    /**
     * Pending like jobs tagged for this fragment are cancelled when it stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        VoiceStormApp.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, FRAGMENT_TAG);
    }

    @Override
    public void onPollResults(@NonNull DsApiPost post, @NonNull DsApiSurveyResults surveyResults) {
        adapter.updatePost(post, "QUICK_POLL_RESULTS");
    }

    @Override
    public void onPostMenuClick(PostView postView, DsApiPost post) {
        showPostCategories(post);
    }

    /**
     * Does nothing while hidden. Without repository categories, one placeholder category with the
     * empty-feed label fills the spinner. The drop-down is three quarters of the screen width, so
     * 1080 pixels give 810. The listener is attached before the selection is set, so the selection
     * reaches onItemSelected.
     */
    public void w2() {
        if (!isFragmentVisible()) {
            return;
        }
        requireActivity().setTitle(null);
        feedSpinner = SpinnerHelper.obtainSpinner(hostActivity);
        if (feedSpinner != null) {
            feedSpinner.setOnItemSelectedListener(this);
            List<DsApiCategory> categories = PostRepository.getCategories();
            if (categories == null) {
                categories = new ArrayList<>();
                DsApiCategory category = new DsApiCategory();
                category.name = getString(R.string.feed_empty_spinner_feed);
                categories.add(category);
            }
            spinnerCategories = new ArrayList<>();
            for (DsApiCategory category : categories) {
                spinnerCategories.add(category);
            }

            CategorySpinnerAdapter adapter = new CategorySpinnerAdapter(
                    hostActivity.getToolbar().getContext(),
                    spinnerCategories);
            feedSpinner.setAdapter(adapter);
            feedSpinner.setDropDownWidth(DisplayUtils.getScreenWidth(getContext()) * 3 / 4);

            feedSpinner.setSelection(PostRepository.getSelectedCategoryPosition());
        }
    }

    /**
     * Falls back to the device default when LocaleUtils has no locale.
     */
    @Override
    public void onDialogRequest(@NonNull DialogRequest df) {
        FragmentManager fm = getParentFragmentManager();
        Locale locale = LocaleUtils.getLocale();
        DialogUtils.show(fm, df, locale == null ? Locale.getDefault() : locale);
    }

    /**
     * These listener callbacks take no action in this feed.
     */
    @Override
    public void onResponse(DsApiResponse response) {}

    @Override
    public void onNotificationsLoaded(List<DsApiUserNotification> notifications, DsApiCursors cursors, int requestCode) {}

    @Override
    public void onValuesLoaded(Map<String, String> values, int requestCode) {}

    @Override
    public void onNotificationAction(DsApiUserNotification notification, int requestCode, Bundle extras) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onCacheCleared() {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {}

    @Override
    public void onSyncFinished() {}

    @Override
    public void onNegativeButtonClick() {}

    @Override
    public void onRunScriptResult(Map<String, String> config, int statusCode) {
        CustomPageFragment.showResultDialog(getContext(), config, statusCode).show();
    }

    /**
     * Custom page errors get no message and no retry.
     */
    @Override
    public void onCustomPageError(DsApiResponse response) {
        handleError(false, null, null, response.error);
    }
}
