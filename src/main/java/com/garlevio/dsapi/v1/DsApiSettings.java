package com.garlevio.dsapi.v1;

import com.garlevio.dsapi.v1.type.DsApiCommunitySettings;

/**
 * Client settings: the address of the API server, and the settings of the current community.
 */
public class DsApiSettings {
    private static final DsApiSettings INSTANCE = new DsApiSettings();

    private String baseUrl;

    public static DsApiSettings getInstance() {
        return INSTANCE;
    }

    /** Base URL every call is posted under, e.g. http://127.0.0.1:8080 in tests. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public DsApiCommunitySettings getSettings() {
        return CommunityManager.getInstance().getSettings();
    }
}
