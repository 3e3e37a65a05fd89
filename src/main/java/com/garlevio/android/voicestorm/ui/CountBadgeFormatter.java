/*
 * Builds badge drawables that work out their whole look in draw from their current bounds and keep
 * no size of their own, so a badge shows only once a caller has set its bounds.
 */
package com.garlevio.android.voicestorm.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.garlevio.android.voicestorm.VoiceStormApp;

/**
 * Small round badges with a count, laid over avatars.
 */
public class CountBadgeFormatter {

    /** A circle in the app's colour with the text in white, sized to its bounds. */
    public static Drawable createBadge(String text) {
        return new Drawable() {
            private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(@NonNull Canvas canvas) {
                Rect bounds = getBounds();
                // The circle fits the shorter side, so bounds of 48 by 40 give a radius of 20.
                float radius = Math.min(bounds.width(), bounds.height()) / 2f;
                // The primary colour is read on every draw rather than when the badge is created.
                circle.setColor(VoiceStormApp.getPrimaryColor());
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circle);
                label.setColor(0xFFFFFFFF);
                label.setTextAlign(Paint.Align.CENTER);
                label.setTextSize(radius);
                // The text size equals the radius, and the baseline sits a third of the radius
                // below the centre so the digits look centred; with radius 20 the size is 20 and
                // the baseline about 6.7 px below centre.
                canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() + radius / 3, label);
            }

            @Override
            public void setAlpha(int alpha) {
                circle.setAlpha(alpha);
                label.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                circle.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                // Translucent because the corners outside the circle stay clear.
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
