package com.garlevio.android.voicestorm;

import com.garlevio.enterprise.sutter.R;

/**
 * The attribute sets of the app's custom views, for obtainStyledAttributes.
 */
public class StyleableAttributes {
    /** 0: quickPollActive, 1: quickPollInactive. */
    public static final int[] quickPollButton = R.styleable.QuickPollButton;
    /** 0: android:clickable, 1: autoPlayVideo, 2: allowVideo. */
    public static final int[] MEDIA_VIEW_STYLEABLE = R.styleable.MediaView;
}
