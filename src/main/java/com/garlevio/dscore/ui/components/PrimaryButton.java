/*
 * A plain Button subclass; its (Context, AttributeSet) constructor is the one layout inflation
 * calls.
 */
package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main action button.
 */
public class PrimaryButton extends android.widget.Button {

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
