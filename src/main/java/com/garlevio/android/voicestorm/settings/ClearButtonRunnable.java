package com.garlevio.android.voicestorm.settings;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;

/**
 * Grows a clear button's touch area by EXTRA px on each side, through its parent's TouchDelegate.
 * Posted to the parent so the button's bounds are laid out when it runs.
 */
public class ClearButtonRunnable implements Runnable {
    private static final int EXTRA = 100;
    private final Button button;
    private final View parent;

    public ClearButtonRunnable(Button button, View parent) {
        this.button = button;
        this.parent = parent;
    }

    @Override
    public void run() {
        Rect area = new Rect();
        button.getHitRect(area);
        area.inset(-EXTRA, -EXTRA);
        parent.setTouchDelegate(new TouchDelegate(area, button));
    }
}
