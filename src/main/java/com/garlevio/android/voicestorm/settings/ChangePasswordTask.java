/*
 * Runs the password-change API call from a view-less fragment that survives configuration changes.
 * getInstance finds or attaches the single tagged instance, and changePassword queues a background
 * job. When the job completes, it hands the response to the caller's callback together with
 * whatever activity the fragment is attached to at that moment.
 */
package com.garlevio.android.voicestorm.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.Callback;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.UserApi;
import com.garlevio.dsapi.v1.type.DsApiUser;

/**
 * Changes the user's password. A retained fragment without a view, so the answer reaches the
 * callback after a rotation.
 */
public class ChangePasswordTask extends Fragment {
    private static final String TAG = ChangePasswordTask.class.getName();

    public static ChangePasswordTask getInstance(FragmentManager fm) {
        ChangePasswordTask task = (ChangePasswordTask) fm.findFragmentByTag(TAG);
        if (task == null) {
            task = new ChangePasswordTask();
            // commitNow attaches the fragment before returning, so a second getInstance call finds
            // it by tag instead of adding another.
            fm.beginTransaction().add(task, TAG).commitNow();
        }
        return task;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance through recreation, so getActivity in the job's completion yields
        // the new activity.
        setRetainInstance(true);
    }

    /** The callback gets the response; on success the cached user is the server's copy. */
    public void changePassword(Context context, String oldPassword, String newPassword, Callback callback) {
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUser>(context) {
            @Override
            public DsApiResponse<DsApiUser> request() {
                return UserApi.changePassword(oldPassword, newPassword);
            }

            @Override
            protected void onSuccess() {
                CurrentUser.getInstance().updateUser(getResponse().result);
            }

            @Override
            protected void onComplete(boolean success) {
                // Runs whether or not the call succeeded; getActivity is null if the fragment is
                // detached at that moment.
                callback.onResult(getActivity(), getResponse());
            }
        });
    }
}
