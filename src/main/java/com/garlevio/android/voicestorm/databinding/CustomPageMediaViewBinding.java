/*
 * Gives typed access to the media view of the item_custom_page_media_view layout and creates that
 * layout through the data-binding library. The three-argument inflate fills in the default binding
 * component and delegates to the four-argument one, which casts what inflateInternal returns.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.enterprise.sutter.R;

public abstract class CustomPageMediaViewBinding extends ViewDataBinding {
  @NonNull
  public final MediaView mediaView;

  protected CustomPageMediaViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaView mediaView) {
    // The base class records the root and local field count first; only then is the media view
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaView = mediaView;
  }

  @NonNull
  public static CustomPageMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPageMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding built for item_custom_page_media_view being a subclass of
    // this type.
    return (CustomPageMediaViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_page_media_view, root, attachToRoot, component);
  }
}
