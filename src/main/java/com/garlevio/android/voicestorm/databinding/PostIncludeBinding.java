package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an optional part of post_view (its slot 7); post_view holds no such part yet.
 */
public final class PostIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PostIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostIncludeBinding bind(@NonNull View view) {
    return new PostIncludeBinding(view);
  }
}
