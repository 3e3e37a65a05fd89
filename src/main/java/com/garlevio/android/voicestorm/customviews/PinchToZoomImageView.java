/*
 * An image view that feeds every touch to a scale detector and, when no pinch is in progress, to a
 * gesture detector. Pinches change a single uniform scale, clamped to 1x to 5x, and drags move the
 * view by translation only while zoomed. On the first layout after an initial rectangle is given,
 * the view is placed and scaled to that rectangle, then animated back to its own bounds.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that two fingers zoom (1x to 5x) and one finger drags while zoomed. A tap clicks it.
 * Given an initial position, it grows from that rectangle to its own place when first laid out.
 */
public class PinchToZoomImageView extends AppCompatImageView {
    /**
     * Upper bound of the zoom; 1x is the lower bound.
     */
    private static final float MAX_SCALE = 5f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Current zoom; every change goes through setScale.
     */
    private float scale = 1f;
    @Nullable
    private Rect initialPosition;

    public PinchToZoomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Relative to the current zoom: scale 2 with factor 1.5 becomes 3.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At 1x a drag does nothing. dx and dy are the previous point minus the current
                // one, so subtracting them moves the image with the finger.
                if (scale > 1f) {
                    setTranslationX(getTranslationX() - dx);
                    setTranslationY(getTranslationY() - dy);
                }
                return true;
            }
        });
    }

    /** The on-screen rectangle the image starts from; null shows it in place at once. */
    public void setInitialPosition(@Nullable Rect initialPosition) {
        this.initialPosition = initialPosition;
    }

    private void setScale(float value) {
        // Clamps: 4 times 1.5 is 6, which becomes 5.
        scale = Math.max(1f, Math.min(MAX_SCALE, value));
        setScaleX(scale);
        setScaleY(scale);
        // Back at 1x, any drag offset is removed so the image sits in place again.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width and height must be non-zero because they divide the scale below.
        if (initialPosition != null && getWidth() > 0 && getHeight() > 0) {
            // Pivot at the top-left so scaling keeps the view's corner on the rectangle's corner.
            setPivotX(0);
            setPivotY(0);
            setTranslationX(initialPosition.left - left);
            setTranslationY(initialPosition.top - top);
            // A 100 px wide rectangle over a 400 px wide view starts at scaleX 0.25.
            setScaleX((float) initialPosition.width() / getWidth());
            setScaleY((float) initialPosition.height() / getHeight());
            // Cleared so later layouts do not restart the entry animation.
            initialPosition = null;
            animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                    .withEndAction(() -> {
                        // Restores a centre pivot so later pinches zoom about the middle.
                        setPivotX(getWidth() / 2f);
                        setPivotY(getHeight() / 2f);
                    });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress, two-finger movement is not also read as a drag or tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
