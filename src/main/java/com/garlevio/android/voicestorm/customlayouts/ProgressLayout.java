/*
 * FrameLayout that builds its own content in code: a spinner above a text message, in a column
 * centred in the frame. setMessage changes the text at any time, and show and hide switch the
 * whole layout between VISIBLE and GONE, so a hidden layout takes no space.
 */
package com.garlevio.android.voicestorm.customlayouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A layout that shows progress: a spinner over a message, covering the content while shown.
 */
public class ProgressLayout extends android.widget.FrameLayout {
    private final TextView message;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(new ProgressBar(context));
        message = new TextView(context);
        column.addView(message);
        // Wrap-content params with centre gravity keep the column in the middle of the frame,
        // whatever the frame's size.
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
