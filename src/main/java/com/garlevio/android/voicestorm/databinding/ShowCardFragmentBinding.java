/*
 * Declares the binding type for the show-card layout, exposing a title text view and a frame
 * container that a subclass supplies to the constructor. It has no bindable variables; both
 * inflate overloads resolve through inflateInternal with the fragment_show_card layout.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ShowCardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView cardTitle;
    @NonNull
    public final FrameLayout cardContainer;

    protected ShowCardFragmentBinding(Object _bindingComponent, View _root, int localFieldCount, DsTextView cardTitle, FrameLayout cardContainer) {
        super(_bindingComponent, _root, localFieldCount);
        this.cardTitle = cardTitle;
        this.cardContainer = cardContainer;
    }

    @NonNull
    public static ShowCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component from DataBindingUtil, so callers without a
        // component get the same result as the deprecated overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShowCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_card, parent, attachToParent, bindingComponent);
    }
}
