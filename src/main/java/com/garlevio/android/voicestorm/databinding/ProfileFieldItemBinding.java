/*
 * Abstract data binding for a profile field list item that shows a title and a value in two text
 * views. inflate passes the default binding component to inflateWithComponent, which inflates
 * R.layout.item_profile_field and casts the result. The generated subclass provides the two views
 * through the constructor.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ProfileFieldItemBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView title;
    @NonNull
    public final DsTextView value;

    protected ProfileFieldItemBinding(Object dataBindingComponent, View root, int localFieldCount, DsTextView title, DsTextView value) {
        super(dataBindingComponent, root, localFieldCount);
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static ProfileFieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileFieldItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The cast holds because the data-binding library returns the binding class generated for
        // this layout.
        return (ProfileFieldItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_field, root, attachToRoot, dataBindingComponent);
    }
}
