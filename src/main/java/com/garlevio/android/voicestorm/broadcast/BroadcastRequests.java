/*
 * Runs the broadcast compose screens' server calls as background jobs from a headless fragment
 * that survives activity re-creation. getInstance returns the instance registered under TAG in the
 * given manager, adding one when none is found. Each request method wraps one or more BroadcastApi
 * calls in an ApiRequestTask and, on completion, invokes the caller's FragmentCallback with the
 * current activity and the results. sendBroadcast first uploads the chosen image, then sends with
 * the uploaded URL, collecting both responses in a BroadcastResult.
 */
package com.garlevio.android.voicestorm.broadcast;

import android.content.ContentResolver;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.FragmentCallback;
import com.garlevio.dsapi.v1.BroadcastApi;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiDivisions;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.dsapi.v1.type.DsApiTypeAhead;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.garlevio.dsapi.v1.type.DsApiUserPermissionsInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The compose steps' API calls. A retained fragment without a view, so a result reaches the
 * callback's fragment in the activity current when the call ends.
 */
public class BroadcastRequests extends Fragment {
    private static final String TAG = BroadcastRequests.class.getName();

    /** The send's answer; response is null when the image upload (secondaryResponse) failed. */
    public static class BroadcastResult {
        /**
         * The send response as the task reports it at completion.
         */
        public DsApiResponse<?> response;
        /**
         * The image upload response; it stays null when no image was chosen.
         */
        public DsApiResponse<?> secondaryResponse;
        public BroadcastComposeHelper.PostBroadcastParams params;
    }

    public static BroadcastRequests getInstance(FragmentManager fm) {
        // Looking up by TAG first keeps one instance per fragment manager, including the one
        // retained from before a re-creation.
        BroadcastRequests requests = (BroadcastRequests) fm.findFragmentByTag(TAG);
        if (requests == null) {
            requests = new BroadcastRequests();
            fm.beginTransaction().add(requests, TAG).commit();
        }
        return requests;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so a job that finishes after a rotation calls back through getActivity() with
        // the new activity rather than the destroyed one.
        setRetainInstance(true);
    }

    /** Calls back (query, results); results is null when the search failed. */
    public void searchReportingManagers(String query, FragmentCallback callback) {
        run(new ApiRequestTask<DsApiTypeAhead>() {
            @Override
            public DsApiResponse<DsApiTypeAhead> request() {
                return BroadcastApi.searchReportingManagers(query);
            }

            @Override
            protected void onComplete(boolean success) {
                // The query comes back with the results so the caller can tell which search they
                // answer.
                callback.invoke(getActivity(), query, success ? getResponse().result.results : null);
            }
        });
    }

    /** Calls back (query, response). */
    public void searchRecipients(List<Long> divisionIds, String query, FragmentCallback callback) {
        run(new ApiRequestTask<DsApiTypeAhead>() {
            @Override
            public DsApiResponse<DsApiTypeAhead> request() {
                return BroadcastApi.searchRecipients(divisionIds, query);
            }

            @Override
            protected void onComplete(boolean success) {
                callback.invoke(getActivity(), query, getResponse());
            }
        });
    }

    /** Calls back (permissions response, divisions response). */
    public void fetchManagedDivisions(FragmentCallback callback) {
        run(new ApiRequestTask<DsApiDivisions>() {
            DsApiResponse<DsApiUserPermissionsInfo> permissions;

            @Override
            public DsApiResponse<DsApiDivisions> request() {
                // Both calls run one after the other on the job's thread. permissions is kept in a
                // field of the task so onComplete can pass it along, and success reflects only the
                // divisions call.
                permissions = BroadcastApi.getUserPermissionsInfo();
                return BroadcastApi.getDivisions();
            }

            @Override
            protected void onComplete(boolean success) {
                callback.invoke(getActivity(), permissions, getResponse());
            }
        });
    }

    /** Uploads the image, if any, then sends; calls back (BroadcastResult). */
    public void sendBroadcast(BroadcastComposeHelper.PostBroadcastParams params, FragmentCallback callback) {
        // Built before the job so that params travel with the result; the job fills
        // secondaryResponse while it runs and response on completion.
        BroadcastResult result = new BroadcastResult();
        result.params = params;
        run(new ApiRequestTask<DsApiUserNotification>() {
            @Override
            public DsApiResponse<DsApiUserNotification> request() {
                String imageUrl = null;
                if (params.imageUri != null) {
                    DsApiResponse<DsApiImageInfo> upload = uploadImage(params);
                    result.secondaryResponse = upload;
                    // A failed upload stops the send: the request returns no response, and the
                    // caller finds the reason in secondaryResponse.
                    if (upload.result == null) {
                        return null;
                    }
                    imageUrl = upload.result.url;
                }
                // Sender and manager ids of zero or below are sent as null rather than as the
                // number, e.g. managerId 0 becomes null.
                return BroadcastApi.sendBroadcast(params.headline, params.body, params.getPriority(),
                        params.senderId > 0 ? params.senderId : null, params.requireAck, params.postId, imageUrl,
                        params.searchType, params.managerId > 0 ? params.managerId : null, params.divisionIds,
                        params.getRecipients(), params.channels, params.scheduledDate);
            }

            @Override
            protected void onComplete(boolean success) {
                result.response = getResponse();
                callback.invoke(getActivity(), result);
            }
        });
    }

    private static DsApiResponse<DsApiImageInfo> uploadImage(BroadcastComposeHelper.PostBroadcastParams params) {
        ContentResolver resolver = VoiceStormApp.getAppContext().getContentResolver();
        String mimeType = resolver.getType(params.imageUri);
        try (InputStream in = resolver.openInputStream(params.imageUri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the whole stream into memory; read returns -1 at the end of the stream, which
            // ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // The bytes go as one Base64 string without line breaks; when the resolver reports no
            // type, image/jpeg is assumed.
            return BroadcastApi.uploadBroadcastImage(mimeType != null ? mimeType : "image/jpeg",
                    Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException | RuntimeException e) {
            return DsApiResponse.failure(new DsApiError("image_unreadable", e.getMessage()));
        }
    }

    private void run(ApiRequestTask<?> task) {
        // Queues the task with the app's job manager; the task's request runs in the background
        // and its onComplete follows.
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(task);
    }
}
