/*
 * A check box that can switch its accessibility description with its checked state.
 * setContentDescriptionForCheckedState captures the current description as the unchecked text,
 * then setChecked picks one of the two on each change.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's check box.
 */
public class DsApiCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {

    public DsApiCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CharSequence checkedDescription;
    private CharSequence uncheckedDescription;

    /** The content description read while checked; the one set before stays for unchecked. */
    public void setContentDescriptionForCheckedState(CharSequence description) {
        // Whatever description is set at the time of the call becomes the unchecked text.
        uncheckedDescription = getContentDescription();
        checkedDescription = description;
        // Applies the right description to the current state at once.
        setChecked(isChecked());
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Without a checked description the view's own description is left alone.
        if (checkedDescription != null) {
            setContentDescription(checked ? checkedDescription : uncheckedDescription);
        }
    }
}
