/*
 * Groups the API's enums as nested types, each listing the values one field of the DsApi types may
 * take. Several of those types keep such a field private behind a getter. Renaming a constant
 * changes which text it matches.
 */
package com.garlevio.dsapi.v1.type;

// Enums of the API; JSON carries each constant by its name.
public class DsApiEnums {
    public enum AllowOrRequireEnum { Disabled, Required }
    public enum ApprovalStateEnum { Published }
    public enum ArticleBylineTypeEnum { Hidden }
    public enum ArticleTypeEnum { Survey, Video }
    public enum BookmarkTypeEnum { Post }
    // Social providers of a post and the sharing channels of DsApiOtherSharingOptionConfig
    public enum ChannelTypeEnum {
        None, Facebook, LinkedIn, Twitter, Instagram, InstagramBusiness, YouTube,
        Email, CutAndPaste, FacebookNative, TwitterNative, XingNative, MobileShareSheet, LinkedInNative
    }
    /**
     * Read through DsApiDiscussionComment.getVisibilityStatus.
     */
    public enum CommentVisibilityStatusEnum { Visible, BlockedByManager }
    /**
     * Read through DsApiConversationSummary.getConversationType.
     */
    public enum ConversationTypeEnum { ManagerToMember, MemberToMember }
    public enum CustomLinkTypeEnum { QuickLinks }
    public enum DedicatedAreaEnum { MobileFeedShowcase, MobileHomeTab }
    /**
     * DisplayModeEnum is used by both DsApiCustomLink and DsApiPost.
     */
    public enum DisplayModeEnum { DisplayInApp, OpenExternally, Popup }
    /**
     * _3G starts with an underscore because a Java identifier cannot begin with a digit.
     */
    public enum LiveStreamConnectionType { _3G, LTE, WiFi }
    public enum LiveStreamStateEnum { Running }
    /**
     * Its constant names are the keys of DsApiPost.matches.
     */
    public enum MatchTypeEnum { PostTitle, PostDescription }
    /**
     * Declares no constants, so a field of this type can hold only null.
     */
    public enum MediaViewEventTypeEnum { }
    /**
     * Its three scopes share their names with the three counts of DsApiUserOrgReportCounts.
     */
    public enum OrganizationalSearchTypeEnum { DirectReports, ExtendedReports, FullOrganization }
    public enum ProviderReactionTypeEnum { }
    public enum RegistrationPrivacyTypeEnum { Public, Private }
    public enum ShortUrlTypeEnum { Email, ShareSheet, CutAndPaste }
    /**
     * Finished is the only constant, so a status of this type is either Finished or null.
     */
    public enum SurveyStatusEnum { Finished }
    public enum TrendingTypeEnum { }
    public enum UserActivityReasonEnum { Organic }
    public enum UserActivitySourceEnum { Android }
    // Ordinal order matches R.array.notification_priority.
    public enum UserNotificationPriorityEnum { Low, Normal, Urgent }
}
