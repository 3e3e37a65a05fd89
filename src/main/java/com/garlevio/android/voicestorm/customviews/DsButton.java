package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.content.res.ColorStateList;

/**
 * The app's button.
 */
public class DsButton extends android.widget.Button {

    public DsButton(Context context) {
        super(context);
    }

    public DsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The background tint for a button of the given colour. */
    public static ColorStateList d(Context context, int color) {
        return ColorStateList.valueOf(color);
    }
}
