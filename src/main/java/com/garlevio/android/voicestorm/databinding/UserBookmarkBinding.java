/*
 * Exposes the title, link button, container and icon of a user-bookmark item and holds the
 * bookmark and its position for the layout's bindings. Here inflate takes no parent:
 * item_user_bookmark is inflated with a null root and never attached, so the caller must add the
 * returned root view itself.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.LinkButton;
import com.garlevio.dsapi.v1.type.DsApiUserBookmark;
import com.garlevio.enterprise.sutter.R;

public abstract class UserBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final DsTextView title;

  @NonNull
  public final LinkButton linkButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected DsApiUserBookmark bookmark;

  /**
   * Boxed Integer, so the position can be absent (null).
   */
  @Bindable
  protected Integer position;

  /**
   * The divider view is received but no field keeps it.
   */
  protected UserBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView divider, DsTextView title, LinkButton linkButton, LinearLayout container,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.linkButton = linkButton;
    this.container = container;
    this.icon = icon;
  }

  public abstract void setBookmark(@Nullable DsApiUserBookmark bookmark);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static UserBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attaching mean the view comes back detached; the cast relies on
    // the binding built for item_user_bookmark being a subclass of this type.
    return (UserBookmarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_bookmark, null, false, component);
  }
}
