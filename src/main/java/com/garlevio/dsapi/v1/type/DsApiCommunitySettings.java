package com.garlevio.dsapi.v1.type;

/**
 * The feature switches of a community.
 */
public class DsApiCommunitySettings {
    public boolean enableMemberToMemberMessages;
    public boolean enableNativeMobileSharing;
    public String reportPostEmail;
    public boolean enableMobileManagerContentCreation;
    public boolean enableDivisions;
    public boolean enableEmailFeatures;
    public boolean enableMobileApps;
    public boolean enableSms;
    public FacebookMessengerConfig facebookMessengerConfig = new FacebookMessengerConfig();
    public boolean enableEditProfileImage;
    public boolean enableShareCapping;
    /** "#RRGGBB", or null. */
    public String brandColor;

    public static class FacebookMessengerConfig {
        public boolean isEnabled;
    }
}
