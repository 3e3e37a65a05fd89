/*
 * Gives typed access to the carousel layout's labels, its explore button and the CarouselView, all
 * stored as final fields in the constructor. No bindable variables are declared here, so nothing
 * changes after construction through this class. inflate goes through DataBindingUtil, which
 * creates the concrete binding registered for the layout and returns it typed as this base.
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
 * Base binding for R.layout.carousel; CarouselBinding supplies the setters.
 */
public abstract class CarouselBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button carouselFeaturedCategoryExplore;

    @NonNull
    public final android.widget.TextView carouselFeaturedCategoryLabel;

    @NonNull
    public final android.widget.TextView carouselHelpCopyTitle;

    @NonNull
    public final android.widget.TextView carouselSeeAll;

    @NonNull
    public final android.widget.TextView carouselTitle;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.CarouselView carouselView;

    /**
     * Four arguments are plain TextViews and one is a Button, which extends TextView. Their order
     * must therefore match the caller exactly, because a swap would still compile and tie a field
     * to the wrong label.
     */
    protected CarouselBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button carouselFeaturedCategoryExplore, android.widget.TextView carouselFeaturedCategoryLabel, android.widget.TextView carouselHelpCopyTitle, android.widget.TextView carouselSeeAll, android.widget.TextView carouselTitle, com.garlevio.android.voicestorm.customviews.CarouselView carouselView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselFeaturedCategoryExplore = carouselFeaturedCategoryExplore;
        this.carouselFeaturedCategoryLabel = carouselFeaturedCategoryLabel;
        this.carouselHelpCopyTitle = carouselHelpCopyTitle;
        this.carouselSeeAll = carouselSeeAll;
        this.carouselTitle = carouselTitle;
        this.carouselView = carouselView;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static CarouselBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root, which must then be non-null,
     * as with LayoutInflater; the result is the binding registered for R.layout.carousel.
     */
    @Deprecated
    @NonNull
    public static CarouselBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CarouselBindingBase>inflateInternal(inflater, R.layout.carousel, root, attachToRoot, component);
    }
}
