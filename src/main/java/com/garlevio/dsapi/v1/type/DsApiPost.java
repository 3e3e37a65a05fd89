/*
 * Carries one post: its text and links, author and creator, media, images and gallery, documents,
 * statistics, an optional survey, dates, and the user's flags and rights on it. Search results
 * also fill matches. Four enum fields are private and read through getters only. postType stays a
 * raw String, and getPostType turns it into an ArticleTypeEnum anew on each call, so nothing
 * caches the result.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DsApiPost {
    public String postId;
    public String title;
    public String description;
    public String content;
    public String tagLine;
    public String provider;
    public String permaLink;
    public String cleanPermaLink;
    public String suggestedShareText;
    public List<String> suggestedShareTextList;
    public String creatorComments;
    public String postType;
    public DsApiPostAuthor author;
    public DsApiUserOverview creatorInfo;
    public Map<String, DsApiImageInfo> images;
    /**
     * Each gallery entry is its own map of images, in the same form as images.
     */
    public List<Map<String, DsApiImageInfo>> imageGallery;
    public DsApiPostMedia media;
    /** Search results only: where the query matched, by MatchTypeEnum name. */
    public Map<String, DsApiMatchRegion> matches;
    public List<DsApiPostLink> links;
    public List<DsApiCategoryOverview> categories;
    public List<DsApiDocumentInfo> documents;
    /**
     * Holds DsApiPostComment entries, the messages the post was shared with, one per channel.
     */
    public List<DsApiPostComment> socialComments;
    public DsApiPostStatistics statistics;
    public DsApiSurveyWithAnswers survey;
    public long surveyId;
    public int sharePoints;
    public Date publishDate;
    public Date startDate;
    public Date eventStartDate;
    public boolean pinned;
    public boolean sharable;
    public boolean shareImagesOnly;
    public boolean isSocialPost;
    public boolean isLiveStream;
    public boolean isBookmarkedByUser;
    public boolean isLikedByUser;
    public boolean isCommentedByUser;
    public boolean isSharedByUser;
    public boolean userLikeable;
    public boolean userCommentable;
    public boolean userShareable;
    public boolean internalDiscussionsEnabled;

    /**
     * These four are private with getters only, so callers can read them but never assign them.
     */
    private DsApiEnums.ApprovalStateEnum approvalState;
    private DsApiEnums.DisplayModeEnum displayMode;
    private DsApiEnums.LiveStreamStateEnum liveStreamState;
    private DsApiEnums.ArticleBylineTypeEnum postBylineType;

    // postType stays a String for callers that pass it on; this is its enum.
    public DsApiEnums.ArticleTypeEnum getPostType() {
        try {
            // valueOf takes only an exact constant name. "Survey" gives Survey, while "survey" or
            // any other name throws and the catch returns null. A null postType returns null
            // without calling valueOf.
            return postType != null ? DsApiEnums.ArticleTypeEnum.valueOf(postType) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public DsApiEnums.ApprovalStateEnum getApprovalState() {
        return approvalState;
    }

    public DsApiEnums.DisplayModeEnum getDisplayMode() {
        return displayMode;
    }

    public DsApiEnums.LiveStreamStateEnum getLiveStreamState() {
        return liveStreamState;
    }

    public DsApiEnums.ArticleBylineTypeEnum getPostBylineType() {
        return postBylineType;
    }
}
