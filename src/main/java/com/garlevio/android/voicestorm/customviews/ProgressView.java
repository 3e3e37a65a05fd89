/*
 * A plain ProgressBar subclass with no behaviour of its own; the constructor only passes the
 * context and XML attributes up.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A progress indicator.
 */
public class ProgressView extends android.widget.ProgressBar {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
