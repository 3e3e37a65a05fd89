package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garlevio.android.voicestorm.MediaEventTracker;

/**
 * A frame for a post's media, which never grows taller than two thirds of the screen.
 */
public class MediaContainerBase extends FrameLayout {
    private DialogListenerBase.Callback dialogCallback;
    private MediaEventTracker eventTracker;

    public MediaContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return getResources().getDisplayMetrics().heightPixels * 2 / 3;
    }

    public void setDialogCallback(DialogListenerBase.Callback callback) {
        this.dialogCallback = callback;
    }

    /** Told of what happens to the media (MediaViewEventTypeEnum names no event yet). */
    public void setEventTracker(MediaEventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}
