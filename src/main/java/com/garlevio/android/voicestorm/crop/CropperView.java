package com.garlevio.android.voicestorm.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows the image being cropped.
 */
public class CropperView extends android.widget.ImageView {

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
