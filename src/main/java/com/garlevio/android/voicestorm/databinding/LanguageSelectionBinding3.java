/*
 * Gives typed access to the check box and label of the item_language_selection layout. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, and the shorter overload fills in the
 * default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class LanguageSelectionBinding3 extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final DsTextView label;

  /**
   * _localFieldCount is passed to the base class, which sizes its table of observed fields from
   * it.
   */
  protected LanguageSelectionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, DsTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.label = label;
  }

  @NonNull
  public static LanguageSelectionBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageSelectionBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view gets layout params from root but is
    // not added to it; the caller must add the view itself.
    return ViewDataBinding.<LanguageSelectionBinding3>inflateInternal(inflater, R.layout.item_language_selection, root, attachToRoot, component);
  }
}
