/*
 * Base for share activities that need a post cached in PostRepository before showing their screen.
 * On a first start onCreate either calls showShareFragment at once for a cached post or loads it
 * through PostActionsFragment; onLoadPost caches the result and then calls showShareFragment, or
 * shows an error. Subclasses only choose which fragment to add.
 */
package com.garlevio.android.voicestorm.sharepost;

import android.os.Bundle;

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

public abstract class SharePostBaseActivity extends ToolbarActivity {
    /**
     * On success the posts are cached before showShareFragment runs, so the subclass fragment can
     * find the post by id.
     */
    @CallbackKeep
    private void onLoadPost(DsApiResponse<DsApiPosts> response, List<String> request) {
        if (ResponseUtils.isSuccess(response)) {
            PostRepository.cachePosts(response.result.posts);
            showShareFragment();
        } else {
            final boolean shown = handleError(true, getString(R.string.post_load_error_default), null, response.error);
            // If handleError showed nothing, a MessageFragment fills the container;
            // commitAllowingStateLoss allows for a reply that arrives after state was saved.
            if (!shown) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(androidx.navigation.ui.R.id.container, MessageFragment.newInstanceWithResId(R.string.post_load_error_default))
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_down_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getLifecycleHelper().shouldFinish()) {
            return;
        }

        setNavigationIconWithDescription(R.drawable.ic_cross, R.string.close_image_description);
        overridePendingTransition(R.anim.slide_up_enter, R.anim.still_exit);
        // Skipped on recreation, because the FragmentManager restores the fragment that was
        // already added.
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras();

            String postId = arguments.getString("com.garlevio.android.voicestorm.PostId");
            DsApiPost post = PostRepository.getPost(postId);
            if (post == null) {
                PostActionsFragment pf = PostActionsFragment.getOrAddInstance(getSupportFragmentManager());
                pf.loadPost(postId, createActivityCallback("onLoadPost"));
            } else {
                showShareFragment();
            }
        }
    }

    /**
     * Subclasses add their share fragment to the container; it is called at most once per first
     * start, either directly or after the post loads.
     */
    protected abstract void showShareFragment();

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
