/*
 * Declares typed view handles and two bindable values, a BroadcastFormatter and a position, for
 * the fragment_manager_broadcast layout, leaving the setters to a concrete subclass. Callers get
 * an instance through inflate, which passes the layout resource to
 * ViewDataBinding.inflateInternal. That call builds the subclass, which hands the located views to
 * the protected constructor in its parameter order.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.broadcast.BroadcastFormatter;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.LinkButton;
import com.garlevio.enterprise.sutter.R;

public abstract class FragmentManagerBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final LinkButton linkButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @Bindable
  protected BroadcastFormatter broadcast;

  @Bindable
  protected Integer position;

  /**
   * Six views are received but only linkButton, container, recyclerView and divider are stored in
   * fields; description and progressSpinner are not kept.
   */
  protected FragmentManagerBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinkButton linkButton, LinearLayout container, DsTextView description, ProgressBar progressSpinner,
      RecyclerView recyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkButton = linkButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setBroadcast(@Nullable BroadcastFormatter broadcast);

  @NonNull
  public static FragmentManagerBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was
    // registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManagerBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentManagerBroadcastBinding>inflateInternal(inflater, R.layout.fragment_manager_broadcast, root, attachToRoot, component);
  }
}
