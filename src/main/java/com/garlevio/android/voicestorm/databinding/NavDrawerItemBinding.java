/*
 * Holds the logo image and two text views of the nav_drawer_item layout, and inflates it. It
 * declares no bindable values, so callers set the views directly.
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

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for nav_drawer_item: a community's logo, name and sub text.
 */
public abstract class NavDrawerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView profileCommunityLogoImage;

    @NonNull
    public final DsTextView profileCommunityName;

    @NonNull
    public final DsTextView profileCommunitySubText;

    /**
     * Stores the three view references as given. The two DsTextView arguments share a type, so
     * their order must match the caller's.
     */
    protected NavDrawerItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView profileCommunityLogoImage
            , DsTextView profileCommunityName
            , DsTextView profileCommunitySubText) {
        super(bindingComponent, root, localFieldCount);
        this.profileCommunityLogoImage = profileCommunityLogoImage;
        this.profileCommunityName = profileCommunityName;
        this.profileCommunitySubText = profileCommunitySubText;
    }

    /**
     * Casts the binding created for nav_drawer_item. With attachToRoot false, the view comes back
     * unattached and root only supplies layout params.
     */
    @NonNull
    public static NavDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (NavDrawerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_drawer_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
