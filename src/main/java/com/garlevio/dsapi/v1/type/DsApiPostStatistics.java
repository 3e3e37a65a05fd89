/*
 * Counts of a post's likes, comments, shares, views, clicks, impressions and reactions; DsApiUser
 * reuses this type.
 */
package com.garlevio.dsapi.v1.type;

public class DsApiPostStatistics {
    public long likeCount;
    public long commentCount;
    public long shareCount;
    public long viewedCount;
    public long clickCount;
    public long impressionCount;
    public long reactionCount;
}
