/*
 * FrameLayout subclass with only the XML inflation constructor and no behaviour of its own.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The icon of an award.
 */
public class AwardIconView extends android.widget.FrameLayout {

    public AwardIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
