package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows a custom page.
 */
public class CustomPageView extends android.widget.FrameLayout {

    public CustomPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
