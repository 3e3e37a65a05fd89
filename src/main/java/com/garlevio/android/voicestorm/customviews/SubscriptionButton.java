/*
 * A Button that holds a subscribed flag and keeps its label in step with it. setIsSubscribed is
 * the only place either changes, and both the constructor and toggle go through it.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.garlevio.enterprise.sutter.R;

/**
 * Subscribes to or unsubscribes from a category; its text follows the state.
 */
public class SubscriptionButton extends android.widget.Button {
    private boolean subscribed;

    public SubscriptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts unsubscribed, so the subscribe label shows before any state is set.
        setIsSubscribed(false);
    }

    public void setIsSubscribed(boolean isSubscribed) {
        subscribed = isSubscribed;
        // The label shows the opposite of the current state: subscribed shows the unsubscribe
        // string.
        setText(subscribed ? R.string.category_unsubscribe : R.string.category_subscribe);
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void toggle() {
        setIsSubscribed(!subscribed);
    }
}
