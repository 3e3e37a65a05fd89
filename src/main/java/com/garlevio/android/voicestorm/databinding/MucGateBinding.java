/*
 * Binding for the MUC gate screen, which has a primary button, a secondary button, a web view and
 * a title. It exposes these views as fields and declares a bindable GateViewModel whose setter a
 * subclass must supply. Both inflate overloads end in inflateInternal with the fragment_muc_gate
 * layout, the shorter one passing the default component.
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
import com.garlevio.dscore.ui.components.SecondaryButton;
import com.garlevio.enterprise.sutter.R;

public abstract class MucGateBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final DsTextView titleView;

  @Bindable
  protected MUCActivity.GateViewModel viewModel;

  protected MucGateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton primaryButton, WebView webView, SecondaryButton secondaryButton,
      DsTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.webView = webView;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable MUCActivity.GateViewModel viewModel);

  @NonNull
  public static MucGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MucGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The root and attachToRoot
    // arguments are passed through unchanged.
    return ViewDataBinding.<MucGateBinding>inflateInternal(inflater, R.layout.fragment_muc_gate, root, attachToRoot, component);
  }
}
