/*
 * A plain Button subclass; its (Context, AttributeSet) constructor is the one layout inflation
 * calls.
 */
package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second action button.
 */
public class SecondaryButton extends android.widget.Button {

    public SecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
