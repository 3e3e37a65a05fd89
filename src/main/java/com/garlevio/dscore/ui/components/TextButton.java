/*
 * A plain Button subclass; its (Context, AttributeSet) constructor is the one layout inflation
 * calls.
 */
package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button shown as text.
 */
public class TextButton extends android.widget.Button {

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
