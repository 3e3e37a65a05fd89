/*
 * A plain EditText subclass; its (Context, AttributeSet) constructor is the one layout inflation
 * calls.
 */
package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text input field.
 */
public class TextInput extends android.widget.EditText {

    public TextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
