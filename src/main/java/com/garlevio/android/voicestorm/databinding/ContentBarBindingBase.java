/*
 * Holds the single SegmentView found in the create_content_bar layout. Callers get the binding
 * from the static inflate methods rather than the constructor. Both inflate overloads end in
 * inflateInternal, which inflates the layout and returns the concrete binding typed as this base
 * class.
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
 * Base binding for R.layout.create_content_bar; CreateContentBarBinding supplies the setters.
 */
public abstract class ContentBarBindingBase extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.feed.SegmentView createContentBar;

    /**
     * Subclasses pass the view they have already located in the inflated layout, and the reference
     * is stored once and never replaced.
     */
    protected ContentBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.feed.SegmentView createContentBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createContentBar = createContentBar;
    }

    @NonNull
    public static ContentBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentBarBindingBase>inflateInternal(inflater, R.layout.create_content_bar, root, attachToRoot, component);
    }
}
