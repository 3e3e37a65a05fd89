package com.garlevio.android.voicestorm.settings;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Takes a PIN.
 */
public class PinEntryView extends android.widget.EditText {

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
