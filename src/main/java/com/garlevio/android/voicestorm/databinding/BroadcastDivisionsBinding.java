/*
 * Declares the data-binding contract for the broadcast_divisions layout: three view references
 * fixed at construction and one bindable fragment variable whose setter a concrete subclass
 * implements. Callers get an instance through inflate, which goes through DataBindingUtil, so the
 * concrete binding registered for the layout is what comes back, typed as this base class.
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
 * Base binding for R.layout.broadcast_divisions; BroadcastDivisionsBinding2 supplies the setters.
 */
public abstract class BroadcastDivisionsBinding extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView nextButton;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DivisionsView divisionsView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView summaryText;

    /**
     * Fragment that the layout's expressions read; this class only declares it, and setBroadcast,
     * implemented in the subclass, is the declared way to assign it.
     */
    @Bindable
    protected com.garlevio.android.voicestorm.broadcast.BroadcastSelectDivisionFragment broadcast;

    protected BroadcastDivisionsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView nextButton, com.garlevio.android.voicestorm.customviews.DivisionsView divisionsView, com.garlevio.android.voicestorm.customviews.DsTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.divisionsView = divisionsView;
        this.summaryText = summaryText;
    }

    public abstract void setBroadcast(@Nullable com.garlevio.android.voicestorm.broadcast.BroadcastSelectDivisionFragment broadcast);

    /**
     * Passes DataBindingUtil's default component on, so a component installed there with
     * setDefaultComponent also applies to this layout.
     */
    @NonNull
    public static BroadcastDivisionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater rules: when true, root must be non-null and the inflated
     * tree is added to it.
     */
    @Deprecated
    @NonNull
    public static BroadcastDivisionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BroadcastDivisionsBinding>inflateInternal(inflater, R.layout.broadcast_divisions, root, attachToRoot, component);
    }
}
