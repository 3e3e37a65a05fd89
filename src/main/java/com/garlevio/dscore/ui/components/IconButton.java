package com.garlevio.dscore.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button shown as an icon.
 */
public class IconButton extends android.widget.ImageButton {

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
