/*
 * Abstract holder for the bottom text suggestions layout that exposes its root LinearLayout and
 * FrameLayout container as final fields. The protected constructor sets those fields, and the
 * static inflate methods build an instance from fragment_bottom_text_suggestions.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class BottomTextSuggestionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    protected BottomTextSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, FrameLayout container,
            DsTextView cancel) {
        // The local field count tells the base class how many observable fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static BottomTextSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomTextSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding, which is cast here.
        return (BottomTextSuggestionsBinding) inflateInternal(inflater, R.layout.fragment_bottom_text_suggestions, root, attachToRoot, bindingComponent);
    }
}
