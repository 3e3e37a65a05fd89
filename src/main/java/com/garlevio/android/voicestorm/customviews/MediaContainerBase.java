package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame for a post's media, which never grows taller than two thirds of the screen.
 */
public class MediaContainerBase extends FrameLayout {
    private DialogListenerBase.Callback dialogCallback;

    public MediaContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return getResources().getDisplayMetrics().heightPixels * 2 / 3;
    }

    public void setDialogCallback(DialogListenerBase.Callback callback) {
        this.dialogCallback = callback;
    }
}
