package com.garlevio.android.voicestorm.imagequickpoll;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A quick poll whose options are images.
 */
public class ImageQuickPollView extends android.widget.LinearLayout {

    public ImageQuickPollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
