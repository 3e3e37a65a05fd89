/*
 * Shows a single broadcast, fetched by the id in the fragment arguments, and lets the user
 * acknowledge it or open what it links to. onCreateView starts the fetch. Both the fetch and the
 * acknowledgement go through run, which queues the request as a background job and, on success,
 * hands the returned broadcast to show. show keeps that broadcast in a field the click handlers
 * read and tells the hosting activity whether back may be used. The click handlers do nothing
 * until a broadcast has arrived.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BundleBuilder;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.customviews.BroadcastDetailView;
import com.garlevio.android.voicestorm.databinding.BroadcastDetailBinding;
import com.garlevio.android.voicestorm.viewpost.MediaDisplayInfo;
import com.garlevio.dsapi.v1.BroadcastApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;

import java.util.function.Supplier;

/**
 * One received broadcast (extra BroadcastId). While it asks for an acknowledgement not yet given,
 * back is blocked; the call-to-action gives it. The attachment opens the newsletter or the post.
 */
public class BroadcastDetailFragment extends BaseFragment implements BroadcastDetailView.EventListener {
    public static final String FRAGMENT_TAG = BroadcastDetailFragment.class.getName();
    static final String EXTRA_BROADCAST_ID = "com.garlevio.android.voicestorm.BroadcastId";

    BroadcastDetailBinding binding;
    DsApiUserNotification broadcast;

    /**
     * The arguments should carry EXTRA_BROADCAST_ID as a long; without it, broadcastId falls back
     * to -1.
     */
    public static BroadcastDetailFragment newInstance(Bundle extras) {
        BroadcastDetailFragment fragment = new BroadcastDetailFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BroadcastDetailBinding.inflate(inflater, container, false);
        detailView().setEventListener(this);
        // The fetch starts with each new view, so a re-created view loads the broadcast again.
        fetchBroadcast();
        return binding.getRoot();
    }

    private BroadcastDetailView detailView() {
        return binding.broadcastDetailView.getRoot();
    }

    private long broadcastId() {
        return getArgs().getLong(EXTRA_BROADCAST_ID, -1);
    }

    @CallbackKeep
    private void fetchBroadcast() {
        // The name given to run must stay equal to this method's name, because the retry offered
        // on failure is built from that string.
        run(() -> BroadcastApi.getBroadcast(broadcastId()), "fetchBroadcast");
    }

    @CallbackKeep
    private void acknowledge() {
        run(() -> BroadcastApi.acknowledgeBroadcast(broadcastId()), "acknowledge");
    }

    /** Shows the broadcast the call answers; a failure offers to retry the named method. */
    private void run(Supplier<DsApiResponse<DsApiUserNotification>> call, String retryMethod) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUserNotification>() {
            @Override
            public DsApiResponse<DsApiUserNotification> request() {
                return call.get();
            }

            @Override
            protected void onComplete(boolean success) {
                // Once the fragment is detached there is no activity to show a result or an error
                // in, so the outcome of the job is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (success) {
                    // After acknowledge, this is the updated broadcast, so show runs again and the
                    // back rule is worked out anew from it.
                    show(getResponse().result);
                } else {
                    handleError(true, null, createCallback(retryMethod), getResponse().error);
                }
            }
        });
    }

    private void show(DsApiUserNotification result) {
        broadcast = result;
        detailView().bindBroadcast(ArticleBroadcast.create(getContext(), result), new MediaDisplayInfo(result.image, null, null));
        // Back is blocked only while an acknowledgement is required and missing. With requireAck
        // true and acknowledgedDate null, setBackAllowed gets false; once the acknowledged
        // broadcast comes back with a date, it gets true. Other host activities are not told.
        if (getActivity() instanceof ViewBroadcastDetailActivity) {
            ((ViewBroadcastDetailActivity) getActivity()).setBackAllowed(!(result.requireAck && result.acknowledgedDate == null));
        }
    }

    @Override
    public void onCtaClick(View view) {
        // A click when no acknowledgement is pending, or before the fetch has finished, does
        // nothing.
        if (broadcast != null && broadcast.requireAck && broadcast.acknowledgedDate == null) {
            acknowledge();
        }
    }

    @Override
    public void onAttachmentClick(View view) {
        if (broadcast == null) {
            return;
        }
        // A newsletter wins over a post when both are set, and the broadcast id goes along with
        // the newsletter id.
        if (broadcast.newsletterId != null) {
            ActivityNavigator.navigate(getContext(), ActivityNavigator.NavigationTarget.ViewNewsletter, BundleBuilder.create()
                    .putString("BUNDLE_NEWSLETTER_ID", broadcast.newsletterId)
                    .putLong(EXTRA_BROADCAST_ID, broadcast.id)
                    .build());
        } else if (broadcast.post != null) {
            openPost();
        }
    }

    /** Reactions are given on the post's own screen. */
    @Override
    public void onReactionSelected(View view, DsApiEnums.ProviderReactionTypeEnum providerReactionType) {
        openPost();
    }

    private void openPost() {
        // Reads broadcast.post.postId directly, so it needs a loaded broadcast that has a post.
        ActivityNavigator.navigate(getContext(), ActivityNavigator.NavigationTarget.ViewPostFull,
                BundleBuilder.create().putString("com.garlevio.android.voicestorm.PostId", broadcast.post.postId).build());
    }
}
