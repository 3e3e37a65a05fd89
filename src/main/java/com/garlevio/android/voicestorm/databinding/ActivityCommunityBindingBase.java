/*
 * Abstract data-binding base for the community activity layout. It exposes the app bar, collapsing
 * toolbar, logo, tabs, drawer, content container and option-list stub as final fields, plus a
 * bindable primaryColor. Most views come in through the constructor, but loadingView is looked up
 * on the root by id. Subclasses implement setPrimaryColor, and getPrimaryColor reads the protected
 * field directly.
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
 * Base binding for R.layout.activity_layout; ActivityCommunityBinding supplies the setters.
 */
public abstract class ActivityCommunityBindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View dropShadow;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout activityAppbar;

    @NonNull
    public final com.garlevio.android.voicestorm.customlayouts.MyCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final android.widget.ImageView communityLogo;

    @NonNull
    public final android.widget.FrameLayout headerContainer;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView toolbarTitle;

    @NonNull
    public final com.google.android.material.tabs.TabLayout activityTabs;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    /**
     * ViewStubProxy wraps a ViewStub, so the option list's own views exist only after the stub has
     * been inflated.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy optionListStub;

    /**
     * The indicator ToolbarActivity.setLoadingVisibility shows; found by id, it is no bound slot.
     */
    @NonNull
    public final android.view.View loadingView;

    /**
     * Null until a subclass setter stores a value.
     */
    @Bindable
    protected Integer primaryColor;

    protected ActivityCommunityBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dropShadow, com.google.android.material.appbar.AppBarLayout activityAppbar, com.garlevio.android.voicestorm.customlayouts.MyCollapsingToolbarLayout collapsingToolbar, android.widget.ImageView communityLogo, android.widget.FrameLayout headerContainer, com.garlevio.android.voicestorm.customviews.DsTextView toolbarTitle, com.google.android.material.tabs.TabLayout activityTabs, androidx.appcompat.widget.Toolbar toolbar, android.widget.FrameLayout contentContainer, androidx.drawerlayout.widget.DrawerLayout drawerLayout, androidx.databinding.ViewStubProxy optionListStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropShadow = dropShadow;
        this.activityAppbar = activityAppbar;
        this.collapsingToolbar = collapsingToolbar;
        this.communityLogo = communityLogo;
        this.headerContainer = headerContainer;
        this.toolbarTitle = toolbarTitle;
        this.activityTabs = activityTabs;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
        this.drawerLayout = drawerLayout;
        this.optionListStub = optionListStub;
        // Looked up under the root rather than passed in; findViewById searches the root and all
        // of its descendants for activity_loading_view.
        this.loadingView = _root.findViewById(R.id.activity_loading_view);
    }

    public abstract void setPrimaryColor(@Nullable Integer primaryColor);

    @Nullable
    public Integer getPrimaryColor() {
        // Returns the last value stored by setPrimaryColor, or null if it has never been called.
        return primaryColor;
    }

    @NonNull
    public static ActivityCommunityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the about binding: inflateInternal creates the concrete binding for
        // R.layout.activity_layout, which has to extend this class.
        return ViewDataBinding.<ActivityCommunityBindingBase>inflateInternal(inflater, R.layout.activity_layout, root, attachToRoot, component);
    }
}
