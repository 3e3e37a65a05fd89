/*
 * Declares the binding for the fragment_add_channel_picker layout. It holds the inflated root and
 * its channelPickerContainer LinearLayout, and declares setters for a title string and a Channel
 * view model that a concrete subclass must implement. Callers get an instance through inflate,
 * which inflates that layout and casts the result to this type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.channel.Channel;
import com.garlevio.enterprise.sutter.R;

public abstract class AddChannelPickerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout channelPickerContainer;

    protected AddChannelPickerBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout channelPickerContainer) {

        super(bindingComponent, root, localFieldCount);
        this.channelPickerContainer = channelPickerContainer;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setViewModel(@Nullable Channel ViewModel);
    @NonNull
    public static AddChannelPickerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), so this call behaves exactly like the
        // four-argument form given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AddChannelPickerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        // The cast holds only when the binding registered for this layout is this type or a
        // subclass.
        return (AddChannelPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_channel_picker, root, attachToRoot, component);
    }
}
