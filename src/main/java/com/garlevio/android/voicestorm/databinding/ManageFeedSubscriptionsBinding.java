/*
 * An abstract data-binding holder for the fragment_manage_feed_subscriptions layout. It exposes a
 * subscribe button, empty-state text, and the container and RecyclerView for the list of
 * subscriptions. It carries one bindable boolean, enabled, and the concrete subclass implements
 * its setter. The short inflate supplies the default component, and the long one calls
 * inflateInternal with the layout ID.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * A layout-binding class to handle rendering our list of subscribed feeds.
 */
public abstract class ManageFeedSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final DsButton subscribeButton;
  @NonNull
  public final DsTextView emptyText;
  @NonNull
  public final LinearLayout subscriptionsContainer;
  @NonNull
  public final RecyclerView subscriptionsList;

  @Bindable
  protected boolean enabled;

  /**
   * Stores the four views exposed as fields; the order of view arguments must match the subclass's
   * call.
   */
  protected ManageFeedSubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DsButton subscribeButton, DsTextView emptyText,
      DsTextView emptyListHint, LinearLayout subscriptionsContainer,
      RecyclerView subscriptionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeButton = subscribeButton;
    this.emptyText = emptyText;
    this.subscriptionsContainer = subscriptionsContainer;
    this.subscriptionsList = subscriptionsList;
  }

  @NonNull
  public static ManageFeedSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageFeedSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_manage_feed_subscriptions and returns the binding built for it.
    return ViewDataBinding.<ManageFeedSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_manage_feed_subscriptions, root, attachToRoot, component);
  }

  /**
   * Abstract, so each concrete binding decides how the new value reaches the views.
   */
  public abstract void setEnabled(boolean enabled);
}
