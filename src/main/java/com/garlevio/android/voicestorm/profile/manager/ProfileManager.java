package com.garlevio.android.voicestorm.profile.manager;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.session.SessionManager;
import com.garlevio.dsapi.v1.type.DsApiUser;

/**
 * Keeps the cached record of the signed-in user in step with the server.
 */
public class ProfileManager {

    /** Reloads the user's record in the background when it is the signed-in user. */
    public static void refresh(long userId) {
        if (userId != CurrentUser.getInstance().getUserId()) {
            return;
        }
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiUser>() {
            @Override
            public DsApiResponse<DsApiUser> request() {
                return SessionManager.getInstance(null).loadCurrentUser();
            }
        });
    }
}
