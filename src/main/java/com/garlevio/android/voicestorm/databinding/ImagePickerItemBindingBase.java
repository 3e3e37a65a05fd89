/*
 * Abstract binding for the image_picker_item layout that exposes its checkbox and two image views
 * as public final fields and offers static inflate helpers. The three-argument inflate looks up
 * the default component and hands off to the four-argument one, which has the library inflate the
 * layout and return its binding.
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
 * Base binding for R.layout.image_picker_item; ImagePickerItemBinding supplies the setters.
 */
public abstract class ImagePickerItemBindingBase extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsApiCheckBox imagePickerCheckbox;

    @NonNull
    public final android.widget.ImageView imagePickerItemview;

    @NonNull
    public final android.widget.ImageView imagePickerLayer;

    /**
     * Subclasses must pass the two ImageView arguments in this order. Swapping them still compiles
     * but points imagePickerItemview and imagePickerLayer at each other's views.
     */
    protected ImagePickerItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsApiCheckBox imagePickerCheckbox, android.widget.ImageView imagePickerItemview, android.widget.ImageView imagePickerLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePickerCheckbox = imagePickerCheckbox;
        this.imagePickerItemview = imagePickerItemview;
        this.imagePickerLayer = imagePickerLayer;
    }

    @NonNull
    public static ImagePickerItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePickerItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated item is added to root.
        // Otherwise root only supplies layout parameters, and the caller must attach the view.
        return ViewDataBinding.<ImagePickerItemBindingBase>inflateInternal(inflater, R.layout.image_picker_item, root, attachToRoot, component);
    }
}
