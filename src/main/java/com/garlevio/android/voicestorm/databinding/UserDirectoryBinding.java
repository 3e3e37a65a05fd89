/*
 * Abstract base of the binding for the user directory layout. It holds six views (containers, two
 * progress bars and the user list) and has no bindable variables. inflate passes the default
 * binding component to inflateWithComponent, which inflates the layout through
 * ViewDataBinding.inflateInternal and returns the result as this type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

public abstract class UserDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout directoryContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar moreLoadingBar;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView usersList;

  /**
   * Only stores the views the subclass resolved; the component, root and observed field count go
   * to ViewDataBinding unchanged.
   */
  protected UserDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout directoryContainer, ProgressBar loadingBar, ProgressBar moreLoadingBar,
      FrameLayout emptyContainer, LinearLayout listContainer, RecyclerView usersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directoryContainer = directoryContainer;
    this.loadingBar = loadingBar;
    this.moreLoadingBar = moreLoadingBar;
    this.emptyContainer = emptyContainer;
    this.listContainer = listContainer;
    this.usersList = usersList;
  }

  /**
   * Deprecated variant that accepts any binding component object; inflate is the usual entry
   * point.
   */
  @Deprecated
  @NonNull
  public static UserDirectoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDirectoryBinding>inflateInternal(inflater, R.layout.fragment_user_directory, root, attachToRoot, component);
  }

  @NonNull
  public static UserDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
