/*
 * Gives the cropping screen typed access to its views: a container, the overlay and cropper views,
 * the image and a circular overlay layout. A subclass supplies the located views through the
 * constructor. The two static inflate overloads create the binding from R.layout.cropper, and the
 * shorter one passes the default component to the longer.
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
 * Base binding for R.layout.cropper; CropperBinding supplies the setters.
 */
public abstract class CropperBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout cropContainer;

    @NonNull
    public final com.garlevio.android.voicestorm.crop.CropOverlayView cropOverlayView;

    @NonNull
    public final com.garlevio.android.voicestorm.crop.CropperView cropperView;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.RelativeLayout overlayCircle;

    /**
     * The two RelativeLayout parameters, cropContainer and overlayCircle, share a type, so a
     * subclass that swaps them still compiles; the order must match the field assignments below.
     */
    protected CropperBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout cropContainer, com.garlevio.android.voicestorm.crop.CropOverlayView cropOverlayView, com.garlevio.android.voicestorm.crop.CropperView cropperView, android.widget.ImageView image, android.widget.RelativeLayout overlayCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropContainer = cropContainer;
        this.cropOverlayView = cropOverlayView;
        this.cropperView = cropperView;
        this.image = image;
        this.overlayCircle = overlayCircle;
    }

    @NonNull
    public static CropperBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CropperBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding cast to this base type.
        return ViewDataBinding.<CropperBindingBase>inflateInternal(inflater, R.layout.cropper, root, attachToRoot, component);
    }
}
