/*
 * Gives typed access to the single linear-layout container of the custom-page-cards item layout
 * after it is inflated through data binding. The shorter inflate fills in the library's default
 * binding component and delegates to the longer one. That overload inflates the layout resource
 * into the given parent, attaching only when attachToRoot is true, and casts the result to this
 * type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class ItemCustomPageCardsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardContainer;

    protected ItemCustomPageCardsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout cardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
    }

    @NonNull
    public static ItemCustomPageCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCustomPageCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemCustomPageCardsBinding)inflateInternal(inflater, R.layout.item_custom_page_cards, root, attachToRoot, component));
    }
}
