/*
 * Abstract data binding for a user directory list row with a user image and two text views. It has
 * two bindable inputs, a UserImageResolver and a DsApiDirectoryUser, set through abstract setters
 * that a generated subclass implements. inflate uses the default binding component and delegates
 * to inflateWithComponent, which inflates R.layout.item_user_directory.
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
import com.garlevio.android.voicestorm.directory.UserImageResolver;
import com.garlevio.dsapi.v1.type.DsApiDirectoryUser;
import com.garlevio.enterprise.sutter.R;

public abstract class UserDirectoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView directoryUserImage;
    @NonNull
    public final DsTextView nameText;
    @NonNull
    public final DsTextView detailText;
    /**
     * The two bindable fields are independent of each other and both start null, so a binding pass
     * may see either one unset.
     */
    @Bindable
    protected UserImageResolver mDirectoryItem;
    @Bindable
    protected DsApiDirectoryUser mUser;

    /**
     * Views are assigned by position: the image first, then the name text and the detail text.
     */
    protected UserDirectoryItemBinding(Object obj, View view, int i, ImageView imageView, DsTextView dsTextView, DsTextView dsTextView2) {
        super(obj, view, i);
        this.directoryUserImage = imageView;
        this.nameText = dsTextView;
        this.detailText = dsTextView2;
    }

    @NonNull
    public static UserDirectoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserDirectoryItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UserDirectoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_directory, root, attachToRoot, component);
    }

    public abstract void setDirectoryItem(@Nullable UserImageResolver userImageResolver);

    public abstract void setUser(@Nullable DsApiDirectoryUser directoryUser);
}
