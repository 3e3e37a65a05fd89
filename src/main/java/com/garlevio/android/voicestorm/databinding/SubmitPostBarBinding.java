/*
 * An abstract data-binding holder for item_view_submit_post_bar that exposes only its
 * AvatarTextView. The three-argument inflate supplies the default DataBindingComponent and
 * forwards to the deprecated four-argument form, which calls inflateInternal.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.feed.AvatarTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * A data-binding class that we can use to render the submit-post bar with its avatar.
 */
public abstract class SubmitPostBarBinding extends ViewDataBinding {
  @NonNull
  public final AvatarTextView avatarView;

  /**
   * _localFieldCount tells the ViewDataBinding base class how many observable fields the concrete
   * subclass tracks.
   */
  protected SubmitPostBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarTextView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }

  @NonNull
  public static SubmitPostBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubmitPostBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_view_submit_post_bar and returns its binding.
    return ViewDataBinding.<SubmitPostBarBinding>inflateInternal(inflater, R.layout.item_view_submit_post_bar, root, attachToRoot, component);
  }
}
