/*
 * Binds one category to the item_submit_category_check layout, whose bound view is a single
 * CheckBox. The category and callback fields are protected, so the concrete binding's change
 * listener can read their current values each time the box toggles. inflate always uses the
 * default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.submit.SubmitCategoriesFragment;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.R;

/**
 * Binding for item_submit_category_check: one category as a check box whose toggles go to the
 * callback.
 */
public abstract class CategoryItemBinding2 extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * Read by the concrete binding both for the box's label and for the id passed to the callback;
   * when null, the label is set to null and toggles do nothing.
   */
  @Bindable
  protected DsApiCategory category;

  @Bindable
  protected SubmitCategoriesFragment callback;

  protected CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setCategory(@Nullable DsApiCategory category);

  public abstract void setCallback(@Nullable SubmitCategoriesFragment callback);

  /**
   * Takes no component argument; DataBindingUtil's default component is fetched on every call.
   */
  @NonNull
  public static CategoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CategoryItemBinding2>inflateInternal(inflater, R.layout.item_submit_category_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
