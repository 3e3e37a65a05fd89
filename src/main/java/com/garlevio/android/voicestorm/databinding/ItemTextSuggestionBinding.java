/*
 * Binds the text-suggestion item layout and gives typed access to its frame-layout container and
 * the custom text view inside it. The three-argument inflate supplies the default binding
 * component and defers to the four-argument overload. That overload inflates the layout resource,
 * attaches it to root only when attachToRoot is true, and casts the binding to this type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ItemTextSuggestionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final DsTextView label;

    /**
     * Stores the container and label views found in the inflated layout as final fields, after the
     * superclass has received the root and field count.
     */
    protected ItemTextSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, DsTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    @NonNull
    public static ItemTextSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemTextSuggestionBinding)inflateInternal(inflater, R.layout.item_text_suggestion, root, attachToRoot, component));
    }
}
