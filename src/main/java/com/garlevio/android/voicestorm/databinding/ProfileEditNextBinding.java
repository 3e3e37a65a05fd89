/*
 * Holds the next button, title and subtitle of the item_profile_edit_next layout as typed fields
 * and inflates that layout through ViewDataBinding.inflateInternal. The shorter inflate overload
 * supplies the default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class ProfileEditNextBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final DsTextView title;

  @NonNull
  public final DsTextView subtitle;

  /**
   * The three views are stored once here as final fields, so they stay fixed for the binding's
   * lifetime.
   */
  protected ProfileEditNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton nextButton, DsTextView title, DsTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ProfileEditNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever concrete subclass the data binding runtime has registered for this layout
    // id.
    return ViewDataBinding.<ProfileEditNextBinding>inflateInternal(inflater, R.layout.item_profile_edit_next, root, attachToRoot, component);
  }
}
