/*
 * An ImageView whose foreground is set from a drawable resource, either as given or as one icon
 * centred at a fixed dp size.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

/**
 * An image view with a foreground (overlay) drawable.
 */
public class ForegroundImageView extends android.widget.ImageView {

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForegroundResource(int resId) {
        // The drawable keeps its own bounds behavior as the foreground.
        setForeground(ContextCompat.getDrawable(getContext(), resId));
    }

    /** Shows the icon centred over the image, sized width x height dp. */
    public void setOverlayIcon(int resId, int width, int height) {
        // dp to pixels: width 25 at density 1.5 is 37.5, which rounds to 38 px.
        float density = getResources().getDisplayMetrics().density;
        // One-layer LayerDrawable so the icon gets its own size and gravity instead of stretching
        // over the image.
        LayerDrawable overlay = new LayerDrawable(new Drawable[] {ContextCompat.getDrawable(getContext(), resId)});
        overlay.setLayerSize(0, Math.round(width * density), Math.round(height * density));
        overlay.setLayerGravity(0, Gravity.CENTER);
        setForeground(overlay);
    }
}
