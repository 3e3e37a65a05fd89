/*
 * Abstract binding for item_recipient, holding the check box and the binding of an included user
 * layout. Both inflate overloads go through ViewDataBinding.inflateInternal, and the shorter one
 * passes the default binding component.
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
 * Base binding for R.layout.item_recipient; ItemRecipientBindingImpl supplies the setters.
 */
public abstract class ItemRecipientBinding extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.databinding.UserBinding user;

    @NonNull
    public final android.widget.CheckBox checkBox;

    protected ItemRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.databinding.UserBinding user, android.widget.CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.user = user;
        this.checkBox = checkBox;
    }

    @NonNull
    public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes the compiler insert the cast to ItemRecipientBinding at
        // this return.
        return ViewDataBinding.<ItemRecipientBinding>inflateInternal(inflater, R.layout.item_recipient, root, attachToRoot, component);
    }
}
