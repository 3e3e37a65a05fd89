/*
 * Gives typed access to the thumbnail and remove-icon views of the include_single_media layout. It
 * also holds the two values the layout's expressions use: a PostViewModel held as uploadItem, and
 * a SubmitState. inflate obtains the concrete subclass through ViewDataBinding.inflateInternal,
 * and that subclass implements the two setters.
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

import com.garlevio.android.voicestorm.submit.SubmitState;
import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.enterprise.sutter.R;

public abstract class IncludeSingleMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView removeIcon;

  @Bindable
  protected PostViewModel uploadItem;

  @Bindable
  protected SubmitState submitState;

  /**
   * Both views are stored as final fields, so the references stay fixed for the life of the
   * binding.
   */
  protected IncludeSingleMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView removeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.removeIcon = removeIcon;
  }

  public abstract void setUploadItem(@Nullable PostViewModel uploadItem);

  public abstract void setSubmitState(@Nullable SubmitState submitState);

  @NonNull
  public static IncludeSingleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSingleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.include_single_media and returns its binding cast to this
    // type.
    return ViewDataBinding.<IncludeSingleMediaBinding>inflateInternal(inflater, R.layout.include_single_media, root, attachToRoot, component);
  }
}
