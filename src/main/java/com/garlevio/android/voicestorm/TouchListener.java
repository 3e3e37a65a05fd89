package com.garlevio.android.voicestorm;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Watches a view's touches for a horizontal swipe (a fling mostly sideways, left to right) and
 * reports it to onSwipe. The touches still reach the view.
 */
public abstract class TouchListener implements View.OnTouchListener {
    private final GestureDetector detector;

    public TouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return e1 != null && e2.getX() > e1.getX() && Math.abs(velocityX) > 2 * Math.abs(velocityY) && onSwipe();
            }
        });
    }

    /** True when the swipe was handled. */
    public abstract boolean onSwipe();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
