/*
 * Exposes the channel_info layout's three text views for provider, user and authenticated state;
 * this class declares no bindable variables.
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
 * Base binding for R.layout.channel_info; ChannelInfoBinding supplies the setters.
 */
public abstract class ChannelInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView channelAuthenticated;

    @NonNull
    public final android.widget.TextView channelProvider;

    @NonNull
    public final android.widget.TextView channelUser;

    /**
     * All three arguments are TextViews, so only their order ties each field to its view; a swap
     * in the caller would compile and put text in the wrong place.
     */
    protected ChannelInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView channelAuthenticated, android.widget.TextView channelProvider, android.widget.TextView channelUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelAuthenticated = channelAuthenticated;
        this.channelProvider = channelProvider;
        this.channelUser = channelUser;
    }

    /**
     * Uses DataBindingUtil's default component; the four-argument form lets a caller pass another
     * one.
     */
    @NonNull
    public static ChannelInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the concrete binding registered for R.layout.channel_info, typed as this base class.
     */
    @Deprecated
    @NonNull
    public static ChannelInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChannelInfoBindingBase>inflateInternal(inflater, R.layout.channel_info, root, attachToRoot, component);
    }
}
