/*
 * Declares the typed view handles for the report stats layout: two text views, a progress bar and
 * a recycler view. The concrete subclass is created by the data binding runtime from the layout
 * resource, not by this class. Both inflate overloads end in inflateInternal with the same layout
 * id, and the shorter one supplies DataBindingUtil's default component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class BroadcastReportStatsBinding extends ViewDataBinding {
  @NonNull
  public final DsTextView firstText;

  @NonNull
  public final DsTextView secondText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order differs from the field order: the recycler view comes first and the two
   * text views last. A subclass calling this constructor must pass its views in exactly this
   * order, or each field ends up holding the wrong view.
   */
  protected BroadcastReportStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ProgressBar progressBar, DsTextView firstText,
      DsTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BroadcastReportStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding with the process-wide default component keeps both overloads on one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is kept for callers that pass an explicit binding component; the three-argument
   * form forwards here.
   */
  @Deprecated
  @NonNull
  public static BroadcastReportStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BroadcastReportStatsBinding>inflateInternal(inflater, R.layout.fragment_manager_broadcast_report_stats, root, attachToRoot, component);
  }
}
