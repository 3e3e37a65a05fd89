/*
 * A TextView subclass plus a static helper that colours any TextView with the theme's colorAccent.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * The app's text view.
 */
public class DsTextView extends android.widget.TextView {

    public DsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives a text view the theme's accent colour. */
    public static void setAccentColor(View view) {
        TypedValue value = new TypedValue();
        // Views that are not TextViews, or themes without colorAccent, are left unchanged; with
        // resolveRefs true, value.data holds the resolved colour.
        if (view instanceof TextView
                && view.getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            ((TextView) view).setTextColor(value.data);
        }
    }
}
