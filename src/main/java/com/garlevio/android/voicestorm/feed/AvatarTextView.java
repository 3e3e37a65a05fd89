package com.garlevio.android.voicestorm.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text with the user's avatar.
 */
public class AvatarTextView extends android.widget.TextView {

    public AvatarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
