package com.garlevio.android.voicestorm.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Draws the crop frame over an image.
 */
public class CropOverlayView extends android.view.View {

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
