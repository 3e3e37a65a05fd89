/*
 * Dims the area of a square view that lies outside the circle inscribed in it. onMeasure gives the
 * height the width's measure spec, so the view is square, and onDraw fills one even-odd path made
 * of the bounds and that circle.
 */
package com.garlevio.android.voicestorm.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Draws the crop frame over an image: the square dimmed outside the circle a profile picture
 * shows.
 */
public class CropOverlayView extends android.view.View {
    private final Paint dim = new Paint();
    private final Path outside = new Path();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 128 of 255 is a half-transparent black.
        dim.setColor(Color.argb(128, 0, 0, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        outside.reset();
        // Under even-odd filling, points inside both the rectangle and the circle are left
        // unfilled, so only the corners outside the circle are dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // A radius of half the width centred at (half, half) touches all four sides because the
        // height equals the width.
        outside.addCircle(half, half, half, Path.Direction.CW);
        canvas.drawPath(outside, dim);
    }
}
