package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows how much of a tweet's length is used.
 */
public class TwitterCharProgressView extends android.widget.ProgressBar {

    public TwitterCharProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
