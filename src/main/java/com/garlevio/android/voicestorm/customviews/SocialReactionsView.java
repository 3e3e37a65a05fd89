package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows the reactions to a post.
 */
public class SocialReactionsView extends android.widget.LinearLayout {

    public SocialReactionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
