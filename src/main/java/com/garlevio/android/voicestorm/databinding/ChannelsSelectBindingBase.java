/*
 * Holds the channels_select layout's views and one bindable ChannelsViewModel. The views are a
 * scrolling list container, a select-all row with its check box, a show-more row, a disclaimer and
 * an action button. The concrete subclass implements setChannel. This class only stores the views,
 * which arrive in constructor order, and provides inflate through DataBindingUtil.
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
 * Base binding for R.layout.channels_select; ChannelsSelectBinding supplies the setters.
 */
public abstract class ChannelsSelectBindingBase extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView channelsDisclaimer;

    @NonNull
    public final android.widget.LinearLayout channelsList;

    @NonNull
    public final android.widget.FrameLayout channelsMore;

    @NonNull
    public final android.widget.ScrollView channelsScroll;

    @NonNull
    public final android.widget.FrameLayout channelsSelectAll;

    @NonNull
    public final android.widget.CheckBox channelsCheckBox;

    @NonNull
    public final android.widget.Button channelsButton;

    /**
     * Unlike the other bindable fields, this one keeps the m prefix. setChannel's parameter has
     * the same name, so an assignment in the subclass must qualify the field with this.
     */
    @Bindable
    protected com.garlevio.android.voicestorm.channel.ChannelsViewModel mChannel;

    /**
     * channelsMore and channelsSelectAll are both FrameLayouts and sit next to each other in the
     * argument list; their order is the only thing that ties each field to its view.
     */
    protected ChannelsSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView channelsDisclaimer, android.widget.LinearLayout channelsList, android.widget.FrameLayout channelsMore, android.widget.ScrollView channelsScroll, android.widget.FrameLayout channelsSelectAll, android.widget.CheckBox channelsCheckBox, android.widget.Button channelsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelsDisclaimer = channelsDisclaimer;
        this.channelsList = channelsList;
        this.channelsMore = channelsMore;
        this.channelsScroll = channelsScroll;
        this.channelsSelectAll = channelsSelectAll;
        this.channelsCheckBox = channelsCheckBox;
        this.channelsButton = channelsButton;
    }

    public abstract void setChannel(@Nullable com.garlevio.android.voicestorm.channel.ChannelsViewModel mChannel);

    /**
     * Default-component shorthand for the deprecated four-argument inflate, which inflates
     * R.layout.channels_select.
     */
    @NonNull
    public static ChannelsSelectBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChannelsSelectBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChannelsSelectBindingBase>inflateInternal(inflater, R.layout.channels_select, root, attachToRoot, component);
    }
}
