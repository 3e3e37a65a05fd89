/*
 * Declares the abstract data binding for the debug settings screen. It exposes seven of the
 * screen's views as public fields and holds a bindable DebugSettingsViewModel, whose setter
 * subclasses supply. The static inflate methods turn R.layout.activity_debug into a binding
 * through the library. The protected constructor, reached only from a subclass, picks the fields
 * out of the many views it is given.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.debug.DebugSettingsViewModel;
import com.garlevio.enterprise.sutter.R;

public abstract class DebugActivityBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat allowInvalidSslSwitch;

  @NonNull
  public final EditText authHostEdit;

  @NonNull
  public final SwitchCompat disableCopyPasteSwitch;

  @NonNull
  public final SwitchCompat enableBoxerEmailSwitch;

  @NonNull
  public final DsTextView infoText;

  @NonNull
  public final DsTextView detailText;

  @NonNull
  public final LinearLayout buttonLayout;

  @Bindable
  protected DebugSettingsViewModel viewModel;

  protected DebugActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View configSpacing1, DsTextView hostSwitchLabel, SwitchCompat hostSwitch,
      DsTextView hostText, EditText hostInput, SwitchCompat mockSwitch,
      DsTextView mockServerLabel, SwitchCompat verboseSwitch, View configSpacing,
      DsTextView verboseLabel, DsTextView infoText, DsTextView detailText, LinearLayout buttonLayout,
      HorizontalScrollView scrollView, DsTextView statusText, DsTextView footerText,
      DsTextView noteText) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The three switch fields take hostSwitch, mockSwitch and verboseSwitch in declaration order,
    // and authHostEdit takes hostInput; infoText, detailText and buttonLayout take their
    // same-named arguments.
    this.allowInvalidSslSwitch = hostSwitch;
    this.authHostEdit = hostInput;
    this.disableCopyPasteSwitch = mockSwitch;
    this.enableBoxerEmailSwitch = verboseSwitch;
    this.infoText = infoText;
    this.detailText = detailText;
    this.buttonLayout = buttonLayout;
  }

  public abstract void setViewModel(@Nullable DebugSettingsViewModel viewModel);

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
    return ViewDataBinding.<DebugActivityBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }
}
