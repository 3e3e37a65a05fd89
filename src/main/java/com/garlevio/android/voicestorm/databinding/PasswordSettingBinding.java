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
public abstract class PasswordSettingBinding extends ViewDataBinding {
  /**
   * Every view field here is non-null once the binding is built from fragment_password_setting.
   */
  @NonNull
  public final Button saveButton;
  /**
   * There are three password inputs: old, new and confirmation, each paired with its own label in
   * the layout.
   */
  @NonNull
  public final EditText oldPasswordInput;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final DsTextView messageText;
  @NonNull
  public final Button resetButton;
  @NonNull
  public final EditText newPasswordInput;
  @NonNull
  public final DsTextView titleText;
  /**
   * Holds the progress indicator for this screen, kept alongside the save, reset and confirm
   * buttons.
   */
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final EditText confirmPasswordInput;

  /**
   * The concrete subclass passes views in layout order. Only the views named by the fields below
   * are assigned.
   */
  protected PasswordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button saveButton, View separatorView2,
      EditText oldPasswordInput, DsTextView oldPasswordText, LinearLayout container,
      DsTextView messageText, Button resetButton, View separatorView,
      EditText newPasswordInput, DsTextView newPasswordText, DsTextView titleText,
      ProgressBar progressBar, Button confirmButton, EditText confirmPasswordInput,
      DsTextView confirmPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.oldPasswordInput = oldPasswordInput;
    this.container = container;
    this.messageText = messageText;
    this.resetButton = resetButton;
    this.newPasswordInput = newPasswordInput;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
    this.confirmPasswordInput = confirmPasswordInput;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_password_setting. If attachToRoot is true, root must be non-null to receive
   * the view.
   */
  @NonNull
  @Deprecated
  public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordSettingBinding>inflateInternal(inflater, R.layout.fragment_password_setting, root, attachToRoot, component);
  }
}
