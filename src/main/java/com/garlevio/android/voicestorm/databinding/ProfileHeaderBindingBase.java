/*
 * Exposes the edit link, image and title views of the profile_header layout. It also declares two
 * bindable inputs, a ProfileViewFragment and a ProfileDetails, for a concrete subclass to bind.
 * Callers inflate it and then call setFragment and setProfile. What the views show and how they
 * respond is decided by that subclass, not here.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.profile.ProfileViewFragment;
import com.garlevio.android.voicestorm.profile.model.ProfileDetails;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for profile_header: the profile picture with title and edit link.
 */
public abstract class ProfileHeaderBindingBase extends ViewDataBinding {
    @NonNull
    public final DsTextView profileHeaderEdit;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final DsTextView profileHeaderTitle;

    /**
     * The field is named profileFragment, but its abstract setter is setFragment, so the setter
     * name and the field name differ.
     */
    @Bindable
    protected ProfileViewFragment profileFragment;

    @Bindable
    protected ProfileDetails profile;

    protected ProfileHeaderBindingBase(Object bindingComponent, View root, int localFieldCount
            , DsTextView profileHeaderEdit
            , ImageView profileImage
            , DsTextView profileHeaderTitle) {
        super(bindingComponent, root, localFieldCount);
        this.profileHeaderEdit = profileHeaderEdit;
        this.profileImage = profileImage;
        this.profileHeaderTitle = profileHeaderTitle;
    }

    /**
     * Both setters take null, so the implementation must bind the header with no fragment or no
     * profile details present.
     */
    public abstract void setFragment(@Nullable ProfileViewFragment fragment);

    public abstract void setProfile(@Nullable ProfileDetails profile);

    /**
     * Inflates R.layout.profile_header with the default binding component and casts to this base
     * class. This relies on the layout generating a subclass of it.
     */
    @NonNull
    public static ProfileHeaderBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ProfileHeaderBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.profile_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
