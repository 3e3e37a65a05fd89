/*
 * Binds one row of the channel_item layout, an image and a label, to a SharePostViewModel. The
 * view model sits in a protected bindable field, and setViewModel is left to the concrete
 * subclass. inflate returns that subclass through DataBindingUtil, typed as this base class.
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

import com.garlevio.android.voicestorm.sharepost.SharePostViewModel;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.channel_item; ChannelItemBinding supplies the setters.
 */
public abstract class ChannelItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView channelImage;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView channelLabel;

    /**
     * One view model per row; the setter's annotation allows null, and what the row shows then
     * depends on the subclass.
     */
    @Bindable
    protected SharePostViewModel viewModel;

    protected ChannelItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView channelImage, com.garlevio.android.voicestorm.customviews.DsTextView channelLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelImage = channelImage;
        this.channelLabel = channelLabel;
    }

    public abstract void setViewModel(@Nullable SharePostViewModel viewModel);

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component, and
     * attachToRoot follows LayoutInflater rules.
     */
    @NonNull
    public static ChannelItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChannelItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChannelItemBindingBase>inflateInternal(inflater, R.layout.channel_item, root, attachToRoot, component);
    }
}
