/*
 * Abstract base for the home fragment layout binding. It holds the scroll view and two nested
 * include bindings, and its static inflate methods build the layout through the data binding
 * library, returning the binding the library creates for that layout.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomPageBinding2 customPage;

  @NonNull
  public final IncludeEmptyStateBinding quickLink;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, CustomPageBinding2 customPage,
      IncludeEmptyStateBinding quickLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.customPage = customPage;
    this.quickLink = quickLink;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_home, null, false, component);
  }
}
