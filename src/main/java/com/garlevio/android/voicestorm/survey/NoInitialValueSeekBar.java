package com.garlevio.android.voicestorm.survey;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A seek bar for a survey answer.
 */
public class NoInitialValueSeekBar extends android.widget.SeekBar {

    public NoInitialValueSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
