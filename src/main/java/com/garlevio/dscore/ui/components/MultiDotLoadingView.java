package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A loading indicator of dots.
 */
public class MultiDotLoadingView extends android.widget.LinearLayout {

    public MultiDotLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
