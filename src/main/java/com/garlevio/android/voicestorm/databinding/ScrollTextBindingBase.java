/*
 * Exposes a ScrollView and a TextView from the scroll_text layout. The data binding library
 * resolves both views when inflate runs and passes them to the constructor. With no bindable
 * variables, the caller sets the text and scroll position directly.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for scroll_text: a text in a scroll view.
 */
public abstract class ScrollTextBindingBase extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;

    /**
     * Typed as the platform TextView, not the DsTextView used by the other layouts here.
     */
    @NonNull
    public final TextView textView;

    /**
     * The two views have different types, so a swapped argument order would not compile.
     */
    protected ScrollTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , ScrollView scrollView
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.textView = textView;
    }

    /**
     * Inflates R.layout.scroll_text with the default binding component; a non-null root with
     * attachToRoot false only supplies layout params.
     */
    @NonNull
    public static ScrollTextBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ScrollTextBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.scroll_text, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
