/*
 * Base binding for a parent-category list item. It holds the title, description, container and
 * subscription button views, plus a bindable DsApiCategory. setCategory is abstract, so the
 * concrete binding returned by inflateInternal decides how the category reaches the views. Callers
 * inflate through the static factories and then set the category.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.SubscriptionButton;
import com.garlevio.dsapi.v1.type.DsApiCategory;

public abstract class ParentCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView titleView;
    @NonNull
    public final DsTextView descriptionView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SubscriptionButton subscriptionButton;

    /**
     * Protected so the concrete binding can store and read it; it is null until a category is set.
     */
    @Bindable
    protected DsApiCategory category;

    /**
     * Parameter order differs from field order: container comes between titleView and
     * descriptionView, so arguments must be passed by position with care.
     */
    protected ParentCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DsTextView titleView, LinearLayout container, DsTextView descriptionView, LinearLayout childContainer, SubscriptionButton subscriptionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.container = container;
        this.subscriptionButton = subscriptionButton;
    }

    public abstract void setCategory(@Nullable DsApiCategory category);

    @NonNull
    public static ParentCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParentCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_parent_category; the cast holds because inflateInternal builds the binding
        // registered for that layout.
        return ((ParentCategoryItemBinding)ViewDataBinding.<ParentCategoryItemBinding>inflateInternal(inflater, com.garlevio.enterprise.sutter.R.layout.item_parent_category, root, attachToRoot, component));
    }
}
