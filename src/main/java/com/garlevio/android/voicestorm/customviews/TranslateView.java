package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Offers the translation of a post.
 */
public class TranslateView extends android.widget.LinearLayout {

    public TranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
