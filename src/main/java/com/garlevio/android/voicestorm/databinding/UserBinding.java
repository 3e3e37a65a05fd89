/*
 * Defines typed access to the name label, avatar and subtitle of the item_user layout, along with
 * five bindable values: user id, display name, email, image map and badge count. The setters are
 * abstract, so a concrete subclass decides how each value reaches the views, and inflate creates
 * that subclass through ViewDataBinding.inflateInternal.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dsapi.v1.type.DsApiImageInfo;
import com.garlevio.enterprise.sutter.R;

import java.util.Map;

public abstract class UserBinding extends ViewDataBinding {
  @NonNull
  public final DsTextView nameLabel;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final DsTextView subtitle;

  /**
   * The primitive fields stay 0 until setUserId or setBadgeCount is called; the reference fields
   * start as null.
   */
  @Bindable
  protected long mUserId;

  @Bindable
  protected String mDisplayName;

  @Bindable
  protected String mEmail;

  @Bindable
  protected Map<String, DsApiImageInfo> mImages;

  @Bindable
  protected int mBadgeCount;

  protected UserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DsTextView nameLabel, ImageView avatar, DsTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.avatar = avatar;
    this.subtitle = subtitle;
  }

  public abstract void setUserId(long userId);

  public abstract void setDisplayName(@Nullable String displayName);

  public abstract void setEmail(@Nullable String email);

  public abstract void setImages(@Nullable Map<String, DsApiImageInfo> images);

  public abstract void setBadgeCount(int badgeCount);

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }
}
