/*
 * EditText restricted to digits and capped at PIN_LENGTH characters, which reports the text to a
 * listener each time an edit leaves it exactly that long.
 */
package com.garlevio.android.voicestorm.settings;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Takes a PIN of PIN_LENGTH digits; the listener gets it as soon as the last digit is typed.
 */
public class PinEntryView extends android.widget.EditText {
    public static final int PIN_LENGTH = 6;

    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    private OnPinEnteredListener listener;

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter drops input past six digits, so the text can reach PIN_LENGTH but
        // never exceed it.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(PIN_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 6 after 12345 gives 123456, and the listener gets it. Deleting a
                // digit and retyping it reports again, while text entered before a listener is set
                // is not reported.
                if (s.length() == PIN_LENGTH && listener != null) {
                    listener.onPinEntered(s.toString());
                }
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.listener = listener;
    }
}
