package com.garlevio.android.voicestorm.analytics;

import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;

/**
 * Keeps the analytics state of the screen shown: refreshed when the feed shows new content.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private long refreshedAt;
    /** The post view under way: what PostViewTime records, with its start time as millis. */
    private PostViewTime postView;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        refreshedAt = System.currentTimeMillis();
    }

    /** A post screen started showing the post. */
    public void trackPostViewStart(DsApiPost post, DsApiEnums.UserActivityReasonEnum reason, String activityId) {
        postView = new PostViewTime(post != null ? post.postId : null, reason, activityId, System.currentTimeMillis());
    }

    /** The post screen stopped: the time it showed the post is recorded. */
    public void trackPostViewStop(DsApiPost post) {
        if (postView != null) {
            Analytics.INSTANCE.track(new PostViewTime(postView.getPostId(), postView.getReason(), postView.getActivityId(),
                    System.currentTimeMillis() - postView.getMillis()));
            postView = null;
        }
    }
}
