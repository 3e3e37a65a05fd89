/*
 * Starts the broadcast compose flow by adding the audience (organization) fragment to the
 * container, with PostBroadcastParams carrying the PostId extra. When that post is not in
 * PostRepository and is not a video still being processed, a background job fetches and caches it
 * first. The flow then starts whether or not the fetch succeeded. If the result arrives after the
 * state was saved, the params wait in pendingParams and start in onPostResume.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.os.Bundle;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.PostApi;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

/**
 * Hosts the broadcast compose steps, starting with the audience. Extras: the post to attach
 * (PostId) and EXTRA_VIDEO when that post is a video still being processed, which can't be
 * fetched yet and is attached by id only.
 */
public class BroadcastComposeActivity extends ToolbarActivity {

    private BroadcastComposeHelper.PostBroadcastParams pendingParams;

    @Override
    protected int getTitleResId() {
        return R.string.title_activity_broadcast_compose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the fragment manager restores the steps already in the container, so
        // adding one again would stack a second audience step.
        if (getLifecycleHelper().shouldFinish() || (savedInstanceState != null
                && getSupportFragmentManager().findFragmentById(androidx.navigation.ui.R.id.container) != null)) {
            return;
        }
        BroadcastComposeHelper.PostBroadcastParams params = new BroadcastComposeHelper.PostBroadcastParams();
        params.postId = getIntent().getStringExtra("com.garlevio.android.voicestorm.PostId");
        if (params.postId != null && PostRepository.getPost(params.postId) == null
                && !getIntent().getBooleanExtra(BroadcastComposeHelper.EXTRA_VIDEO, false)) {
            fetchPostThenStart(params);
        } else {
            start(params);
        }
    }

    private void fetchPostThenStart(BroadcastComposeHelper.PostBroadcastParams params) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiPost>() {
            @Override
            public DsApiResponse<DsApiPost> request() {
                return PostApi.getPost(params.postId, 465, null);
            }

            @Override
            protected void onComplete(boolean success) {
                // A failed fetch still starts the flow; the post is just not cached.
                if (success) {
                    PostRepository.putPost(getResponse().result);
                }
                // start commits a fragment transaction, which is not allowed after the state is
                // saved; a finishing activity drops the params.
                if (!isFinishing() && !isStateSaved()) {
                    start(params);
                } else if (!isFinishing()) {
                    pendingParams = params;
                }
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingParams != null) {
            BroadcastComposeHelper.PostBroadcastParams params = pendingParams;
            // Cleared before starting, so a later resume does not add the step again.
            pendingParams = null;
            start(params);
        }
    }

    private void start(BroadcastComposeHelper.PostBroadcastParams params) {
        getSupportFragmentManager().beginTransaction()
                .add(androidx.navigation.ui.R.id.container, BroadcastOrganizationFragment.newInstance(params),
                        BroadcastOrganizationFragment.ORGANIZATION_TAG)
                .commit();
    }
}
