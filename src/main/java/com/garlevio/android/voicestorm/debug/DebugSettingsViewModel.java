package com.garlevio.android.voicestorm.debug;

import androidx.databinding.BaseObservable;

import com.garlevio.dsapi.v1.DsApiSettings;

/**
 * The debug settings screen: the server address and three switches. Each change notifies the
 * bound views (notifyChange, so the binding rereads every field).
 */
public class DebugSettingsViewModel extends BaseObservable {
    private boolean allowInvalidSsl;
    private boolean disableCopyPaste;
    private boolean enableBoxerEmail;

    /** The server the app signs in to and calls. */
    public String getAuthHost() {
        return DsApiSettings.getInstance().getBaseUrl();
    }

    public void setAuthHost(String authHost) {
        DsApiSettings.getInstance().setBaseUrl(authHost);
        notifyChange();
    }

    public boolean isAllowInvalidSsl() {
        return allowInvalidSsl;
    }

    public boolean isDisableCopyPaste() {
        return disableCopyPaste;
    }

    public boolean isEnableBoxerEmail() {
        return enableBoxerEmail;
    }

    public void onAllowInvalidSslClick() {
        allowInvalidSsl = !allowInvalidSsl;
        notifyChange();
    }

    public void onDisableCopyPasteClick() {
        disableCopyPaste = !disableCopyPaste;
        notifyChange();
    }

    public void onEnableBoxerEmailClick() {
        enableBoxerEmail = !enableBoxerEmail;
        notifyChange();
    }
}
