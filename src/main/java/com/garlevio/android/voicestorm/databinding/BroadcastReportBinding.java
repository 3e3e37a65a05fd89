/*
 * Abstract base of the binding for the broadcast report layout: it holds typed references to that
 * layout's views, including the nested binding of an included header, and declares setters for
 * four bindable variables (a date, the broadcast details, a user overview and a
 * BroadcastBindingAdapters instance) that a concrete subclass implements. Callers get an instance
 * through inflate, which passes the default binding component to inflateWithComponent, which in
 * turn inflates the layout through ViewDataBinding.inflateInternal.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlevio.android.voicestorm.broadcast.BroadcastBindingAdapters;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dsapi.v1.type.DsApiBroadcastDetails;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;

import java.util.Date;

public abstract class BroadcastReportBinding extends ViewDataBinding {
  @NonNull
  public final DsTextView broadcastTitle;

  @NonNull
  public final BroadcastAttachmentBinding reportHeader;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final DsTextView dateText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final DsTextView creatorText;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final DsTextView viewersCountText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final DocumentsView documentsView;

  @NonNull
  public final LinearLayout documentsContainer;

  @Bindable
  protected Date mBroadcastDate;

  @Bindable
  protected DsApiBroadcastDetails mBroadcastDetails;

  @Bindable
  protected DsApiUserOverview mUserOverview;

  @Bindable
  protected BroadcastBindingAdapters mBroadcast;

  /**
   * Receives views already resolved from the inflated layout. The binding component, root and
   * count of observed local fields are forwarded to ViewDataBinding, and the listed views are
   * copied into the final fields.
   */
  protected BroadcastReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DsTextView broadcastTitle, BroadcastAttachmentBinding reportHeader,
      LinearLayout detailsContainer, DsTextView dateText, ImageView statusIcon,
      DsTextView creatorText, LinearLayout shareContainer, DsTextView viewersCountText,
      ImageView shareIcon, SwipeRefreshLayout refreshLayout, NestedScrollView scrollView,
      LinearLayout statsContainer, DocumentsView documentsView, LinearLayout documentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastTitle = broadcastTitle;
    this.reportHeader = reportHeader;
    this.detailsContainer = detailsContainer;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.creatorText = creatorText;
    this.shareContainer = shareContainer;
    this.viewersCountText = viewersCountText;
    this.shareIcon = shareIcon;
    this.refreshLayout = refreshLayout;
    this.documentsView = documentsView;
    this.documentsContainer = documentsContainer;
  }

  /**
   * Deprecated overload that takes an explicit binding component; the component goes unchanged to
   * inflateInternal, and attachToRoot decides whether the inflated view is added to root.
   */
  @Deprecated
  @NonNull
  public static BroadcastReportBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BroadcastReportBinding>inflateInternal(inflater, R.layout.fragment_manager_broadcast_report, root, attachToRoot, component);
  }

  /**
   * Preferred entry point; it uses DataBindingUtil's default component, so any custom binding
   * adapters resolve through that global setting.
   */
  @NonNull
  public static BroadcastReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each setter is abstract, so the subclass decides which views rebind when the value changes;
   * null is accepted for all four.
   */
  public abstract void setBroadcastDate(@Nullable Date broadcastDate);

  public abstract void setBroadcastDetails(@Nullable DsApiBroadcastDetails broadcastDetails);

  public abstract void setUserOverview(@Nullable DsApiUserOverview userOverview);

  public abstract void setBroadcast(@Nullable BroadcastBindingAdapters broadcast);
}
