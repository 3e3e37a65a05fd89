/*
 * Declares typed handles for the public news feed layout: an action button, an empty-state layout
 * and label, the feed list and a select-all button. Instances come from inflateInternal with that
 * layout. The default binding component is used unless a caller passes one through the deprecated
 * overload.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.PrimaryButton;
import com.garlevio.dscore.ui.components.TextButton;
import com.garlevio.enterprise.sutter.R;

public abstract class PublicNewsFeedBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton actionButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final DsTextView emptyLabel;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final TextButton selectAllButton;

  /**
   * Parameter names differ from field names. labelSelectAll is stored as selectAllButton, list as
   * feedList, publishButton as actionButton, publishedLayout as emptyLayout and publishedText as
   * emptyLabel. Any change must follow the parameter order, not the field names.
   */
  protected PublicNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextButton labelSelectAll, RecyclerView list,
      PrimaryButton publishButton, LinearLayout publishedLayout, DsTextView publishedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllButton = labelSelectAll;
    this.feedList = list;
    this.actionButton = publishButton;
    this.emptyLayout = publishedLayout;
    this.emptyLabel = publishedText;
  }

  @NonNull
  public static PublicNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads share one inflation path; this one fills in DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id here decides which generated subclass inflateInternal returns, so it must
    // match the layout these fields describe.
    return ViewDataBinding.<PublicNewsFeedBinding>inflateInternal(inflater, R.layout.fragment_public_news_feed, root, attachToRoot, component);
  }
}
