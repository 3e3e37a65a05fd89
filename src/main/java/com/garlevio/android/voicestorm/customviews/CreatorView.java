package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.text.format.DateUtils;

import android.widget.TextView;

import com.garlevio.dsapi.v1.type.DsApiUserOverview;

import java.util.Date;

/**
 * Shows who created a post and when.
 */
public class CreatorView extends android.widget.LinearLayout {

    private final TextView nameView;
    private final TextView dateView;

    public CreatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        dateView = new TextView(context);
        addView(nameView);
        addView(dateView);
    }

    /** The user who created the post. */
    public void setUserOverview(DsApiUserOverview user) {
        nameView.setText(user.displayName);
    }

    /** When it was created; null hides the date. */
    public void setDate(Date date) {
        dateView.setText(formatDate(date));
        dateView.setVisibility(date == null ? GONE : VISIBLE);
    }

    /** The date as a time relative to now, e.g. "5 minutes ago"; null for no date. */
    public static CharSequence formatDate(Date date) {
        return date == null ? null : DateUtils.getRelativeTimeSpanString(date.getTime());
    }
}
