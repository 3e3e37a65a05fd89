/*
 * Abstract data binding for the notification list layout. It exposes the layout's progress bar and
 * RecyclerView and carries a bindable NotificationAdapter variable. Inflation goes through
 * inflateInternal with the fragment_notification resource and returns a concrete subclass. That
 * subclass implements setNotification, while getNotification reads back the stored field.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.notification.adapter.NotificationAdapter;
import com.garlevio.enterprise.sutter.R;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected NotificationAdapter mNotification;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar, ProgressBar loadingBar1, RecyclerView recyclerView, DsTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Declared here and implemented in the concrete subclass returned by inflateInternal.
   */
  public abstract void setNotification(@Nullable NotificationAdapter notification);

  @Nullable
  public NotificationAdapter getNotification() {
    return mNotification;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the four-argument overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding type to the fragment_notification layout resource; a different layout ID
    // would return a binding whose views do not match these fields.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }
}
