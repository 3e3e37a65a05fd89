/*
 * An ImageView subclass for a post's thumbnail that only forwards the inflation constructor.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The thumbnail image of a post.
 */
public class PostImageThumbnail extends android.widget.ImageView {

    public PostImageThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
