/*
 * One comment in a post's discussion: its text plain and with entities, creator, dates, reply and
 * like counts, and whether the user liked it.
 */
package com.garlevio.dsapi.v1.type;

import java.util.Date;

public class DsApiDiscussionComment {
    public long commentId;
    public long parentCommentId;
    public String postId;
    public String commentText;
    public String commentTextWithEntities;
    public DsApiUserOverview creatorInfo;
    public Date createdDate;
    public Date modifiedDate;
    public long numberOfReplies;
    public long numberOfLikes;
    public boolean isLikedByUser;

    /**
     * Private with only a getter, so callers can read it but not assign it; it is Visible or
     * BlockedByManager.
     */
    private DsApiEnums.CommentVisibilityStatusEnum visibilityStatus;

    public DsApiEnums.CommentVisibilityStatusEnum getVisibilityStatus() {
        return visibilityStatus;
    }
}
