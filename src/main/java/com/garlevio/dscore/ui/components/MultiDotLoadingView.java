/*
 * Builds three grey round dots as child views of a LinearLayout and animates their opacity. start
 * gives each dot a repeating fade, delayed by its index, and stop clears every fade.
 */
package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A loading indicator of dots that fade in turn between start() and stop().
 */
public class MultiDotLoadingView extends android.widget.LinearLayout {
    private static final int DOTS = 3;

    public MultiDotLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 10 dp in pixels. On an xhdpi screen (density 2) it is 20 px, so each dot gets 10
        // px side margins.
        int size = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOTS; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFF808080);
            View view = new View(context);
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot on each side, so neighbouring dots sit a full dot apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
    }

    /**
     * Each call builds new animations, and startAnimation replaces any fade already running on a
     * dot.
     */
    public void start() {
        for (int i = 0; i < getChildCount(); i++) {
            Animation fade = new AlphaAnimation(1f, 0.2f);
            fade.setDuration(600);
            // Dot i waits 200 ms times i, so 0, 200 and 400 ms, and the fade moves along the row.
            fade.setStartOffset(200L * i);
            // REVERSE with INFINITE runs 1 to 0.2 and back without end, until stop.
            fade.setRepeatMode(Animation.REVERSE);
            fade.setRepeatCount(Animation.INFINITE);
            getChildAt(i).startAnimation(fade);
        }
    }

    /**
     * clearAnimation drops each fade, so every dot shows its unanimated opacity again.
     */
    public void stop() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
    }
}
