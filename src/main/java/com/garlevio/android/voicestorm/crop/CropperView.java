package com.garlevio.android.voicestorm.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows the image being cropped in a square, filled from the image's centre: what it shows is
 * what the crop keeps.
 */
public class CropperView extends android.widget.ImageView {

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
