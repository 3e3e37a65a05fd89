/*
 * An ImageView that adds nothing; its two-argument constructor is the one layout inflation calls.
 */
package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows a logo.
 */
public class LogoView extends android.widget.ImageView {

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
