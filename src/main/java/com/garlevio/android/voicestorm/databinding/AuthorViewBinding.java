package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.AuthorView;

/**
 * View binding of a post's author view (bound inside post, broadcast and preview layouts); the view
 * finds its own children.
 */
public final class AuthorViewBinding implements ViewBinding {
  @NonNull
  private final AuthorView rootView;

  private AuthorViewBinding(@NonNull AuthorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AuthorView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorViewBinding bind(@NonNull View rootView) {
    return new AuthorViewBinding((AuthorView) rootView);
  }
}
