package com.garlevio.android.voicestorm.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of segments to choose from.
 */
public class SegmentView extends android.widget.LinearLayout {

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
