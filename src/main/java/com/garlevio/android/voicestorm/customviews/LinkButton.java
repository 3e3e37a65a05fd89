package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button that opens a link.
 */
public class LinkButton extends android.widget.Button {

    public LinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
