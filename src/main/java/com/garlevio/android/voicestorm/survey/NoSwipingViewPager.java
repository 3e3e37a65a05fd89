/*
 * A ViewPager for survey pages whose only constructor passes the context and XML attributes
 * straight to ViewPager.
 */
package com.garlevio.android.voicestorm.survey;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A view pager for survey pages.
 */
public class NoSwipingViewPager extends androidx.viewpager.widget.ViewPager {

    public NoSwipingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
