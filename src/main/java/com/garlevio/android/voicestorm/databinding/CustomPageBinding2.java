/*
 * An abstract data-binding holder for the view_custom_page layout that exposes its CustomPageView
 * child. The three-argument inflate supplies the default DataBindingComponent and forwards to the
 * four-argument form. That form inflates R.layout.view_custom_page through inflateInternal.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.CustomPageView;
import com.garlevio.enterprise.sutter.R;

/**
 * A data-binding class that renders a custom page view.
 */
public abstract class CustomPageBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomPageView customPageView;

  /**
   * Only customPageView is kept in a field here; the root view is held by the ViewDataBinding base
   * class.
   */
  protected CustomPageBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, CustomPageView customPageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPageView = customPageView;
  }

  @NonNull
  public static CustomPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root as well as returned inside the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomPageBinding2>inflateInternal(inflater, R.layout.view_custom_page, root, attachToRoot, component);
  }
}
