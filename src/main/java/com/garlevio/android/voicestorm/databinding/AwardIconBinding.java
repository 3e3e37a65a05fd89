/*
 * Abstract data-binding class for the award icon layout, holding its two image views, which a
 * generated subclass fills in. inflate passes the default binding component to
 * inflateWithComponent, which inflates R.layout.award_icon_view through ViewDataBinding and casts
 * the result to this type.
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

public abstract class AwardIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    /**
     * Both icon views arrive already found by the concrete subclass, so this base class only
     * stores them in final fields and does no lookup of its own.
     */
    protected AwardIconBinding(Object dataBindingComponent, View view, int localFieldCount, ImageView leftIcon, ImageView rightIcon) {
        super(dataBindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    public static AwardIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AwardIconBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AwardIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.award_icon_view, root, attachToRoot, component);
    }
}
