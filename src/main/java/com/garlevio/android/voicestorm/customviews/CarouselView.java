package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A carousel of posts.
 */
public class CarouselView extends android.widget.FrameLayout {

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
