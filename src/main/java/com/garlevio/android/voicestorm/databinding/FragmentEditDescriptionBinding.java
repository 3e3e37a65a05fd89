/*
 * Declares the binding type for the fragment_edit_description layout, exposing its description
 * input as a final field set by a subclass through the protected constructor. The inflate methods
 * have the data binding library inflate that layout, using the default component unless one is
 * passed.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class FragmentEditDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText descriptionInput;

  protected FragmentEditDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText descriptionInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionInput = descriptionInput;
  }

  @NonNull
  public static FragmentEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @Deprecated
  @NonNull
  public static FragmentEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whatever binding inflateInternal creates for fragment_edit_description is returned as this
    // abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_description, root, attachToRoot, component);
  }
}
