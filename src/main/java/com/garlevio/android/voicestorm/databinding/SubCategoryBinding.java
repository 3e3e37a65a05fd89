/*
 * Exposes the title, description and subscribe button of a sub-category item and holds the
 * category that the layout's bindings read. A concrete subclass implements setCategory, and
 * getCategory returns the @Bindable field. Inflation goes through inflateInternal with
 * item_sub_category and either the default or a given binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.SubscriptionButton;
import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.R;

public abstract class SubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final DsTextView description;

  @NonNull
  public final DsTextView title;

  @NonNull
  public final SubscriptionButton subscribeButton;

  /**
   * Null until assigned; setCategory accepts null.
   */
  @Bindable
  protected DsApiCategory category;

  /**
   * divider and detailLayout arrive with the other views, but no fields keep them; only
   * description, title and the subscribe button are exposed.
   */
  protected SubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DsTextView description, LinearLayout detailLayout,
      DsTextView title, SubscriptionButton subscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
    this.subscribeButton = subscribeButton;
  }

  public abstract void setCategory(@Nullable DsApiCategory category);

  @Nullable
  public DsApiCategory getCategory() {
    return category;
  }

  @NonNull
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for item_sub_category being a subclass of this type.
    return (SubCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_category, root, attachToRoot, component);
  }
}
