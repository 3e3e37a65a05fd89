/*
 * A WebView subclass with only the attribute-set constructor, so layouts can inflate it and
 * nothing else changes.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's web view.
 */
public class CustomWebView extends android.webkit.WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
