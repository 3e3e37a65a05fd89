/*
 * Abstract holder for a vertical channel list item that keeps final references to the item's
 * checkbox, layout, icon and three text views, plus a bindable channel field. The static inflate
 * methods inflate item_channel_vertical through ViewDataBinding.inflateInternal and cast the
 * result to this type. How channel reaches the views is left to whichever class implements
 * setChannel.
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

public abstract class ItemChannelVerticalBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox channelCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout channelLayout;
    @NonNull
    public final android.widget.ImageView channelIcon;
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView nameText;
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView descriptionText;
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView countText;
    // variables
    @Bindable
    protected com.garlevio.dsapi.v1.type.DsApiUserChannel channel;

        /**
         * Stores each view exactly as passed, and because the fields are final the views stay
         * fixed for the life of the binding; _localFieldCount goes to the base class unchanged.
         */
        protected ItemChannelVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox channelCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout channelLayout
        , android.widget.ImageView channelIcon
        , com.garlevio.android.voicestorm.customviews.DsTextView nameText
        , com.garlevio.android.voicestorm.customviews.DsTextView descriptionText
        , com.garlevio.android.voicestorm.customviews.DsTextView countText
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.channelCheckBox = channelCheckBox;
            this.channelLayout = channelLayout;
            this.channelIcon = channelIcon;
            this.nameText = nameText;
            this.descriptionText = descriptionText;
            this.countText = countText;
    }
        /**
         * getChannel returns the protected channel field, so it reflects whatever an
         * implementation of this setter stores there, or null if nothing was stored.
         */
        public abstract void setChannel(@Nullable com.garlevio.dsapi.v1.type.DsApiUserChannel Channel);
        @Nullable
        public com.garlevio.dsapi.v1.type.DsApiUserChannel getChannel() {
            return channel;
        }
    @NonNull
    public static ItemChannelVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot keeps LayoutInflater's meaning
        // and adds the inflated view to root when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Takes an explicit, possibly null component and casts the binding that inflateInternal
        // returns for item_channel_vertical.
        return (ItemChannelVerticalBinding)ViewDataBinding.inflateInternal(inflater, com.garlevio.enterprise.sutter.R.layout.item_channel_vertical, root, attachToRoot, bindingComponent);
    }
}
