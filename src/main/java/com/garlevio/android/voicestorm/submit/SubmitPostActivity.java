/*
 * Hosts post submission in either a manager flow or a regular flow, chosen in onCreate from the
 * user's editPost permission and a community setting. fetchData either loads manager data first or
 * goes straight to the regular flow, which adds a PostInfo fragment; the manager flow adds a
 * fragment tagged SubmitViewModel.FRAGMENT_TAG. BaseSubmitFragment subclasses move between screens
 * by tag in showSubmitFragment. Their submit menu items call submitPost, which may ask for
 * confirmation on cellular networks before submitPostNow gathers values from PostViewModel and the
 * singleton caches and hands them to SubmitManager. Results come back through the observers
 * registered in onCreate, and the caches are cleared when the activity finishes. The strings
 * passed to createActivityCallback name the @CallbackKeep methods here.
 */
package com.garlevio.android.voicestorm.submit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.DialogBuilder2;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.activity.ImagePickerHelper;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.CreatingPost;
import com.garlevio.android.voicestorm.broadcast.BroadcastComposeHelper;
import com.garlevio.android.voicestorm.databinding.FragmentSubmitListBinding;
import com.garlevio.android.voicestorm.databinding.SubmitBackBinding;
import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.android.voicestorm.post.PendingPost;
import com.garlevio.android.voicestorm.submit.cache.ArticleCache;
import com.garlevio.android.voicestorm.submit.cache.AttachmentCache;
import com.garlevio.android.voicestorm.submit.cache.CacheCleaner;
import com.garlevio.android.voicestorm.submit.cache.CategorySelectionCache;
import com.garlevio.android.voicestorm.submit.cache.MediaCache;
import com.garlevio.android.voicestorm.submit.cache.SelectedImageCache;
import com.garlevio.android.voicestorm.submit.cache.SubmitCache;
import com.garlevio.android.voicestorm.submit.cache.SubmitEvent;
import com.garlevio.android.voicestorm.submit.cache.SubmitManager;
import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.android.voicestorm.util.ErrorMessages;
import com.garlevio.android.voicestorm.util.NetworkUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums.AllowOrRequireEnum;
import com.garlevio.dsapi.v1.type.DsApiEnums.ArticleTypeEnum;
import com.garlevio.dsapi.v1.type.DsApiEnums.LiveStreamConnectionType;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostImport;
import com.garlevio.enterprise.sutter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Activity for accepting post submission from the user.
 */
public class SubmitPostActivity extends ToolbarActivity implements GenericDialogFragment.DialogCallback {
    /**
     * Activity-scoped model; fragments obtain the same instance through
     * ViewModelProviders.of(getActivity()).
     */
    private PostViewModel viewModel;
    /**
     * Regenerated in every onStart, so it changes each time the activity returns to the
     * foreground.
     */
    private String sessionId;
    /**
     * Set by submitPostNow when a pending post exists and read by onSuccess to decide EXTRA_VIDEO.
     */
    private boolean hasDraft;

    /**
     * Static, so the value assigned in onCreate is shared by every instance; fetchData,
     * submitPostNow and handleSubmitSuccess read it.
     */
    private static boolean isManagerFlow = false;

    /**
     * Shows a yes/no dialog; the callback receives the id of the pressed button.
     */
    public void showVideoUploadConfirm(Callback callback) {
        DialogBuilder2.Builder builder = new DialogBuilder2.Builder();
        builder.setMessageRes(R.string.submit_post_confirm_video_upload);
        builder.setPositiveButton(R.string.yes);
        builder.setNegativeButton(R.string.no);
        builder.setCallback(callback);
        builder.show(getSupportFragmentManager());
    }

    @CallbackKeep
    public void onConfirmVideoUpload(int optionId) {
        // Only the positive button submits; choosing no leaves the post unsent with the screen
        // unchanged.
        if (optionId == DialogInterface.BUTTON_POSITIVE) {
            submitPostNow();
        }
    }

    private void checkConnectionBeforeUpload() {
        LiveStreamConnectionType connectionType = NetworkUtils.getConnectionType(this);
        // A null connection type is treated as offline: an alert is shown and nothing is
        // submitted.
        if (connectionType == null) {
            GenericDialogFragment.showAlertDialog(this, getString(R.string.error_no_internet), false);
        } else if (connectionType == LiveStreamConnectionType._3G || connectionType == LiveStreamConnectionType.LTE) {
            // On 3G or LTE the user must confirm first; any other connection type submits at once.
            showVideoUploadConfirm(createActivityCallback("onConfirmVideoUpload"));
        } else {
            submitPostNow();
        }
    }

    /**
     * handleError gets the first chance, with a retry that re-runs submitPost. The dialog below
     * only shows if it declined.
     */
    private void handleSubmitFailure(SubmitPostUtils.Result submitOutcome) {
        if (handleError(false, null, createActivityCallback("submitPost"), submitOutcome.error)) {
            return;
        }

        Callback callback = null;
        // The OK button is wired to onFailed with the post id only when the response itself
        // reported success; otherwise the dialog has no callback.
        if (submitOutcome.response.success) {
            callback = createActivityCallback("onFailed").withArgs(submitOutcome.response.result.postId);
        }

        DialogBuilder2.Builder builder = new DialogBuilder2.Builder();
        builder.setTitle("Failed");
        // The message text comes from ErrorMessages, keyed with "mmcc" and the submit error.
        builder.setMessage(ErrorMessages.getMessage(currentContext(), null, "mmcc", submitOutcome.error));
        builder.setPositiveButton(R.string.ok);
        builder.setCallback(callback);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Runs in this order: cache the post, track analytics, show the success dialog, then clear
     * SubmitManager's cache; later steps such as onSuccess must not rely on that cache.
     */
    private void handleSubmitSuccess(SubmitPostUtils.Result submitOutcome) {
        DsApiPost post = submitOutcome.response.result;
        // Add the created post to the PostRepository
        PostRepository.putPost(post);

        // The analytics value is "MMCC" in the manager flow and "submitPost" in the regular flow.
        String submitPostType = "MMCC";

        if (!isManagerFlow) {
            submitPostType = "submitPost";
        }

        Analytics.INSTANCE.track(
                new CreatingPost("Creating Post",
                        ResponseUtils.mapOf("articleId", post.postId, "submitPostType", submitPostType))
        );

        // withArgs supplies postId and postType; onSuccess takes a trailing int, and it acts only
        // when that int is RESULT_OK.
        showSubmitSuccessDialog(createActivityCallback("onSuccess").withArgs(post.postId, post.postType));

        // Let's clean up now that we don't need the cached data anymore.
        SubmitManager.getInstance().clearCache();
    }

    @CallbackKeep
    private void fetchData() {
        // In the manager flow, navigation waits for loadManagerData; its failure goes to
        // onFetchDataFailed, whose retry runs fetchData again.
        if (isManagerFlow) {
            SubmitHelper.loadManagerData(CurrentUser.getInstance().getUser(), this, createActivityCallback("navigateToManagerFlow"), createActivityCallback("onFetchDataFailed"));
        } else {
            navigateToRegularFlow();
        }
    }

    @CallbackKeep
    public void onFetchDataFailed(DsApiError error) {
        // Passes true where handleSubmitFailure passes false, with fetchData as the retry
        // callback.
        handleError(true, null, createActivityCallback("fetchData"), error);
    }

    @CallbackKeep
    private void onFailed(String postId) {
        // Opens ImagePickerHelper for the post id and then closes this activity.
        ImagePickerHelper.attach(getSupportFragmentManager()).open(postId);
        finish();
    }

    @CallbackKeep
    private void onSuccess(String postId, String postType, int result) {
        // Any other result returns without finishing, so the activity stays open.
        if (result != RESULT_OK) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        PendingPost pendingPost = viewModel.getPendingPost();

        // Only a Deferred pending post carries a draft to delete; other pending posts and a null
        // one skip this.
        if (pendingPost instanceof PendingPost.Deferred) {
            PendingPost.Deferred pendingPostDeferred = (PendingPost.Deferred) pendingPost;
            // The pending post has been submitted, so its draft can be removed.
            pendingPostDeferred.getDraft().delete();
        }

        // Only navigateToManagerFlow adds a fragment under this tag here, so in the regular flow
        // the lookup gives null and the broadcast step is skipped.
        SubmitViewModel submitViewModel = (SubmitViewModel) fm.findFragmentByTag(SubmitViewModel.FRAGMENT_TAG);
        if (submitViewModel != null) {
            Boolean shouldSaveToDraft = submitViewModel.isBroadcastRequested();

            // A null Boolean counts as false.
            if (shouldSaveToDraft != null && shouldSaveToDraft) {
                BundleBuilder bundleBuilder = BundleBuilder.create();
                bundleBuilder.putString("com.garlevio.android.voicestorm.PostId", postId);
                // EXTRA_VIDEO is true only when the post type is Video and a pending post existed
                // at submit; for example, a Video post with no pending post gives false.
                bundleBuilder.putBoolean(BroadcastComposeHelper.EXTRA_VIDEO, ArticleTypeEnum.Video.name().equals(postType) && hasDraft);

                Bundle bundle = bundleBuilder.build();

                // Open the broadcast composer through the background executor.
                BackgroundExecutor.getInstance().execute(() -> openBroadcastCompose(bundle));
            }
        }

        // Runs whether or not the broadcast composer was queued; openBroadcastCompose uses
        // currentContext() rather than this activity.
        finish();
    }

    private void openBroadcastCompose(Bundle bundle) {
        ActivityNavigator.navigate(currentContext(), ActivityNavigator.NavigationTarget.BroadcastCompose, bundle);
    }

    /**
     * Also used as the retry callback in handleSubmitFailure, so a retry repeats the connection
     * check for pending posts.
     */
    @CallbackKeep
    public void submitPost() {
        // A pending post first checks the connection before uploading.
        if (viewModel.getPendingPost() != null) {
            checkConnectionBeforeUpload();
        } else {
            submitPostNow();
        }
    }

    public void submitPostNow() {
        String title = viewModel.getPost().title;
        String description = viewModel.getPost().description;
        String content = viewModel.getPost().content;
        String creatorComments = viewModel.getPost().creatorComments;
        // Comments are forced off when the post is not visible; for example, visible false and
        // commentsEnabled true gives false.
        Boolean commentsEnabled = viewModel.visible().get() ? viewModel.commentsEnabled().get() : false;
        Boolean allowSharing = viewModel.allowSharing().get();
        Uri previewImageUri = viewModel.getPreviewImageUri();

        Uri[] imageUris = viewModel.getImageUris();
        DsApiPostImport presetVideo = viewModel.presetVideo().get();

        // In the manager flow exactly one of postTags and postChannels is filled and the other
        // stays null; in the regular flow postChannels stays null.
        List postTags = null;
        List<Long> postChannels = null;
        List categoriesOrAttachments = new ArrayList<>();

        Uri[] imageUrisForManagerFlow = null;
        PendingPost pendingPost = viewModel.getPendingPost();
        // Recorded here so onSuccess can tell later whether this submit came from a pending post.
        hasDraft = pendingPost != null;
        Uri pendingPostSupportingFileUri = pendingPost != null ? pendingPost.getSupportingFileUri() : null;
        // activityId is null when the intent has no ActivityId extra.
        Long activityId = (Long) ToolbarActivity.bundleOrEmpty(getIntent().getExtras()).get("com.garlevio.android.voicestorm.ActivityId");

        // The manager flow takes images from SelectedImageCache and combines attachments and media
        // into one list; the regular flow uses selected categories instead.
        if (isManagerFlow) {
            // Copy the selected image URIs into an array.
            int imageUrisSize = SelectedImageCache.getInstance().getUris().size();
            imageUrisForManagerFlow = SelectedImageCache.getInstance().getUris().toArray(new Uri[imageUrisSize]);

            categoriesOrAttachments.addAll(AttachmentCache.getInstance().getAttachments().getValue());
            categoriesOrAttachments.addAll(MediaCache.getInstance().getMedia().getValue());

            // The channel setting decides whether channel ids or tags are sent.
            if (SubmitPostUtils.isChannelsEnabled()) {
                postChannels = new ArrayList<>();
                postChannels.addAll(ArticleCache.getInstance().getChannelIds());
            } else {
                postTags = new ArrayList<>();
                postTags.addAll(SubmitCache.getInstance().getTags());
            }
        } else {
            postTags = new ArrayList<>();
            // Add preset video tags
            if (presetVideo != null && presetVideo.tags != null) {
                // Preset video tags come before the cached tags in the list.
                postTags.addAll(presetVideo.tags);
            }

            postTags.addAll(SubmitCache.getInstance().getTags());
            // Replaces the empty list created above with a copy of the selected categories.
            categoriesOrAttachments = new ArrayList<>(CategorySelectionCache.getInstance().getSelected());
        }

        // Nothing is returned here; the outcome arrives through the observeSuccess and
        // observeFailure observers registered in onCreate.
        SubmitManager.getInstance().submit(isManagerFlow, title, description, content, creatorComments, commentsEnabled, postTags,
                categoriesOrAttachments, postChannels, presetVideo, activityId, previewImageUri, pendingPostSupportingFileUri, imageUris, imageUrisForManagerFlow,
                allowSharing);
    }

    @CallbackKeep
    public void navigateToRegularFlow() {
        // Each cache is fetched only when its field is not Disabled, so a disabled field is never
        // loaded.
        if (SubmitHelper.getTagsRequirement() != AllowOrRequireEnum.Disabled) {
            SubmitCache.getInstance().fetch();
        }

        if (SubmitHelper.getCategoryRequirement() != AllowOrRequireEnum.Disabled) {
            CategorySelectionCache.getInstance().fetch();
        }

        Fragment fragment = new PostInfo();
        // PostInfo receives the activity's intent extras as its arguments.
        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment, PostInfo.FRAGMENT_TAG)
                .commit();
    }

    @CallbackKeep
    public void navigateToManagerFlow() {
        if (SubmitHelper.getTagsRequirement() != AllowOrRequireEnum.Disabled) {
            SubmitCache.getInstance().fetch();
        }

        // The manager flow starts with this fragment, whose tag is the back target of
        // EditDescriptionFragment and MainSubmitFragment.
        Fragment fragment = new SubmitViewModel();
        fragment.setArguments(getIntent().getExtras());

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment, SubmitViewModel.FRAGMENT_TAG)
                .commit();
    }

    private void showSubmitSuccessDialog(Callback callback) {
        DialogBuilder2.Builder builder = new DialogBuilder2.Builder();
        builder.setTitle(SubmitHelper.getSuccessTitle());
        builder.setMessage(SubmitHelper.getSuccessMessage(currentContext()));
        builder.setPositiveButton(R.string.ok);
        builder.setCallback(callback);
        builder.show(getSupportFragmentManager());
    }

    /** Base class for a fragment in this activity. */
    public static class BaseSubmitFragment extends BaseFragment {

        /**
         * Names the single menu item to show and whether it is enabled; onPrepareOptionsMenu hides
         * every other item and applies the enabled flag to all of them.
         */
        protected static class MenuState {
            @IdRes
            private int menuItemId;
            private boolean enabled;

            public MenuState(@IdRes int menuItemId, boolean enabled) {
                this.menuItemId = menuItemId;
                this.enabled = enabled;
            }

            @IdRes
            public int getMenuItemId() {
                return menuItemId;
            }

            public boolean isEnabled() {
                return enabled;
            }
        }

        /**
         * A null or empty back tag makes goBack finish the activity.
         */
        protected String getBackFragmentTag() {
            return null;
        }

        @StringRes
        protected int getTitleResId() {
            return 0;
        }

        protected String getTitleOverride() {
            return null;
        }

        /**
         * An override wins over the resource id; a resource id of 0 with no override gives a null
         * title.
         */
        private String getTitleText() {
            int titleResId = getTitleResId();
            String title = titleResId != 0 ? getString(titleResId) : null;
            if (getTitleOverride() != null) {
                title = getTitleOverride();
            }
            return title;
        }

        /**
         * Showing the title centres it in the contrast colour; hiding it resets the gravity to
         * left and vertical centre.
         */
        protected void setTitleVisible(boolean visible) {
            if (visible) {
                getToolbarBinding().toolbarTitle.setVisibility(View.VISIBLE);
                getToolbarBinding().toolbarTitle.setGravity(Gravity.CENTER);
                getToolbarBinding().toolbarTitle.setText(getTitleText());

                getToolbarBinding().toolbarTitle.setTextColor(getHostActivity().contrastColor());
            } else {
                getToolbarBinding().toolbarTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                getToolbarBinding().toolbarTitle.setVisibility(View.GONE);
            }
        }

        /**
         * Invalidating the menu makes onPrepareOptionsMenu call createMenuState again, so the item
         * reflects the new cache state.
         */
        private void onCacheUpdated(SubmitEvent.Update event) {
            refreshOptionsMenu();
        }

        /**
         * Clicks on custom action views do not reach onOptionsItemSelected by themselves, so
         * onPrepareOptionsMenu routes them here.
         */
        private void onMenuItemClicked(MenuItem item, View v) {
            onOptionsItemSelected(item);
        }

        @NonNull
        SubmitPostActivity requireSubmitActivity() {
            // Throws when the fragment is detached, because getActivity() is then null and fails
            // the instanceof check, or when it is hosted by another activity.
            if (!(getActivity() instanceof SubmitPostActivity)) {
                throw new IllegalStateException();
            }

            return (SubmitPostActivity) getActivity();
        }

        @NonNull
        protected MenuState createMenuState() {
            // The default state is disabled; subclasses override it to choose the visible item.
            return new MenuState(0, false);
        }

        private void applyMenuState(MenuState menuState) {
            int tint;
            // The manager submit item uses the app's primary colour and other items use the host's
            // contrast colour; a disabled state uses primary_gray instead.
            if (menuState.getMenuItemId() == R.id.menu_manager_submit_post) {
                tint = VoiceStormApp.getPrimaryColor();
            } else {
                tint = getHostActivity().contrastColor();
            }

            // Skipped while detached, because the grey colour needs a context.
            if (getContext() != null) {
                getHostActivity().tintMenu(menuState.isEnabled() ? tint : ContextCompat.getColor(getContext(), R.color.primary_gray));
            }
        }

        protected void refreshOptionsMenu() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }

        /**
         * An existing fragment with this tag is reused and shown while this one is hidden;
         * otherwise the factory builds one and adds it under the tag. With no match and a null
         * factory, only an error is logged.
         */
        protected void showSubmitFragment(String tag, SubmitHelper.FragmentFactory<? extends BaseSubmitFragment> factory) {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                BaseSubmitFragment fragment = (BaseSubmitFragment) fm.findFragmentByTag(tag);
                if (fragment != null) {
                    FragmentTransaction transaction = fm.beginTransaction().hide(this);
                    transaction.show(fragment);
                    transaction.commit();
                } else if (factory != null) {
                    BaseSubmitFragment newFragment = factory.get();

                    fm.beginTransaction()
                            .hide(this)
                            .add(R.id.container, newFragment, tag)
                            .commit();
                } else {
                    Log.e(getClass().getSimpleName(), "showSubmitFragment: can't find or create fragment tag: " + tag);
                }
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Any open keyboard is dismissed whenever a submit fragment is created.
            getHostActivity().hideKeyboard(null);

            // Opt into the options menu.
            setHasOptionsMenu(true);
        }

        /**
         * Only becoming visible again updates the title; hiding does nothing.
         */
        @Override
        public void onHiddenChanged(boolean hidden) {
            if (hidden) {
                return;
            }

            updateTitle();
        }

        protected void updateTitle() {
            getHostActivity().setTitle(getTitleText());
        }

        /**
         * Passes a null factory, so the back fragment must still exist under its tag; otherwise
         * only a log line is written.
         */
        protected void goBack() {
            String backFragmentTag = getBackFragmentTag();
            if (!TextUtils.isEmpty(backFragmentTag)) {
                // Return to the fragment this one came from.
                showSubmitFragment(backFragmentTag, null);
            } else {
                getActivity().finish();
            }
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(R.menu.menu_submit, menu);
            applyMenuState(createMenuState());
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Up and "Done" go back to the previous fragment instead of finishing the activity.
            switch (item.getItemId()) {
                case R.id.menu_manager_submit_post:
                case R.id.menu_submit_submit:
                case R.id.menu_submit_post: {
                    requireSubmitActivity().submitPost();

                    // After a submit, this fragment listens to SubmitManager events for its
                    // lifecycle, so cache updates refresh the menu.
                    SubmitManager.getInstance().observeEvents(getLifecycle(), this::onCacheUpdated);
                    // break leads to super.onOptionsItemSelected, so the return value comes from
                    // the base class, unlike the back items.
                    break;
                }

                case android.R.id.home:
                case R.id.menu_submit_done: {
                    goBack();
                    return true;
                }
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            MenuState menuState = createMenuState();

            applyMenuState(menuState);

            // Every item in menu_submit gets the same enabled flag, but only the item matching the
            // MenuState stays visible.
            for (int i = 0; i < menu.size(); ++i) {
                MenuItem menuItem = menu.getItem(i);
                menuItem.setVisible(menuItem.getItemId() == menuState.getMenuItemId());
                menuItem.setEnabled(menuState.isEnabled());

                View actionView = menuItem.getActionView();
                if (actionView instanceof TextView) {
                    ((TextView) actionView).setText(menuItem.getTitle());
                } else if (actionView instanceof ImageView) {
                    ImageView icon = (ImageView) actionView;
                    Drawable iconDrawable = menuItem.getIcon().mutate();
                    // The icon drawable is mutated before tinting, so the tint does not change
                    // other users of the same drawable.
                    iconDrawable.setTint(menuState.isEnabled() ? 0xFFFFFFFF : 0x80FFFFFF);
                    icon.setImageDrawable(iconDrawable);
                } else if (actionView instanceof ProgressBar) {
                    ProgressBar progressBar = (ProgressBar) actionView;
                    // A progress bar action view gets fixed colours, whatever the enabled state.
                    progressBar.setProgressTintList(ColorStateList.valueOf(0xFFFFFFFF));
                    progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(VoiceStormApp.getPrimaryColor()));
                } else {
                    Log.w("BaseSubmitFragment",
                            "onPrepareOptionsMenu: menu item " + i + " action view is wrong class: " + actionView);
                }

                actionView.setEnabled(menuState.isEnabled());
                // The listener is set again on every prepare pass, so it always uses the current
                // MenuItem.
                actionView.setOnClickListener(v -> onMenuItemClicked(menuItem, v));
            }
        }
    }

    /**
     * Inflates the submit list layout and goes back to the SubmitViewModel-tagged fragment.
     */
    public static class MainSubmitFragment extends BaseSubmitFragment {
        protected FragmentSubmitListBinding binding;

        @Override
        protected String getBackFragmentTag() {
            return SubmitViewModel.FRAGMENT_TAG;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentSubmitListBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }
    }

    /** Base class for a fragment in this activity that reads its back fragment tag from its arguments. */
    public static class TitledSubmitFragment extends BaseSubmitFragment {
        /**
         * The field is refreshed from the BACK_FRAGMENT_TAG argument on every getBackFragmentTag
         * call.
         */
        protected String backFragmentTag;
        protected SubmitBackBinding binding;

        @Override
        protected void showBackLabel() {
            super.showBackLabel();
            setTitleVisible(true);
        }

        @Override
        protected void hideBackLabel() {
            super.hideBackLabel();
            setTitleVisible(false);
        }

        @Override
        protected String getBackFragmentTag() {
            return backFragmentTag = getArgs().getString("BACK_FRAGMENT_TAG");
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = SubmitBackBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning early leaves viewModel null and registers no observers; onDestroy checks
        // viewModel for null.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }

        viewModel = ViewModelProviders.of(this).get(PostViewModel.class);

        overridePendingTransition(R.anim.slide_up_enter, R.anim.still_exit);

        // Both the editPost permission and the community setting must be true for the manager
        // flow.
        isManagerFlow = (CurrentUser.getInstance().getPermissions().editPost &&
                CommunityManager.getInstance().getSettings().enableMobileManagerContentCreation);

        fetchData();

        // Observe submit results for as long as the activity lives.
        SubmitManager.getInstance().observeSuccess(getLifecycle(), this::handleSubmitSuccess);
        SubmitManager.getInstance().observeFailure(getLifecycle(), this::handleSubmitFailure);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only a real finish clears the submit caches and releases the model; a destroy without
        // finishing, such as a configuration change, keeps them.
        if (isFinishing()) {
            // The activity is finishing, so clear the submit caches.
            CacheCleaner.clean();
            SubmitManager.reset();
            CategorySelectionCache.getInstance().clear();
            SelectedImageCache.getInstance().clear();
            SubmitCache.getInstance().clear();
            if (viewModel != null) {
                viewModel.release();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returning false for home lets the fragments' onOptionsItemSelected handle Up through
            // goBack.
            case android.R.id.home:
                return false;
        }

        return super.onOptionsItemSelected(item);
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new id is made every time the activity starts or restarts.
        sessionId = UUID.randomUUID().toString();
    }

    @Override
    public void onDialogButtonPressed(Bundle args) {
        int buttonId = args.getInt(GenericDialogFragment.BUTTON_KEY);
        // A positive button from a GenericDialogFragment submits directly, without the connection
        // check in submitPost.
        if (buttonId == DialogInterface.BUTTON_POSITIVE) {
            submitPostNow();
        }
    }

    @Override
    public void onBackPressed() {
        // The first visible submit fragment handles back through its own goBack; only when none is
        // visible does the default back behaviour run.
        BaseSubmitFragment fragment = getVisibleBaseFragment();
        if (fragment != null) {
            // The visible BaseSubmitFragment handles the back press itself.
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the first visible BaseSubmitFragment in the fragment manager's list order, or null
     * when none is visible.
     */
    private BaseSubmitFragment getVisibleBaseFragment() {
        BaseSubmitFragment foundFragment = null;
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {

            // Find the first visible submit fragment in this activity
            for (Fragment fragment : fm.getFragments()) {
                if (fragment.isVisible() && (fragment instanceof BaseSubmitFragment)) {
                    foundFragment = (BaseSubmitFragment) fragment;
                    break;
                }
            }
        }
        return foundFragment;
    }

}
