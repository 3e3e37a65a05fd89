/*
 * Gives the web login screen typed access to its address bar, close button, loading overlay,
 * WebView, padlock icon and horizontal progress bar. Unlike the inflate-based bindings, it only
 * offers bind. bind wraps a view that was already inflated from fragment_ds_web.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customlayouts.ProgressLayout;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for fragment_ds_web: the login web page with its address bar.
 */
public abstract class FragmentDsWebBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView addressBar;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ProgressLayout progressBarLoading;

    @NonNull
    public final WebView loginWebView;

    @NonNull
    public final ImageView padLock;

    @NonNull
    public final ProgressBar progressBarHorizontal;

    /**
     * Each field is assigned once here and never replaced, so a fresh view hierarchy needs a new
     * binding.
     */
    protected FragmentDsWebBinding(Object bindingComponent, View root, int localFieldCount
            , DsTextView addressBar
            , ImageButton closeButton
            , ProgressLayout progressBarLoading
            , WebView loginWebView
            , ImageView padLock
            , ProgressBar progressBarHorizontal) {
        super(bindingComponent, root, localFieldCount);
        this.addressBar = addressBar;
        this.closeButton = closeButton;
        this.progressBarLoading = progressBarLoading;
        this.loginWebView = loginWebView;
        this.padLock = padLock;
        this.progressBarHorizontal = progressBarHorizontal;
    }

    @NonNull
    public static FragmentDsWebBinding bind(@NonNull View view) {
        // Passes the layout id so the library's mapper can pick the binding class for this view.
        // The result is cast to this type.
        return (FragmentDsWebBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ds_web);
    }
}
