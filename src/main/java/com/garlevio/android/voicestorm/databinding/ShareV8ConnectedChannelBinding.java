/*
 * Abstract holder for the share_v8_connected_channel layout that exposes its RelativeLayout root,
 * icon ImageView and DsTextView text as final fields set by the protected constructor. The static
 * inflate methods create an instance from that layout, with or without an explicit binding
 * component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ShareV8ConnectedChannelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final DsTextView text;

    protected ShareV8ConnectedChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView icon,
            DsTextView text) {
        // The local field count tells the base class how many observable fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static ShareV8ConnectedChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareV8ConnectedChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates share_v8_connected_channel, attaches it to root only if asked,
        // and returns the binding cast to this type.
        return (ShareV8ConnectedChannelBinding) inflateInternal(inflater, R.layout.share_v8_connected_channel, root, attachToRoot, bindingComponent);
    }
}
