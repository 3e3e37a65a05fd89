/*
 * Shows the share screen for one post by adding SharePostViewModel to the container once the post
 * is in PostRepository. On a first start a cached post is shown at once; otherwise
 * PostActionsFragment loads it and onLoadPost caches it and adds the fragment, or shows an error.
 * Activity results go first to ShareActionsFragment, which can consume them.
 */
package com.garlevio.android.voicestorm.sharepost;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.MessageFragment;
import com.garlevio.android.voicestorm.activity.PostActionsFragment;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPosts;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

public class SharePostActivity extends ToolbarActivity {
    @CallbackKeep
    private void onLoadPost(DsApiResponse<DsApiPosts> response, List<String> request) {
        // Caching before adding the fragment matters because the fragment looks the post up in
        // PostRepository by id.
        if (ResponseUtils.isSuccess(response)) {
            PostRepository.cachePosts(response.result.posts);
            Fragment f = new SharePostViewModel();
            f.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(androidx.navigation.ui.R.id.container, f, SharePostViewModel.FRAGMENT_TAG)
                    .commit();
        } else {
            // handleError reports whether it showed the error; if not, a MessageFragment replaces
            // the container so the screen is not left empty.
            final boolean shown = handleError(true, getString(R.string.post_load_error_default), null, response.error);
            if (!shown) {
                // commitAllowingStateLoss is used because the response can arrive after the
                // activity state was saved, when a plain commit would throw.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(androidx.navigation.ui.R.id.container, MessageFragment.newInstanceWithResId(R.string.post_load_error_default))
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a ShareActionsFragment found by its tag gets the result; if it returns true, the
        // activity's own handling is skipped.
        final ShareActionsFragment af = (ShareActionsFragment) getSupportFragmentManager().findFragmentByTag(ShareActionsFragment.FRAGMENT_TAG);
        if (af != null) {
            if (af.handleActivityResult(requestCode, resultCode, data)) return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A zero enter animation with a slide-down exit matches the slide-up entry set in
        // onCreate.
        overridePendingTransition(0, R.anim.slide_down_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the lifecycle helper asks to finish, setup stops before any views or fragments are
        // touched.
        if (getLifecycleHelper().shouldFinish()) {
            return;
        }

        setNavigationIconWithDescription(R.drawable.ic_cross, R.string.close_image_description);
        overridePendingTransition(R.anim.slide_up_enter, R.anim.still_exit);
        // On recreation the FragmentManager restores the fragment itself, so adding it again here
        // would create a duplicate.
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras();

            // The intent extras are read without a null check, so the activity must be started
            // with the post id extra.
            String postId = arguments.getString("com.garlevio.android.voicestorm.PostId");
            DsApiPost post = PostRepository.getPost(postId);
            if (post == null) {
                PostActionsFragment pf = PostActionsFragment.getOrAddInstance(getSupportFragmentManager());
                pf.loadPost(postId, createActivityCallback("onLoadPost"));
            } else {
                Fragment f = new SharePostViewModel();
                f.setArguments(arguments);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(androidx.navigation.ui.R.id.container, f, SharePostViewModel.FRAGMENT_TAG)
                        .commit();
            }
        }
    }

    @Override
    protected int getTitleResId() {
        // Zero means no title resource for the toolbar.
        return 0;
    }
}
