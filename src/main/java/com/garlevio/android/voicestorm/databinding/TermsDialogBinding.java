/*
 * Abstract data binding for the terms dialog layout, exposing its content layout, accept button,
 * CustomWebView and title text. inflate supplies the default binding component to
 * inflateWithComponent, which inflates R.layout.terms_dialog_view through ViewDataBinding and
 * casts the result to this type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.CustomWebView;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class TermsDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final CustomWebView webView;
    @NonNull
    public final DsTextView titleText;

    /**
     * The generated subclass finds the four views and passes them here in this order; the base
     * class only stores them in final fields.
     */
    protected TermsDialogBinding(Object obj, View view, int i, LinearLayout linearLayout, Button button, CustomWebView customWebView, DsTextView dsTextView) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.acceptButton = button;
        this.webView = customWebView;
        this.titleText = dsTextView;
    }

    @NonNull
    public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TermsDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater, so attaching and layout-param
        // handling follow LayoutInflater's rules.
        return (TermsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.terms_dialog_view, root, attachToRoot, component);
    }
}
