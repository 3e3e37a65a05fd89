/*
 * Declares the typed handle to the three-image gallery layout: three public final ImageView fields
 * filled once by the constructor, plus static inflate methods that inflate
 * include_image_gallery_three and cast the result to this type. Callers reach the images through
 * these fields instead of looking them up by id.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for the three-image gallery layout.
 */
public abstract class ImageGalleryThreeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;

    /**
     * Subclasses pass the views in this order; all three are ImageView, so a swapped argument
     * would still compile.
     */
    protected ImageGalleryThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView imageOne, ImageView imageTwo, ImageView imageThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @NonNull
    public static ImageGalleryThreeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageGalleryThreeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // The cast holds only while the binding for this layout extends this class.
        return (ImageGalleryThreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_image_gallery_three, root, attachToRoot, component);
    }
}
