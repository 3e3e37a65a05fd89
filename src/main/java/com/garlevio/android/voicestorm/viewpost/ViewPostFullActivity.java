/*
 * Shows one post by the id in the launching intent: on a first start it puts a progress fragment
 * in the container and loads the post through PostActionsFragment, and the loaded post is cached
 * in PostRepository and shown in one of three fragments. The activity observes that post in
 * PostRepository to keep the options menu, discussion header, survey and live stream in step. It
 * also handles the toolbar bookmark and post menu, likes queued as background jobs, and the share
 * screen reached through request code 11446. handleIntentExtras runs one-shot actions asked for by
 * intent flags, removing each flag once it is used.
 */
package com.garlevio.android.voicestorm.viewpost;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.MessageFragment;
import com.garlevio.android.voicestorm.activity.PostActionsFragment;
import com.garlevio.android.voicestorm.activity.ProgressDialogFragment;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.PostViewed;
import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder;
import com.garlevio.android.voicestorm.customviews.DiscussionHeaderView;
import com.garlevio.android.voicestorm.discussions.DiscussionFragment;
import com.garlevio.android.voicestorm.discussions.DiscussionLikesFragment;
import com.garlevio.android.voicestorm.discussions.ViewDiscussionCommentLikesActivity;
import com.garlevio.android.voicestorm.discussions.ViewDiscussionsActivity;
import com.garlevio.android.voicestorm.poll.PostSurveyChecks;
import com.garlevio.android.voicestorm.tasks.LikePostTask;
import com.garlevio.android.voicestorm.sharepost.ShareResultHandler;
import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPosts;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiSurveyResults;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import com.birbit.android.jobqueue.TagConstraint;

import java.util.List;

/**
 * Loads and displays a full post.
 */
public class ViewPostFullActivity extends ToolbarActivity
        implements FragmentManager.OnBackStackChangedListener, DiscussionHeaderView.ActionListener,
        PostRepository.PostObserver {
    /**
     * Tag given to every LikePostTask queued here, so onStop can cancel exactly this activity's
     * jobs with TagConstraint.ANY.
     */
    public static final String CLASS_NAME = com.garlevio.android.voicestorm.viewpost.ViewPostFullActivity.class.getName();
    /**
     * Looked up in handleIntentExtras, so it stays null until that runs; onPostRefreshed checks
     * for null before rebinding.
     */
    @Nullable
    DiscussionHeaderView discussionHeaderView;
    /**
     * Set in onCreateOptionsMenu; onLoadPost may run before the menu exists, so it null-checks
     * this item before hiding both items.
     */
    private MenuItem bookmarkMenuItem;
    private MenuItem postMenuItem;
    /**
     * Read from the BUNDLE_POST_IMAGE_GALLERY extra; when true, showPost uses the gallery fragment
     * instead of the detail fragment, unless the post opens externally.
     */
    private boolean openedFromGallery;
    /**
     * Key for every PostRepository lookup and observer registration; it stays null when the intent
     * has no extras or no PostId.
     */
    private String postId;

    /**
     * Sends the opposite of the post's current bookmark state, and passes the unchanged post on to
     * onBookmarkPost, which uses it to choose the message and the new cached state.
     */
    private void toggleBookmark(DsApiUser activeUser, DsApiPost post) {
        // onBookmarkPost is found through this name string, so renaming that method means changing
        // the string too.
        Callback callback = createActivityCallback("onBookmarkPost")
                .withArgs(post);

        // A post already bookmarked is removed, otherwise added; both calls use the current user's
        // id and this activity's postId, not the post's own id.
        if (post.isBookmarkedByUser) {
            PostActionsFragment.getOrAddInstance(getSupportFragmentManager())
                    .removeBookmark(callback, activeUser.id, postId);
        } else {
            PostActionsFragment.getOrAddInstance(getSupportFragmentManager())
                    .addBookmark(callback, activeUser.id, postId);
        }
    }


    /**
     * Does nothing for a null post, for example when the loaded batch does not contain postId.
     */
    private void showPost(@Nullable DsApiPost post) {
        if (post == null) return;
        // A missing ActivityId reads as 0, and 0 is later reported as no activity id.
        Long activityId = getIntent().getLongExtra("com.garlevio.android.voicestorm.ActivityId", 0);
        // getExtras() is not null-checked here; the reason must be empty or the exact name of a
        // UserActivityReasonEnum constant for valueOf below.
        String activityReason = getIntent().getExtras().getString("com.garlevio.android.voicestorm.Reason");
        // An empty reason is tracked as Organic, and an activity id is sent only when positive, so
        // an id of 0 or less becomes null.
        Analytics.INSTANCE.track(new PostViewed(postId, !TextUtils.isEmpty(activityReason) ? (DsApiEnums.UserActivityReasonEnum.valueOf(activityReason)) : DsApiEnums.UserActivityReasonEnum.Organic, activityId > 0 ? String.valueOf(activityId) : null));
        FragmentManager fm = getSupportFragmentManager();
        // External display wins only with a non-empty clean permalink; without one, the post falls
        // through to the gallery or detail fragment.
        if (post.getDisplayMode() == DsApiEnums.DisplayModeEnum.OpenExternally &&
                !TextUtils.isEmpty(post.cleanPermaLink)) {
            fm.beginTransaction()
                    .replace(
                            R.id.container,
                            ExternalPostFragment.newInstance(
                                    postId,
                                    post.cleanPermaLink,
                                    null,
                                    false
                            )
                    )
                    .commitAllowingStateLoss();
        } else if (openedFromGallery) {
            // Chosen only when the intent flagged a gallery launch and the post is not external;
            // only the post id is passed on.
            fm.beginTransaction()
                    .replace(R.id.container, PostGalleryFragment.newInstance(postId))
                    .commitAllowingStateLoss();
        } else {
            // commitAllowingStateLoss does not throw if the state has already been saved.
            fm.beginTransaction()
                    .replace(R.id.container, PostDetailFragment.createInstance(postId, activityId, activityReason),
                            PostDetailFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Takes a View only to fit the snackbar action lambda; the view is not used.
     */
    private void openBookmarks(View view) {
        ActivityNavigator.open(this, ActivityNavigator.NavigationTarget.Bookmark);
    }

    private void openShareDialog() {
        // Clears the flag first, so a later handleIntentExtras call on the same intent does not
        // open the share screen again.
        getIntent().removeExtra("com.garlevio.android.voicestorm.OpenShareDialog");
        // Same extras as onShareClicked, so both share paths send the post id, reason and activity
        // id alike.
        BundleBuilder builder = BundleBuilder.create();
        builder.putString("com.garlevio.android.voicestorm.PostId", postId);
        builder.putString("com.garlevio.android.voicestorm.Reason", getIntent().getExtras().getString("com.garlevio.android.voicestorm.Reason"));
        builder.putLong("com.garlevio.android.voicestorm.ActivityId", getIntent().getLongExtra("com.garlevio.android.voicestorm.ActivityId", 0));
        // Request code 11446 is what onActivityResult matches to pass the result to
        // ShareResultHandler.
        startActivityForResult(ActivityNavigator.createSharePostIntent(currentContext(), builder.build()), 11446);
    }

    /**
     * Reached only through the callback built in toggleBookmark, with the post given by withArgs
     * ahead of the server response.
     */
    @CallbackKeep
    private void onBookmarkPost(DsApiPost modifiedPost, DsApiResponse<DsApiSuccess> response) {
        String snackbarMessage;
        // modifiedPost holds the state before the toggle, so a post that was not bookmarked gets
        // the added message.
        if (!modifiedPost.isBookmarkedByUser) {
            snackbarMessage = getResources().getString(R.string.feed_bookmark_post_add_bookmark);
        } else {
            snackbarMessage = getResources().getString(R.string.feed_bookmark_post_remove_bookmark);
        }

        // The snackbar is attached to the bookmark menu item's view.
        View view = findViewById(R.id.menu_bookmark_post);

        // On failure nothing is shown and the cache keeps its old bookmark state.
        if (ResponseUtils.isSuccess(response)) {
            Snackbar snackbar = Snackbar.make(view, snackbarMessage, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.feed_bookmark_post_view_items, (v) -> {
                openBookmarks(v);
            });

            snackbar.show();

            // Flips the cached state; PostRepository observers such as onPostChanged then rebuild
            // the menu so the bookmark icon follows.
            PostRepository.setBookmarked(modifiedPost.postId, !modifiedPost.isBookmarkedByUser);
        }
    }

    /**
     * Reached through the callback named in fetchPost; param is not used here.
     */
    @CallbackKeep
    private void onLoadPost(DsApiResponse<DsApiPosts> response, List<String> param) {
        // Every returned post is cached, and showPost then reads postId back from the cache, so it
        // gets null if that post was not in the response.
        if (ResponseUtils.isSuccess(response)) {
            PostRepository.cachePosts(response.result.posts);
            showPost(PostRepository.getPost(postId));
            // Rebuilds the menu so onPrepareOptionsMenu can pick the bookmark icon from the post
            // now in the cache.
            invalidateOptionsMenu();
        } else if (!handleError(false, null, createActivityCallback("fetchPost"), response.error)) {
            // Default post error.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, MessageFragment.newInstanceWithResId(R.string.post_load_error_default))
                    .commitAllowingStateLoss();
            // Both items are set in onCreateOptionsMenu together, so checking one covers the
            // other.
            if (bookmarkMenuItem != null) {
                bookmarkMenuItem.setVisible(false);
                postMenuItem.setVisible(false);
            }
        }
    }

    /**
     * Any change to the observed post may alter its bookmark state, so the menu is rebuilt.
     */
    @Override
    public void onPostChanged(@NonNull DsApiPost post) {
        invalidateOptionsMenu();
    }

    /**
     * Same extras and request code as openShareDialog, but starts the share screen at once, with
     * no shareability check.
     */
    @Override
    public void onShareClicked(DiscussionHeaderView discussionHeaderView) {
        BundleBuilder builder = BundleBuilder.create();
        builder.putString("com.garlevio.android.voicestorm.PostId", postId);
        builder.putLong("com.garlevio.android.voicestorm.ActivityId", getIntent().getLongExtra("com.garlevio.android.voicestorm.ActivityId", 0));
        builder.putString("com.garlevio.android.voicestorm.Reason", getIntent().getExtras().getString("com.garlevio.android.voicestorm.Reason"));
        startActivityForResult(ActivityNavigator.createSharePostIntent(currentContext(), builder.build()), 11446);
    }

    /**
     * tag is passed on as given, and may be null.
     */
    @Override
    public void onCountClicked(DiscussionHeaderView discussionHeaderView, @Nullable String tag) {
        ViewDiscussionsActivity.start(this, postId, tag);
    }

    /**
     * Lets the toolbar scroll with the content until it is collapsed.
     */
    @Override
    protected void configureCollapsingToolbar() {
        // Scrolling hides the toolbar until it reaches its collapsed height, after which it stays
        // pinned.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbar.setLayoutParams(params);
    }

    /**
     * Only task 4905, the like task queued in onLikeClicked, shows an error; failures of other
     * tasks are ignored here.
     */
    @Override
    public void onRequestError(DsApiResponse dsApiResponse, int taskId, Object taskArgs) {
        switch (taskId) {
            case 4905:
                // Passes no retry callback, unlike the load error in onLoadPost, which retries
                // through fetchPost.
                handleError(
                        true,
                        getString(R.string.like_post_error),
                        null,
                        dsApiResponse.error);
                break;
            default:
                break;
        }
    }

    /**
     * {@link DiscussionHeaderView.ActionListener#onCommentClicked(DiscussionHeaderView)}
     */
    @Override
    public void onCommentClicked(DiscussionHeaderView discussionHeaderView) {
        ViewDiscussionsActivity.start(
                this,
                postId,
                DiscussionFragment.class.getName());
    }

    /**
     * {@link PostRepository.PostObserver#onPostRefreshed(DsApiPost, int, Object...)}
     */
    @Override
    public void onPostRefreshed(@NonNull DsApiPost post, int task, Object... args) {
        if (discussionHeaderView != null) {
            discussionHeaderView.bindPost(PostRepository.getPost(postId), true);
        }
    }

    /**
     * Returns 0, so no title resource is given to the toolbar.
     */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Reached from onCreate and as the retry callback that handleError gets in onLoadPost; either
     * way the result comes back in onLoadPost.
     */
    @CallbackKeep
    void fetchPost() {
        PostActionsFragment.getOrAddInstance(getSupportFragmentManager()).loadPost(postId, createActivityCallback("onLoadPost"));
    }

    /**
     * {@link PostRepository.PostObserver#onPostUpdated(DsApiPost)}
     */
    @Override
    public void onPostUpdated(@NonNull DsApiPost post) {
    }

    /**
     * Only the detail fragment, found by its tag, has a live stream to refresh; with the external
     * or gallery fragment nothing happens.
     */
    @Override
    public void onLiveStreamStateChanged(@NonNull DsApiPost post, @NonNull DsApiEnums.LiveStreamStateEnum liveStreamState) {
        PostDetailFragment postDetailFragment = (PostDetailFragment) getSupportFragmentManager().findFragmentByTag(PostDetailFragment.TAG);
        if (postDetailFragment != null) {
            postDetailFragment.refreshLiveStream();
        }
    }

    /**
     * Reads the intent extras and, since the {@link DiscussionHeaderView} is in this activity,
     * decides if an action should happen as the activity is shown.
     */
    public void handleIntentExtras(Fragment fragment) {
        // The header is fetched here rather than in onCreate, so it is null until this method
        // runs.
        discussionHeaderView = findViewById(R.id.post_discussion_header_view);
        // The branches are exclusive and checked in order: discussion tab, then share dialog, then
        // like; only the first flag that is set is handled.
        if (getIntent().getBooleanExtra("com.garlevio.android.voicestorm.OpenDiscussionCommentTab", false)) {
            getIntent().removeExtra("com.garlevio.android.voicestorm.OpenDiscussionCommentTab");
            // The discussions screen reads BUNDLE_NAVIGATE_TO_FRAG to open on the comments
            // fragment.
            BundleBuilder navBundleBuilder = BundleBuilder.create();
            navBundleBuilder.putString("BUNDLE_NAVIGATE_TO_FRAG", DiscussionFragment.class.getName());
            navBundleBuilder.putString("com.garlevio.android.voicestorm.PostId", postId);
            // A comment-like request wins over a notification comment id, and only the winning
            // branch's extras are copied and removed.
            if (getIntent().getBooleanExtra("com.garlevio.android.voicestorm.OpenDiscussionCommentLike", false)) {
                navBundleBuilder.putBoolean("com.garlevio.android.voicestorm.OpenDiscussionCommentLike", true);
                navBundleBuilder.putBundle(ViewDiscussionCommentLikesActivity.COMMENT_LIKES_KEY, getIntent().getBundleExtra(ViewDiscussionCommentLikesActivity.COMMENT_LIKES_KEY));
                getIntent().removeExtra("com.garlevio.android.voicestorm.OpenDiscussionCommentLike");
                getIntent().removeExtra(ViewDiscussionCommentLikesActivity.COMMENT_LIKES_KEY);
            } else if (getIntent().getLongExtra("com.garlevio.android.voicestorm.NotificationForCommentId", -1) > 0) {
                navBundleBuilder.putLong("com.garlevio.android.voicestorm.NotificationForCommentId", getIntent().getLongExtra("com.garlevio.android.voicestorm.NotificationForCommentId", -1));
                navBundleBuilder.putLong("com.garlevio.android.voicestorm.ParentCommentId", getIntent().getLongExtra("com.garlevio.android.voicestorm.ParentCommentId", -1));
                getIntent().removeExtra("com.garlevio.android.voicestorm.NotificationForCommentId");
                getIntent().removeExtra("com.garlevio.android.voicestorm.ParentCommentId");
            }
            ActivityNavigator.navigate(this, ActivityNavigator.NavigationTarget.ViewDiscussions, navBundleBuilder.build());
        } else if (getIntent().getBooleanExtra("com.garlevio.android.voicestorm.OpenShareDialog", false)) {
            // Assumes the post is already in PostRepository; the result is not null-checked.
            DsApiPost post = PostRepository.getPost(postId);
            if (post.userShareable) {
                // Opens the share screen 500 ms later on the main thread instead of during this
                // call.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> openShareDialog(),
                        500L
                );
            } else {
                AlertDialogBuilder dialog = new AlertDialogBuilder(currentContext());

                dialog.setMessage(getResources().getString(R.string.view_post_full_share_disabled_in_community));
                // A null listener leaves the button to only close the dialog.
                dialog.setPositiveButton(R.string.ok, null /* default action is just to dismiss */);
                dialog.create()
                        .show();
            }
        } else if (getIntent().getBooleanExtra("com.garlevio.android.voicestorm.DoLikePost", false)) {
            // The DoLikePost flag is removed only when the post can be liked, so a refused request
            // leaves the flag on the intent for a later call.
            DsApiPost post = PostRepository.getPost(postId);
            if (PostUtils.canLikePost(post)) {
                ViewDiscussionsActivity.startDiscussionsWithFlag(this, postId, DiscussionLikesFragment.class.getName(), Boolean.TRUE);
                getIntent().removeExtra("com.garlevio.android.voicestorm.DoLikePost");
            }
        }

    }

    /**
     * {@link DiscussionHeaderView.ActionListener#onLikeClicked(DiscussionHeaderView)}
     */
    @Override
    public void onLikeClicked(DiscussionHeaderView discussionHeaderView) {
        // The like button is disabled even when the post is not cached, in which case no job is
        // queued.
        DsApiPost post = PostRepository.getPost(postId);

        discussionHeaderView.setEnabledForLike(false);

        if (null != post) {
            // Task id 4905 routes failures to onRequestError, and the CLASS_NAME tag lets onStop
            // cancel the job; the requested state is the inverse of isLikedByUser.
            VoiceStormApp.getInstance().getJobManager().addJobInBackground(new LikePostTask(this, 4905, post.postId, !post.isLikedByUser, CLASS_NAME));
        }
    }

    /**
     * {@link PostRepository.PostObserver#onPostDataChanged()}
     */
    @Override
    public void onPostDataChanged() {
    }

    /**
     * {@link PostRepository.PostObserver#onSurveyResultsChanged(DsApiPost, DsApiSurveyResults)}
     */
    @Override
    public void onSurveyResultsChanged(@NonNull DsApiPost post, @NonNull DsApiSurveyResults results) {
        // Survey changes only matter to the detail fragment; when neither check passes, the survey
        // is left as it is.
        PostDetailFragment postDetailFragment = (PostDetailFragment) getSupportFragmentManager().findFragmentByTag(PostDetailFragment.TAG);
        if (postDetailFragment != null) {
            if (PostSurveyChecks.shouldShowSurvey(post)) {
                postDetailFragment.showSurvey();
            } else if (PostSurveyChecks.shouldHideSurvey(post)) {
                postDetailFragment.hideSurvey();
            }
        }
    }

    /**
     * Hands the result of the share screen to the share result handler.
     *
     * @param requestCode identifier of the request
     * @param resultCode  result of return
     * @param data        result data
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs every result, including ones not handled here.
        Log.d("ViewPostFullActivity", "onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
        // 11446 is the code used by both share paths; any other code goes to the superclass.
        if (requestCode == 11446) {
            ShareResultHandler.handleResult(resultCode, data, getSupportFragmentManager());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On going back, slide activity to the right to make up for slide to left on opening.
     */
    @Override
    public void onBackPressed() {
        // The slide-right animation undoes the slide-left shown on a first open in onCreate.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_right_exit);
    }

    /**
     * The back stack has changed, so the menu is rebuilt.
     * <p/>
     * {@link FragmentManager.OnBackStackChangedListener#onBackStackChanged()}
     */
    @Override
    public void onBackStackChanged() {
        // Fragments replaced in the container may change which menu items apply, so the menu is
        // rebuilt.
        invalidateOptionsMenu();
    }

    /**
     * {@link Activity#onCreate(Bundle)}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the lifecycle helper says the activity should finish, setup stops at once, leaving
        // no listener or observer registered.
        super.onCreate(savedInstanceState);
        if (getLifecycleHelper().shouldFinish()) return;

        // Passes the launching extras to ActivityNavigator first, even when they are null.
        ActivityNavigator.setupFromExtras(getIntent().getExtras());

        // The opening animation runs only on a first launch, not when the activity is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_left_exit);
        }

        FragmentManager fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            postId = extras.getString("com.garlevio.android.voicestorm.PostId");
            openedFromGallery = extras.getBoolean("BUNDLE_POST_IMAGE_GALLERY");
        }

        // After a restore no load is started, since the fragment manager already holds the
        // restored fragments.
        if (savedInstanceState == null) {
            // This case requires that we load the post.
            if (postId != null) {
                // The progress fragment fills the container until onLoadPost replaces it with the
                // post or an error message.
                fm.beginTransaction()
                        .replace(R.id.container, ProgressDialogFragment.newInstance())
                        .commit();
                fetchPost();
            }
        }

        // Registers even when postId is null; onDestroy unregisters through the same postId.
        PostRepository.getObservable(postId).registerObserver(this);
    }

    /**
     * {@link Activity#onCreateOptionsMenu(Menu)}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs before onPrepareOptionsMenu, which relies on bookmarkMenuItem having been set here.
        getMenuInflater().inflate(R.menu.menu_view_post_full, menu);
        // These stay null until the menu is created; onLoadPost may come first and checks them.
        bookmarkMenuItem = menu.findItem(R.id.menu_bookmark_post);
        // Hidden in onLoadPost when loading fails without being handled.
        postMenuItem = menu.findItem(R.id.menu_post);
        // Tints the newly inflated icons; onPrepareOptionsMenu tints again after it swaps the
        // bookmark icon.
        applyMenuTint();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * {@link Activity#onDestroy()}
     *
     * Be sure to remove all observers so we don't get callbacks on a dead object, that's bad.
     */
    @Override
    protected void onDestroy() {
        // Removes the back stack listener added in onCreate.
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        // Unregisters only when registered, which also covers an onCreate that returned early.
        if (PostRepository.getObservable(postId).hasObserver(this)) {
            PostRepository.getObservable(postId).unregisterObserver(this);
        }
    }

    /**
     * {@link Activity#onOptionsItemSelected(MenuItem)}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The menu actions need the cached post; a null post turns the bookmark and post items
        // into no-ops.
        DsApiPost post = PostRepository.getPost(postId);

        // The bookmark case breaks to super; the post menu case always returns true, even when the
        // post is missing or not published.
        switch (menuItem.getItemId()) {
            case R.id.menu_bookmark_post:
                if (post != null) {
                    toggleBookmark(CurrentUser.getInstance().getUser(), post);
                }
                break;
            case R.id.menu_post:
                // The post menu is offered only for posts whose approval state is Published.
                if (post != null && post.getApprovalState() == DsApiEnums.ApprovalStateEnum.Published) {
                    PostActionsFragment.getOrAddInstance(getSupportFragmentManager())
                            .showPostMenuNow(post);
                }
                return true;
            // When this is the top activity, Home is opened with the back animation; otherwise it
            // falls through to default and the superclass handles the home button.
            case android.R.id.home:
                if (ToolbarActivity.isTopActivity(getClass())) {
                    ActivityNavigator.navigate(this, ActivityNavigator.NavigationTarget.Home, null);
                    overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_right_exit);
                    return true;
                }
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * {@link Activity#onPrepareOptionsMenu(Menu)}
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The outline icon is the default, also used while the post is not yet loaded; only a
        // bookmarked cached post gets the white icon.
        Drawable icon = ContextCompat.getDrawable(currentContext(), R.drawable.ic_bookmark_outline);
        DsApiPost post = PostRepository.getPost(postId);
        if (post != null) {
            if (post.isBookmarkedByUser) {
                icon = ContextCompat.getDrawable(currentContext(), R.drawable.ic_bookmark_white);
            }
        }
        // bookmarkMenuItem is set in onCreateOptionsMenu, which runs before this method.
        bookmarkMenuItem.setIcon(icon);
        applyMenuTint();
        return true;
    }

    /**
     * {@link Activity#onStop()}
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Cancels every queued job tagged CLASS_NAME, such as a pending like, once the activity is
        // no longer visible.
        VoiceStormApp.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, CLASS_NAME);
    }
}
