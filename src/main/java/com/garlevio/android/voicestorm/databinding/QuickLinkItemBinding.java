/*
 * Holds the container, icon and label views of one quick-link item and inflates
 * R.layout.item_quick_link through data binding. A subclass passes the found views to the
 * protected constructor, which stores them in final fields so callers can set the icon and the
 * label text directly.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class QuickLinkItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final DsTextView labelView;

    /**
     * binding is passed straight to ViewDataBinding as its count of observed local fields.
     */
    protected QuickLinkItemBinding(Object dataBinding, View root, int binding, LinearLayout container, ImageView icon, DsTextView labelView) {
        super(dataBinding, root, binding);
        this.container = container;
        this.icon = icon;
        this.labelView = labelView;
    }

    @NonNull
    public static QuickLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuickLinkItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The binding built for this layout must be a QuickLinkItemBinding subclass, or the cast
        // throws ClassCastException.
        return (QuickLinkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_quick_link, parent, attachToParent, dataBindingComponent);
    }
}
