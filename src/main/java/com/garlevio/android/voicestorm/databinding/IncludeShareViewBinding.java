/*
 * Abstract binding for include_share_view that exposes its ShareView as a public final field and
 * provides a static inflate method using the default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.feed.ShareView;
import com.garlevio.enterprise.sutter.R;

/**
 * Binding for include_share_view: the share row of a post card, itself the root.
 */
public abstract class IncludeShareViewBinding extends ViewDataBinding {
  @NonNull
  public final ShareView shareView;

  /**
   * Subclasses supply the ShareView instance here; the field is final, so it cannot be repointed
   * after construction.
   */
  protected IncludeShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ShareView shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareView = shareView;
  }

  @NonNull
  public static IncludeShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The explicit type argument makes the compiler insert a check against IncludeShareViewBinding
    // at this call. A layout mapped to a different binding class fails here with
    // ClassCastException.
    return ViewDataBinding.<IncludeShareViewBinding>inflateInternal(inflater, R.layout.include_share_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
