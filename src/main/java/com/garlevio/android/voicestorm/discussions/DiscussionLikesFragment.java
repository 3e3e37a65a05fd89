/*
 * Shows the users who liked a post or one of its comments, plus a like toggle for the current
 * user. onCreate reads the post and comment ids from the arguments and looks up the post in
 * PostRepository. onCreateView builds the list and the button, registers as an observer of that
 * post and requests the first page. Fetch results reach handleUsersLoaded and failures reach
 * onRequestError, both keyed by request code. The toggle runs as a LikePostTask whose outcome
 * arrives through onPostRefreshed, which updates the button and adds or removes the current user
 * in the adapter.
 */
package com.garlevio.android.voicestorm.discussions;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BaseListAdapter;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.databinding.UserBinding;
import com.garlevio.android.voicestorm.tasks.LikePostTask;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.ItemClickHelper;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiContinuableUserOverview;
import com.garlevio.dsapi.v1.type.DsApiCursors;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;

public class DiscussionLikesFragment extends BaseProgressFragment implements BaseListAdapter.OnItemActionListener, PostRepository.PostObserver {
    public static final String TAG = DiscussionLikesFragment.class.getName();
    /**
     * Argument key for the visibility of the like button's container; onCreate reads it with
     * View.VISIBLE as the default.
     */
    public static final String BUNDLE_LIKE_BTN_VISIBILITY = TAG + ".BUNDLE_USER_LIKE_BTN_VISIBILITY";
    DsApiPost post;
    LikesAdapter likesAdapter;
    CompoundButton likeCheckBox;
    int likeButtonVisibility = View.VISIBLE;
    /**
     * Both ids come from getLong, so an absent argument reads as 0, which fetchUsers treats as no
     * comment.
     */
    long parentCommentId, currentCommentId;

    // Request codes: 216546 = initial user list, 654894 = next page, 4854 = like toggle
    @CallbackKeep
    private void fetchUsers(final Long beforeId, final Long afterId, final int requestCode) {
        // Runs the request as a background job with a page size of 10; beforeId and afterId are
        // passed through as paging cursors, and requestCode tells the callbacks whether this is a
        // first page or a next page.
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiContinuableUserOverview>(getContext()) {

            @Override
            public DsApiResponse<DsApiContinuableUserOverview> request() {
                // A positive currentCommentId selects the comment's likes whether or not
                // parentCommentId is set; otherwise the post's likes are requested.
                if (post != null && parentCommentId > 0 && currentCommentId > 0) {
                    return PostApi.getCommentLikes(post.postId, currentCommentId, 10, beforeId, afterId);
                } else if (post != null && currentCommentId > 0) {
                    return PostApi.getCommentLikes(post.postId, currentCommentId, 10, beforeId, afterId);
                } else if (post != null) {
                    return PostApi.getPostLikes(post.postId, 10, beforeId, afterId);
                }
                // With no post there is nothing to request.
                return null;
            }

            @Override
            protected void onFailure() {
                onRequestError(getResponse(), requestCode, null);
            }

            @Override
            protected void onSuccess() {
                // requestCode is forwarded so handleUsersLoaded can choose between replacing and
                // appending.
                handleUsersLoaded(getResponse().result.users, getResponse().result.cursors, requestCode);
            }
        });
    }

    /**
     * Reads post.isLikedByUser, so it needs both post and likeCheckBox set; the first call is in
     * onCreateView after the button is found.
     */
    private void updateLikeButton() {
        likeCheckBox.setChecked(post.isLikedByUser);
        likeCheckBox.setText(getString(post.isLikedByUser ? R.string.post_liked : R.string.post_like));
    }

    private void onLikeClicked(View view) {
        // Stays disabled until the toggle's result or error arrives. The request asks for the opposite
        // of the current liked state.
        likeCheckBox.setEnabled(false);
        // Request code 4854 matches the like case in onRequestError, and the TAG lets onStop
        // cancel the job.
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new LikePostTask(getContext(), 4854, post.postId, !post.isLikedByUser, TAG));
    }

    /**
     * Holds only user ids; the full overviews are stored in PostRepository when added and looked
     * up again on each bind.
     */
    private class LikesAdapter extends BaseListAdapter {

        List<Long> likedUsers = new ArrayList<>();
        /**
         * Only afterId is updated after the first page; loadMore reads it to decide whether
         * another page exists.
         */
        DsApiCursors cursors = new DsApiCursors();
        /**
         * When true the adapter shows a single tip row instead of users.
         */
        private boolean showEmptyState;

        LikesAdapter() {
            // Item ids are user ids, or -2 for the tip row, which keeps them stable across inserts
            // and removals.
            setHasStableIds(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is the tip row; every other type, in practice 5, gets a user row.
            if (viewType == 0) {
                return new EmptyViewHolder(new ViewUtils.TipViewBuilder(getContext()).build());
            } else {
                return new UserViewHolder(DataBindingUtil.<UserBinding> inflate(LayoutInflater
                        .from(getContext()), R.layout.item_user, parent, false));
            }
        }

        /**
         * Replaces the whole list, so the empty state is recomputed and the adapter is fully
         * refreshed.
         */
        void replaceUsers(List<DsApiUserOverview> users, DsApiCursors cursors) {
            likedUsers = PostRepository.storeUsers(users);
            this.showEmptyState = likedUsers.size() == 0;
            this.cursors = cursors;
            notifyDataSetChanged();
        }

        /**
         * Appends to the end of the list. Example: from the empty state, adding one user flips
         * showEmptyState from true to false, so the tip row at 0 is removed and the user is
         * inserted at position 0.
         */
        void addUser(DsApiUserOverview userOverview) {
            likedUsers.add(PostRepository.storeUser(userOverview));
            boolean oldValue = showEmptyState;
            showEmptyState = likedUsers.size() == 0;
            if (oldValue != showEmptyState) {
                notifyItemRemoved(0);
            }
            notifyItemInserted(likedUsers.size() - 1);
        }

        /**
         * Keeps the existing cursors object and copies only afterId. Example: 10 loaded plus 10
         * new gives size 20, so the range inserted starts at 10 with count 10.
         */
        void appendUsers(List<DsApiUserOverview> users, DsApiCursors cursors) {
            likedUsers.addAll(PostRepository.storeUsers(users));
            this.showEmptyState = likedUsers.size() == 0;
            this.cursors.afterId = cursors.afterId;
            notifyItemRangeInserted(likedUsers.size() - users.size(), users.size());
        }

        /**
         * Removes the first matching id and stops; an id not in the list changes nothing.
         */
        void removeUser(long userId) {
            for (int i = 0; i < likedUsers.size(); i++) {
                if (likedUsers.get(i) == userId) {
                    likedUsers.remove(i);
                    showEmptyState = likedUsers.size() == 0;
                    // Example: removing the only user removes position 0 and then inserts the tip
                    // row back at position 0.
                    notifyItemRemoved(i);
                    if (showEmptyState) {
                        notifyItemInserted(0);
                    }
                    return;
                }
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            super.onBindViewHolder(viewHolder, position);
            if (viewHolder instanceof UserViewHolder) {
                ((UserViewHolder) viewHolder).bind(PostRepository.getUserOverview(likedUsers.get(position)));
            } else if (viewHolder instanceof EmptyViewHolder) {
                ((EmptyViewHolder) viewHolder).bindEmpty();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The tip row can only be at position 0, because getItemCount is 1 whenever
            // showEmptyState is true.
            return showEmptyState && position == 0 ? 0 : 5;
        }

        @Override
        public int getItemCount() {
            return showEmptyState ? 1 : likedUsers.size();
        }

        @Override
        public long getItemId(int position) {
            // The -2 id is what the item click listener checks to ignore taps on the tip row.
            return showEmptyState ? -2 : likedUsers.get(position);
        }

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            private TextView emptyText;

            public EmptyViewHolder(TextView view) {
                super(view);
                emptyText = view;
                // Styles the tip row as 12sp gray text with 20dp left and 18dp top padding.
                emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                emptyText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primary_gray));
                emptyText.setPadding(DisplayUtils.dpToPx(getContext(), 20), DisplayUtils.dpToPx(getContext(), 18), 0, 0);
            }

            public void bindEmpty() {
                emptyText.setText(getContext().getString(R.string.empty_like_list_text));
            }
        }

        private class UserViewHolder extends RecyclerView.ViewHolder {
            UserBinding binding;

            public UserViewHolder(UserBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(DsApiUserOverview userOverview) {
                // The binding's email slot receives the display name.
                binding.setEmail(ResponseUtils.getDisplayName(getContext(), userOverview));
                binding.setImages(userOverview.profilePictureImages);
                binding.setUserId(userOverview.userId);
            }

        }
    }

    public static DiscussionLikesFragment newInstance(Bundle bundle) {
        // The post id argument is required; without it creation fails at once instead of later in
        // onCreate.
        if (!bundle.containsKey("com.garlevio.android.voicestorm.PostId")) {
            throw new RuntimeException(TAG + " args must have key com.garlevio.android.voicestorm.PostId");
        }
        DiscussionLikesFragment fragment = new DiscussionLikesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Missing comment ids read as 0, which makes this fragment list the post's likes.
        String postId = getArguments().getString("com.garlevio.android.voicestorm.PostId");
        parentCommentId = getArguments().getLong("com.garlevio.android.voicestorm.ParentCommentId");
        currentCommentId = getArguments().getLong("com.garlevio.android.voicestorm.CurrentCommentId");
        likeButtonVisibility = getArguments().getInt(BUNDLE_LIKE_BTN_VISIBILITY, View.VISIBLE);
        post = PostRepository.getPost(postId);
        initialize();
    }


    /**
     * The other observer callbacks are no-ops here; only onPostRefreshed reacts to post events.
     */
    @Override
    public void onPostChanged(@NonNull DsApiPost post) {
    }

    @Override
    public void onPostUpdated(@NonNull DsApiPost post) {
    }

    @Override
    public void onPostRefreshed(DsApiPost post, int resultCode, Object... extras) {
        // Only resultCode 0 changes state; any other code only re-enables the button.
        if (resultCode == 0) {
            this.post = post;
            updateLikeButton();
            likeCheckBox.setEnabled(true);
            CurrentUser currentUser = CurrentUser.getInstance();
            if (post.isLikedByUser) {
                // The current user is inserted locally from CurrentUser instead of refetching the
                // list, so the list matches the toggle's result straight away.
                DsApiUserOverview userOverview = new DsApiUserOverview();
                userOverview.displayName = ResponseUtils.getDisplayName(getContext(), currentUser.getUser());
                userOverview.profilePictureImages = currentUser.getUser().profilePictureImages;
                userOverview.userId = currentUser.getUserId();
                likesAdapter.addUser(userOverview);
            } else {
                // Removing by id does nothing when the current user was never in the loaded pages.
                likesAdapter.removeUser(currentUser.getUserId());
            }
        } else {
            likeCheckBox.setEnabled(true);
        }
    }

    public void onPostHidden() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setContentLayout(R.layout.fragment_view_discussion_like);
        View rootView = getRootView();
        // Pull-to-refresh is off; data comes only from the first fetch and from loadMore.
        swipeRefreshLayout.setEnabled(false);
        likesAdapter = new LikesAdapter();

        RecyclerView likesList = (RecyclerView) findView(R.id.fragment_view_discussion_likes);
        // With reverseLayout set by the third argument, position 0 is drawn at the bottom, so
        // users appended by addUser appear at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        likesList.setLayoutManager(linearLayoutManager);
        likesList.setAdapter(likesAdapter);

        ItemClickHelper.attachTo(likesList).setOnItemClickListener(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View view) {
                // Item ids are user ids, so the id doubles as the profile to open.
                long userId = parent.getAdapter().getItemId(position);
                if (userId == -2) {
                    return;
                }
                ActivityNavigator.openUserProfile(getContext(), userId);
            }
        });

        likeCheckBox = (CompoundButton) findView(R.id.fragment_view_discussion_like_check_box);

        // Visibility is applied to the button's parent container, not to the button alone.
        setLikeButtonVisibility(likeButtonVisibility);

        CompoundButtonCompat.setButtonTintList(likeCheckBox, ViewUtils.createTintList(getContext(), VoiceStormApp.getPrimaryColor()));
        likeCheckBox.setOnClickListener(v -> DiscussionLikesFragment.this.onLikeClicked(v));
        likeCheckBox.setTextColor(VoiceStormApp.getPrimaryColor());

        updateLikeButton();

        likesAdapter.setOnItemActionListener(this);
        // Registering here is what lets onPostRefreshed receive the like result; onDestroyView
        // undoes it.
        PostRepository.getObservable(post.postId).registerObserver(this);

        // The first page is requested with no cursors.
        fetchUsers(null, null, 216546);

        // The loading message stays until handleUsersLoaded or an error replaces it.
        showMessage(getString(R.string.progress_bar_loading), true);

        return rootView;
    }

    @Override
    protected void hideKeyboardOnPause() {
        super.hideKeyboardOnPause();
        getHostActivity().hideKeyboard(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only when still registered, so repeated view teardown does not unregister
        // twice.
        if (PostRepository.getObservable(post.postId).hasObserver(this)) {
            PostRepository.getObservable(post.postId).unregisterObserver(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels every pending job tagged with TAG, covering both the user fetches and the like
        // toggle.
        VoiceStormApp.getInstance().getJobManager().cancelJobsInBackground(null, com.birbit.android.jobqueue.TagConstraint.ANY, TAG);
    }

    @Override
    public void loadMore() {
        // A positive afterId from the last page means more users can be fetched; otherwise nothing
        // is requested.
        if (likesAdapter.cursors.afterId > 0) {
            fetchUsers(null, likesAdapter.cursors.afterId, 654894);
        }
    }

    /**
     * When the DoLikePost argument is set and the post is not yet liked, the click goes through
     * onLikeClicked as if the user had tapped it.
     */
    private void performPendingLike() {
        if (getArgs().getBoolean("com.garlevio.android.voicestorm.DoLikePost", false)) {
            if (post != null && !post.isLikedByUser) {
                likeCheckBox.performClick();
            }
        }
    }

    private void handleUsersLoaded(List<DsApiUserOverview> users, DsApiCursors pagingCursors, int requestCode) {
        // Clears the loading message for every result; codes other than the two page codes change
        // nothing else.
        showMessage(null, false);
        switch (requestCode) {
            case 216546: {
                likesAdapter.replaceUsers(users, pagingCursors);
                // The pending like runs only after the first page is in, so addUser appends to the
                // loaded list instead of having it replaced afterwards.
                performPendingLike();
                break;
            }
            case 654894: {
                likesAdapter.appendUsers(users, pagingCursors);
                break;
            }
        }
    }

    @Override
    public void onRequestError(final DsApiResponse response, int httpRequestId, Object context) {
        // The message comes from the response's error, falling back to the default likes error
        // text.
        String message = ErrorMessages.getErrorMessage(getContext(), getString(R.string.fragment_post_discussion_likes_error_default), response.error);
        switch (httpRequestId) {
            case 216546:
                // The retry calls the @CallbackKeep method by name, so "fetchUsers" must match it.
                // The first page retries with null cursors; the next page retries with the current afterId.
                if (!handleError(false, null,
                        createCallback("fetchUsers").withArgs(null, null, 216546), response.error)) {
                    showMessage(message, false);
                }
                break;
            case 654894:
                if (!handleError(false, null,
                        createCallback("fetchUsers").withArgs(null, likesAdapter.cursors.afterId, 654894), response.error)) {
                    // A failed next page leaves the loaded list on screen and only shows a toast.
                    ViewUtils.showToast(getContext(), message);
                }
                break;

            case 4854:
                // The button is re-enabled before error handling so the user can try the toggle
                // again; no retry callback is given.
                likeCheckBox.setEnabled(true);
                if (!handleError(false, null, null, response.error)) {
                    showMessage(message, false);
                }
                break;
        }
    }

    /**
     * Requires onCreateView to have run, since likeCheckBox is assigned there.
     */
    public void setLikeButtonVisibility(int visibility) {
        ((View) likeCheckBox.getParent()).setVisibility(visibility);
    }

    @Override
    public void onPostDataChanged() {
    }

    @Override
    public void onLiveStreamStateChanged(@NonNull DsApiPost post, @NonNull DsApiEnums.LiveStreamStateEnum liveStreamState) {
    }

    @Override
    public void onSurveyResultsChanged(@NonNull DsApiPost post, @NonNull DsApiSurveyResults surveyResults) {
    }
}
