/*
 * Runs the current user's profile requests as background jobs and reports each outcome to a
 * Callback together with the fragment's activity. The controller is a view-less fragment kept
 * across configuration changes by setRetainInstance, so getActivity in the completion handlers
 * returns the activity attached when the job finishes. refreshUser reloads the user through
 * SessionManager; updateUser saves and, on success, copies the server's user into CurrentUser.
 * uploadImage reads the picture from a content URI, decodes it for the caller and sends it
 * Base64-encoded.
 */
package com.garlevio.android.voicestorm.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiError;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.UserApi;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The current user's record on the server: reload it, save it, upload a new picture. A retained
 * fragment without a view, found or added through FACTORY.
 */
public class ProfileController extends Fragment {
    /**
     * Tag under which FACTORY looks up and adds the single controller in a fragment manager.
     */
    private static final String TAG = ProfileController.class.getName();

    public static final Factory FACTORY = new Factory();

    public static class Factory {
        public ProfileController getOrAddInstance(FragmentManager fm) {
            // Reuses a controller already added, such as one retained over a rotation, so jobs in
            // flight keep reporting through it.
            ProfileController controller = (ProfileController) fm.findFragmentByTag(TAG);
            if (controller == null) {
                controller = new ProfileController();
                // commitNow adds it synchronously, so a second call right after finds it by tag
                // instead of adding another.
                fm.beginTransaction().add(controller, TAG).commitNow();
            }
            return controller;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps this instance, and the jobs it started, across activity re-creation.
        setRetainInstance(true);
    }

    /** Reloads the current user into CurrentUser; the callback gets the response. */
    public void refreshUser(Callback callback) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUser>() {
            @Override
            public DsApiResponse<DsApiUser> request() {
                return SessionManager.getInstance(null).loadCurrentUser();
            }

            @Override
            protected void onComplete(boolean success) {
                // Called on success and on failure alike; the callback tells them apart from the
                // response.
                callback.onResult(getActivity(), getResponse());
            }
        });
    }

    /** Saves the user; with sendVerification a changed e-mail address gets a PIN by e-mail. */
    public void updateUser(DsApiUser user, boolean sendVerification, Callback callback) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUser>() {
            @Override
            public DsApiResponse<DsApiUser> request() {
                return UserApi.updateUser(user, sendVerification);
            }

            @Override
            protected void onComplete(boolean success) {
                if (success) {
                    // Only a successful save changes CurrentUser; on failure the local copy stays
                    // as it was.
                    CurrentUser.getInstance().updateUser(getResponse().result);
                }
                callback.onResult(getActivity(), getResponse());
            }
        });
    }

    /** Uploads the image as the user's picture; the callback gets the image (null if unreadable) and the response. */
    public void uploadImage(Context context, Uri uri, Callback callback) {
        Context app = context.getApplicationContext();
        // One-element array so the background request can hand the decoded bitmap to onComplete.
        Bitmap[] image = new Bitmap[1];
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSuccess>() {
            @Override
            public DsApiResponse<DsApiSuccess> request() {
                byte[] data;
                // Any exception while opening or reading the URI becomes a bad_image failure
                // response, and nothing is uploaded.
                try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Copies the whole stream 8192 bytes at a time until read reports the end of
                    // the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    data = out.toByteArray();
                } catch (IOException | RuntimeException e) {
                    return DsApiResponse.failure(new DsApiError("bad_image", e.getMessage()));
                }
                // Decoding only supplies the bitmap for the callback; image[0] stays null when the
                // bytes are not a decodable image, yet the raw bytes are still uploaded.
                image[0] = BitmapFactory.decodeByteArray(data, 0, data.length);
                // NO_WRAP keeps the Base64 text on a single line without line breaks.
                return UserApi.uploadProfilePicture(Base64.encodeToString(data, Base64.NO_WRAP));
            }

            @Override
            protected void onComplete(boolean success) {
                // The bitmap is null when reading or decoding failed.
                callback.invoke(getActivity(), image[0], getResponse());
            }
        });
    }
}
