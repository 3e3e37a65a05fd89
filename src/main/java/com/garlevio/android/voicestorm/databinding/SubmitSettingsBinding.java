/*
 * An abstract data-binding holder for fragment_submit_settings, exposing two switches, four
 * ConstraintLayout rows and a title view. It declares two bindable variables, a SubmitViewModel
 * and a PostViewModel, and the concrete subclass implements their abstract setters. The
 * constructor receives the layout's views in a fixed order and copies seven of them into the
 * public fields. The short inflate supplies the default component and leads to inflateInternal
 * with R.layout.fragment_submit_settings.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.submit.SubmitViewModel;
import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.enterprise.sutter.R;

public abstract class SubmitSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch notificationSwitch;
  @NonNull
  public final ConstraintLayout firstRow;
  @NonNull
  public final ConstraintLayout secondRow;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final Switch emailSwitch;
  @NonNull
  public final ConstraintLayout thirdRow;
  @NonNull
  public final ConstraintLayout fourthRow;

  @Bindable
  protected SubmitViewModel viewModel;
  /**
   * Set through setSettingsItem, which also accepts null.
   */
  @Bindable
  protected PostViewModel settingsItem;

  /**
   * Arguments are matched by position: titleText is the fifth view, after tickIcon, and
   * emailSwitch is the seventh, so the subclass's call must keep this order.
   */
  protected SubmitSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch notificationSwitch, ConstraintLayout firstRow,
      ConstraintLayout secondRow, AppCompatImageView tickIcon, AppCompatTextView titleText,
      AppCompatTextView firstRowTitle, Switch emailSwitch, ConstraintLayout thirdRow,
      ConstraintLayout fourthRow, AppCompatImageView tickIconfourth,
      AppCompatTextView fourthRowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSwitch = notificationSwitch;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.titleText = titleText;
    this.emailSwitch = emailSwitch;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
  }

  @NonNull
  public static SubmitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubmitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_submit_settings and returns the binding built for that layout.
    return ViewDataBinding.<SubmitSettingsBinding>inflateInternal(inflater, R.layout.fragment_submit_settings, root, attachToRoot, component);
  }

  /**
   * Abstract, so how the view model reaches the views is decided by the concrete binding.
   */
  public abstract void setViewModel(@Nullable SubmitViewModel viewModel);

  public abstract void setSettingsItem(@Nullable PostViewModel settingsItem);
}
