/*
 * Exposes the carousel post item layout's container, image thumbnail and title text view as final
 * fields, and inflates that layout through data binding. The class is abstract: its protected
 * constructor takes views that are already found, and both static inflate methods return the
 * binding the data-binding library builds for R.layout.item_carousel_post, cast to this type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.PostImageThumbnail;
import com.garlevio.enterprise.sutter.R;

public abstract class CarouselPostItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final PostImageThumbnail thumbnail;
    @NonNull
    public final DsTextView titleView;

    /**
     * binding is passed straight to ViewDataBinding as its count of observed local fields.
     */
    protected CarouselPostItemBinding(Object dataBinding, View root, int binding, LinearLayout layoutContainer, PostImageThumbnail thumbnail, DsTextView titleView) {
        super(dataBinding, root, binding);
        this.layoutContainer = layoutContainer;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
    }

    @NonNull
    public static CarouselPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to inflateWithComponent with the default component set on DataBindingUtil, so
        // callers need not supply one.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CarouselPostItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // The cast requires the layout's binding to extend this class; a layout mapped to another
        // binding type would throw ClassCastException here.
        return (CarouselPostItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_post, parent, attachToParent, dataBindingComponent);
    }
}
