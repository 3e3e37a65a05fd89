package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * A button with numbered states, each with its own background and text colour.
 */
public class DsStateButton extends DsButton {
    private int[] states;
    private Drawable[] drawables;
    private Integer[] colors;
    private int currentState = -1;

    public DsStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStates(int[] states) {
        this.states = states;
    }

    public void setDrawableForStates(Drawable[] drawables) {
        this.drawables = drawables;
    }

    public void setColorForStates(Integer[] colors) {
        this.colors = colors;
    }

    /** Shows the state's background and text colour; states not set up are only recorded. */
    public void setCurrentState(int state) {
        currentState = state;
        for (int i = 0; states != null && i < states.length; i++) {
            if (states[i] == state) {
                if (drawables != null && i < drawables.length) {
                    setBackground(drawables[i]);
                }
                if (colors != null && i < colors.length) {
                    setTextColor(colors[i]);
                }
            }
        }
    }

    public int getCurrentState() {
        return currentState;
    }
}
