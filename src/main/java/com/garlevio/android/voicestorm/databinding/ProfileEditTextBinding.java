/*
 * Holds the input field and label of the item_profile_edit_text layout and inflates that layout
 * through the data-binding library. The three-argument inflate supplies the default binding
 * component and delegates to the four-argument one, which casts the result of inflateInternal.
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

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ProfileEditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final DsTextView label;

  protected ProfileEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, DsTextView label) {
    // The base class records the root and local field count before the input and label references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.label = label;
  }

  @NonNull
  public static ProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for item_profile_edit_text being a subclass of this
    // type.
    return (ProfileEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_edit_text, root, attachToRoot, component);
  }
}
