/*
 * Forwards media view events for one held item to a single listener, passing the tracker itself so
 * the listener can read the item back, while a static helper separately records a media-viewed
 * event on the shared analytics instance.
 */
package com.garlevio.android.voicestorm;

import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.MediaViewed;
import com.garlevio.dsapi.v1.type.DsApiEnums;

/**
 * Tells its listener what happens to the media of one item (a post), and records media events.
 */
public class MediaEventTracker {

    public interface Listener {
        void onMediaViewEvent(MediaEventTracker tracker, DsApiEnums.MediaViewEventTypeEnum eventType);
    }

    private final Listener listener;
    /**
     * Null until setItem is called; listeners read it through getItem.
     */
    private Object item;

    public MediaEventTracker(Listener listener) {
        this.listener = listener;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void onEvent(DsApiEnums.MediaViewEventTypeEnum eventType) {
        // A null listener from the constructor throws here.
        listener.onMediaViewEvent(this, eventType);
    }

    public static void track(DsApiEnums.MediaViewEventTypeEnum eventType, String postId,
                             DsApiEnums.UserActivityReasonEnum reason, String activityId) {
        // Uses no tracker state; the caller passes the post id directly.
        Analytics.INSTANCE.track(new MediaViewed(eventType, postId, reason, activityId));
    }
}
