package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.text.format.DateUtils;

import java.util.Date;

/**
 * Shows who created a post and when.
 */
public class CreatorView extends android.widget.LinearLayout {

    public CreatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The date as a time relative to now, e.g. "5 minutes ago"; null for no date. */
    public static CharSequence formatDate(Date date) {
        return date == null ? null : DateUtils.getRelativeTimeSpanString(date.getTime());
    }
}
