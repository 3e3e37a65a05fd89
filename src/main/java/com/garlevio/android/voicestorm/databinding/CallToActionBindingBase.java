/*
 * Holds the five views of the call_to_action layout as final fields set once in the constructor
 * and declares no bindable variables, so this class only gives typed access to those views. The
 * inflate pair goes through DataBindingUtil, so the concrete binding registered for the layout is
 * returned.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.call_to_action; CallToActionBinding supplies the setters.
 */
public abstract class CallToActionBindingBase extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView body;

    @NonNull
    public final android.widget.RelativeLayout view0;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsButton callToAction;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView title;

    /**
     * Arguments must arrive in the order the concrete binding passes them; each is stored
     * unchecked, so a swapped pair of same-typed views such as body and title would compile and
     * bind the wrong views.
     */
    protected CallToActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView body, android.widget.RelativeLayout view0, com.garlevio.android.voicestorm.customviews.DsButton callToAction, android.widget.ProgressBar progressBar, com.garlevio.android.voicestorm.customviews.DsTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.view0 = view0;
        this.callToAction = callToAction;
        this.progressBar = progressBar;
        this.title = title;
    }

    /**
     * Shorthand for the four-argument inflate with DataBindingUtil's default component.
     */
    @NonNull
    public static CallToActionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet it is the path the three-argument form takes; inflateInternal
     * inflates R.layout.call_to_action and returns the binding registered for it.
     */
    @Deprecated
    @NonNull
    public static CallToActionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CallToActionBindingBase>inflateInternal(inflater, R.layout.call_to_action, root, attachToRoot, component);
    }
}
