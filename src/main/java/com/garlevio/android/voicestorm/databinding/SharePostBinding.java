/*
 * Abstract base for the share-post screen binding. It publishes the toolbar include and the
 * layout's containers and text views as final fields, set once by the constructor, and its inflate
 * methods create the layout through the data binding library.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public abstract class SharePostBinding extends ViewDataBinding {
  /**
   * A binding for the included share options layout, so its views are reached through this nested
   * object rather than directly.
   */
  @NonNull
  public final IncludeShareOptionsBinding toolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final DsTextView titleText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final DsTextView submitText;

  /**
   * The _localFieldCount value tells the ViewDataBinding base how many observable fields it
   * tracks.
   */
  protected SharePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeShareOptionsBinding toolbar, RelativeLayout container, ImageView ivGripVertical,
      LinearLayout headerContainer, LinearLayout bodyContainer, DsTextView titleText,
      LinearLayout footerContainer, LinearLayout actionsContainer, DsTextView submitText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.titleText = titleText;
    this.footerContainer = footerContainer;
    this.actionsContainer = actionsContainer;
    this.submitText = submitText;
  }

  @NonNull
  public static SharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the usual inflater rules: with attachToRoot true, the inflated tree is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_post_v8, root, attachToRoot, component);
  }
}
