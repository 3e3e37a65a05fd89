/*
 * Runs the e-mail verification, PIN resend and address deletion API calls from one retained,
 * view-less fragment. Each public method wraps its UserApi call in a Request lambda and passes it
 * to run. run queues a background job and gives the callback the response once the job completes,
 * whether or not it succeeded.
 */
package com.garlevio.android.voicestorm.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.UserApi;

/**
 * The e-mail address calls of the e-mail setting: verify with a PIN, resend the PIN, delete the
 * address. A retained fragment without a view; each callback gets the call's response.
 */
public class EmailDialog extends Fragment {
    private static final String TAG = EmailDialog.class.getName();

    public static EmailDialog getOrAddInstance(FragmentManager fm) {
        EmailDialog dialog = (EmailDialog) fm.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new EmailDialog();
            // commitNow attaches it at once, so repeated calls on the same screen reuse this one
            // instance.
            fm.beginTransaction().add(dialog, TAG).commitNow();
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained so a job that finishes after a rotation reports through the new activity.
        setRetainInstance(true);
    }

    public void verifyEmail(long userId, String pin, Callback callback) {
        run(() -> UserApi.verifyEmail(userId, pin), callback);
    }

    public void resendVerification(long userId, String email, Callback callback) {
        run(() -> UserApi.resendEmailVerification(userId, email), callback);
    }

    public void deleteEmail(long userId, Callback callback) {
        run(() -> UserApi.deleteEmail(userId), callback);
    }

    /**
     * Lets the three calls, whose responses carry different result types, share one job body.
     */
    private interface Request {
        DsApiResponse<?> send();
    }

    private void run(Request request, Callback callback) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<Object>() {
            @SuppressWarnings("unchecked")
            @Override
            public DsApiResponse<Object> request() {
                // The result type is erased to Object because the callback only sees the response.
                return (DsApiResponse<Object>) request.send();
            }

            @Override
            protected void onComplete(boolean success) {
                callback.onResult(getActivity(), getResponse());
            }
        });
    }
}
