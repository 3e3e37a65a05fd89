/*
 * Binds the share-more item layout and exposes its icon image view and its label text view as
 * final fields. Callers go through inflate: the three-argument form adds the library's default
 * binding component. The four-argument form inflates the layout resource under the optional parent
 * and casts the binding returned by inflateInternal to this type.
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

public abstract class ItemShareMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final DsTextView label;

    /**
     * The views arrive already resolved from the inflated layout and are stored once;
     * _localFieldCount goes straight to the superclass.
     */
    protected ItemShareMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, DsTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ItemShareMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShareMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemShareMoreBinding)inflateInternal(inflater, R.layout.item_share_more, root, attachToRoot, component));
    }
}
