/*
 * An abstract data-binding holder for the fragment_password_setting layout. It exposes three
 * password edit fields, three clear buttons, an error container and message, a requirements text
 * and a progress bar. Subclasses pass the layout's views to the constructor, which copies a subset
 * into the public fields by position. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_password_setting, and the shorter one supplies the default
 * DataBindingComponent.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * A data-binding class for rendering the password setting view.
 */
public abstract class FragmentPasswordSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button currentPwdClear;
  @NonNull
  public final EditText currentPwdEdit;
  @NonNull
  public final LinearLayout errorContainer;
  @NonNull
  public final DsTextView errorMessage;
  @NonNull
  public final Button newPwdClear;
  @NonNull
  public final EditText newPwdEdit;
  @NonNull
  public final DsTextView newPwdRequirements;
  @NonNull
  public final ProgressBar pwdProgress;
  @NonNull
  public final Button verifyPwdClear;
  @NonNull
  public final EditText verifyPwdEdit;

  /**
   * Fields are filled by position, not by parameter name: the first Button becomes
   * currentPwdClear, the second newPwdClear and the third verifyPwdClear. titleText feeds
   * newPwdRequirements and container feeds errorContainer, so a subclass must keep this exact
   * argument order.
   */
  protected FragmentPasswordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, View separatorView2,
      EditText oldPasswordInput, DsTextView oldPasswordText, LinearLayout container,
      DsTextView messageText, Button resetButton, View separatorView,
      EditText newPasswordInput, DsTextView newPasswordText, DsTextView titleText,
      ProgressBar progressBar, Button confirmButton, EditText confirmPasswordInput,
      DsTextView confirmPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPwdClear = saveButton;
    this.currentPwdEdit = oldPasswordInput;
    this.errorContainer = container;
    this.errorMessage = messageText;
    this.newPwdClear = resetButton;
    this.newPwdEdit = newPasswordInput;
    this.newPwdRequirements = titleText;
    this.pwdProgress = progressBar;
    this.verifyPwdClear = confirmButton;
    this.verifyPwdEdit = confirmPasswordInput;
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; inflateInternal returns the binding built for this
    // layout.
    return ViewDataBinding.<FragmentPasswordSettingBinding>inflateInternal(inflater, R.layout.fragment_password_setting, root, attachToRoot, component);
  }
}
