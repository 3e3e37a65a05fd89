/*
 * Subclass of the Material CollapsingToolbarLayout that adds no behaviour beyond the constructor
 * used when inflating from XML.
 */
package com.garlevio.android.voicestorm.customlayouts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's collapsing toolbar.
 */
public class MyCollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    public MyCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
