/*
 * Holds the single text view of the empty recipients list item and inflates the
 * item_recipients_empty layout. There are no bindable variables, so the only state is the
 * emptyText reference set in the constructor.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class ItemRecipientsEmptyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView emptyText;

        protected ItemRecipientsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garlevio.android.voicestorm.customviews.DsTextView emptyText
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.emptyText = emptyText;
    }
    @NonNull
    public static ItemRecipientsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecipientsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates through ViewDataBinding.inflateInternal and casts the binding it returns to
        // this type.
        return (ItemRecipientsEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recipients_empty, root, attachToRoot, bindingComponent);
    }
}
