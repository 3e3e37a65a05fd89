/*
 * Declares the binding type for the decline-screen layout. It holds a web view, a decline text and
 * a decline button supplied by a subclass, plus a bindable listener that subclasses set through
 * setListener. Both inflate overloads end in inflateInternal with the fragment_muc_decline layout;
 * the shorter one supplies the default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.MUCActivity;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.PrimaryButton;
import com.garlevio.enterprise.sutter.R;

public abstract class MucDeclineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final DsTextView declineText;
    @NonNull
    public final PrimaryButton declineButton;
    @Bindable
    protected MUCActivity.Listener listener;

    protected MucDeclineFragmentBinding(Object _bindingComponent, View _root,
                                        int localFieldCount, WebView webView, DsTextView declineText, PrimaryButton declineButton) {
        super(_bindingComponent, _root, localFieldCount);
        this.webView = webView;
        this.declineText = declineText;
        this.declineButton = declineButton;
    }

    public abstract void setListener(@Nullable MUCActivity.Listener _listener);

    @NonNull
    public static MucDeclineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MucDeclineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it;
        // attachToParent decides whether the root is added to parent.
        return ViewDataBinding.<MucDeclineFragmentBinding>inflateInternal(inflater, R.layout.fragment_muc_decline, parent, attachToParent, bindingComponent);
    }
}
