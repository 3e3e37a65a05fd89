/*
 * Gives typed access to the single text view of the item_broadcast_detail_stats layout and creates
 * that layout through the data-binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding for the layout resource.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class BroadcastDetailStatsBinding extends ViewDataBinding {
  @NonNull
  public final DsTextView textView;

  protected BroadcastDetailStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DsTextView textView) {
    // The base class records the root and the count of observed fields before the view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static BroadcastDetailStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BroadcastDetailStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for item_broadcast_detail_stats being a subclass of
    // this type.
    return (BroadcastDetailStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_broadcast_detail_stats, root, attachToRoot, component);
  }
}
