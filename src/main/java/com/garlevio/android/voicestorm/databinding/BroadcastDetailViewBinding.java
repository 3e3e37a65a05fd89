/*
 * Wraps an already inflated BroadcastDetailView as a ViewBinding, and getRoot hands back that same
 * view.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.BroadcastDetailView;

/**
 * View binding of the broadcast detail view inside fragment_view_broadcast_detail; the view finds
 * its own children.
 */
public final class BroadcastDetailViewBinding implements ViewBinding {
  @NonNull
  private final BroadcastDetailView rootView;

  private BroadcastDetailViewBinding(@NonNull BroadcastDetailView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BroadcastDetailView getRoot() {
    return rootView;
  }

  /**
   * Casts the given view, so passing any view that is not a BroadcastDetailView throws
   * ClassCastException; no child lookups happen here.
   */
  @NonNull
  public static BroadcastDetailViewBinding bind(@NonNull View rootView) {
    return new BroadcastDetailViewBinding((BroadcastDetailView) rootView);
  }
}
