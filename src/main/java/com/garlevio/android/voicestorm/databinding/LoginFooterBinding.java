/*
 * Serves as the abstract binding type for the included login footer, whose layout holds a logo
 * image and a URL text view. Both bind overloads resolve to the library's bind call for the
 * include_login_footer layout and cast the result.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class LoginFooterBinding extends ViewDataBinding {
  protected LoginFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView footerLogo, DsTextView footerUrl) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LoginFooterBinding bind(@NonNull View view) {
    // The default component is passed, so the other overload does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginFooterBinding)bind(component, view, R.layout.include_login_footer);
  }
}
