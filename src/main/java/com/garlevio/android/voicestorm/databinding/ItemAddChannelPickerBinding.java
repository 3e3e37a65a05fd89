/*
 * Holds the three views of the add-channel picker item layout, an image view and two custom text
 * views, for code that inflates that layout through data binding. The three-argument inflate
 * passes the library's default binding component to the four-argument one. That overload inflates
 * the layout resource, attaches it to the parent only when attachToRoot is true, and casts the
 * resulting binding to this type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ItemAddChannelPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView channelIcon;

    @NonNull
    public final DsTextView primaryText;

    @NonNull
    public final DsTextView secondaryText;

    /**
     * Subclasses pass in the views already found in the inflated layout; they are stored in final
     * fields, so they stay fixed for the binding's life.
     */
    protected ItemAddChannelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView channelIcon, DsTextView primaryText, DsTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelIcon = channelIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ItemAddChannelPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddChannelPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemAddChannelPickerBinding)inflateInternal(inflater, R.layout.item_add_channel_picker, root, attachToRoot, component));
    }
}
