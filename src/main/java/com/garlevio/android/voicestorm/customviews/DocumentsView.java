package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lists the documents attached to a post.
 */
public class DocumentsView extends android.widget.LinearLayout {

    public DocumentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
