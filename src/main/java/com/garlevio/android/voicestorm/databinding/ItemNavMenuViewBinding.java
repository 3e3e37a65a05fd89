/*
 * Abstract binding for one navigation tab's custom view, exposing its icon, label and badge views
 * and one bindable NavTab that the concrete binding draws into them. Callers set the tab with
 * setNavTab and read it back with getNavTab. The view references are fixed at construction.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.activity.NavigationActivity;

/**
 * Binding for R.layout.item_nav_menu_view, the custom view of one home tab: icon, label and badge.
 */
public abstract class ItemNavMenuViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView badge;

    /**
     * Null until setNavTab is called, after which getNavTab returns the same instance.
     */
    @Bindable
    protected NavigationActivity.NavTab mNavTab;

    protected ItemNavMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label, TextView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.badge = badge;
    }

    public abstract void setNavTab(@Nullable NavigationActivity.NavTab navTab);

    @Nullable
    public NavigationActivity.NavTab getNavTab() {
        return mNavTab;
    }
}
