/*
 * Declares the abstract data binding for a submit-target list item. It exposes the check box,
 * name, description and icon views, plus three bindable values: a selection id, a SubmitTarget
 * view model and a target info overview. Subclasses supply the three setters and the binding pass.
 * The static inflate methods build an instance from R.layout.item_submit_target_list through the
 * library.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsApiCheckBox;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.submit.SubmitTarget;
import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;
import com.garlevio.enterprise.sutter.R;

public abstract class SubmitTargetItemBinding extends ViewDataBinding {
  @NonNull
  public final DsApiCheckBox checkBox;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final DsTextView descriptionText;

  @NonNull
  public final ImageView iconView;

  /**
   * selectionId is a primitive long, so it reads 0 rather than null until setSelectionId is
   * called.
   */
  @Bindable
  protected long selectionId;

  @Bindable
  protected SubmitTarget viewModel;

  @Bindable
  protected DsApiTargetInfoOverview targetInfo;

  /**
   * Stores the four views as given; _localFieldCount goes to the base class.
   */
  protected SubmitTargetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DsApiCheckBox checkBox, AppCompatTextView nameText, DsTextView descriptionText,
      LinearLayout root, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
  }

  public abstract void setSelectionId(long selectionId);

  public abstract void setTargetInfo(@Nullable DsApiTargetInfoOverview targetInfo);

  public abstract void setViewModel(@Nullable SubmitTarget viewModel);

  @NonNull
  public static SubmitTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubmitTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubmitTargetItemBinding>inflateInternal(inflater, R.layout.item_submit_target_list, root, attachToRoot, component);
  }
}
