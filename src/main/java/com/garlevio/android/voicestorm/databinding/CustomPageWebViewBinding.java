/*
 * Gives typed access to the single WebView in the custom-page layout and inflates that layout with
 * data binding, returning the binding cast to this abstract type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class CustomPageWebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected CustomPageWebViewBinding(Object dataBinding, View root, int binding, WebView webView) {
        super(dataBinding, root, binding);
        this.webView = webView;
    }

    @NonNull
    public static CustomPageWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to inflateWithComponent with the default component set on DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static CustomPageWebViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // inflateInternal builds the binding for R.layout.item_custom_page_web_view; the cast
        // requires that binding to extend this class.
        return (CustomPageWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_page_web_view, parent, attachToParent, dataBindingComponent);
    }
}
