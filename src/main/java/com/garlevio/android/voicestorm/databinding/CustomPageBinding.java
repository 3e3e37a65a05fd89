/*
 * Abstract holder for the custom page fragment layout that exposes its button, content
 * LinearLayout, NestedScrollView and Toolbar as final fields set once by the protected
 * constructor. The static inflate methods build an instance from fragment_custom_page, with or
 * without an explicit binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class CustomPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton button;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    protected CustomPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton button, LinearLayout content,
            NestedScrollView scrollView, Toolbar toolbar) {
        // The local field count tells the base class how many observable fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.content = content;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_custom_page, attaches it to root only if asked, and
        // returns the binding cast to this type.
        return (CustomPageBinding) inflateInternal(inflater, R.layout.fragment_custom_page, root, attachToRoot, bindingComponent);
    }
}
