package com.garlevio.android.voicestorm.analytics;

/**
 * Keeps the analytics state of the screen shown: refreshed when the feed shows new content.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private long refreshedAt;

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        refreshedAt = System.currentTimeMillis();
    }
}
