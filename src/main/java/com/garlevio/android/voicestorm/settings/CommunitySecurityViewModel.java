/*
 * Holds the community's password rules in LiveData that outlives configuration changes.
 * loadCommunitySecurity queues a background API call, and observers of getCommunitySecurity see
 * the result when it arrives.
 */
package com.garlevio.android.voicestorm.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.UserApi;
import com.garlevio.dsapi.v1.type.DsApiCommunitySecurity;

/**
 * The community's password rules, loaded from the server.
 */
public class CommunitySecurityViewModel extends ViewModel {
    private final MutableLiveData<DsApiCommunitySecurity> communitySecurity = new MutableLiveData<>();

    public LiveData<DsApiCommunitySecurity> getCommunitySecurity() {
        return communitySecurity;
    }

    /** A failed load leaves the rules unset. */
    public void loadCommunitySecurity() {
        // Each call queues a fresh request, and a later success replaces the value observers last
        // saw.
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiCommunitySecurity>() {
            @Override
            public DsApiResponse<DsApiCommunitySecurity> request() {
                return UserApi.getCommunitySecurity();
            }

            @Override
            protected void onSuccess() {
                communitySecurity.setValue(getResponse().result);
            }
        });
    }
}
