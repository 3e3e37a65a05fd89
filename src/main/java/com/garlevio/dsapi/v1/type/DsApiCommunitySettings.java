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
    /** Whether new posts need categories or tags; null when they are optional. */
    public DsApiEnums.AllowOrRequireEnum submitCategoryRequirement;
    public DsApiEnums.AllowOrRequireEnum submitTagsRequirement;
    /** Managers post to channels rather than with tags. */
    public boolean enableChannels;
    /** The ways besides connected channels a post may be shared (e-mail, link, apps). */
    public java.util.List<DsApiOtherSharingOptionConfig> otherSharingOptions;
    public boolean enableHomeTab;
    /** White toolbar and status bar instead of the brand colour. */
    public boolean whiteTheme;
    /** Members can sign in through the community's single sign-on page; enforceSso: only that way. */
    public boolean enableSso;
    public boolean enforceSso;
    /** Members may like posts and comments; enableCommentModeration: reply to, edit and delete comments from their menu. */
    public boolean enableLikes;
    public boolean enableCommentModeration;
    /** The custom page shown in each dedicated area (home tab, feed showcase), by page id. */
    public java.util.Map<DsApiEnums.DedicatedAreaEnum, String> dedicatedAreaPages;

    public static class FacebookMessengerConfig {
        public boolean isEnabled;
    }
}
