/*
 * Wraps an inflated broadcast-detail layout whose root must be a ScrollView, and exposes the
 * binding of its one required child view. inflate always inflates the layout detached, attaches it
 * by hand when asked, and then hands the root to bind. bind looks up the child by id and, when the
 * child is absent, throws with the child's resource name.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevio.enterprise.sutter.R;

public final class BroadcastDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BroadcastDetailViewBinding broadcastDetailView;

  private BroadcastDetailBinding(@NonNull ScrollView rootView,
      @NonNull BroadcastDetailViewBinding broadcastDetailView) {
    this.rootView = rootView;
    this.broadcastDetailView = broadcastDetailView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // needs; attaching to the parent happens separately below.
    View root = inflater.inflate(R.layout.fragment_view_broadcast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, so reaching the code
    // after the block always means the view was not found.
    missingId: {
      id = R.id.broadcast_detail_view;
      View broadcastDetailView = rootView.findViewById(id);
      if (broadcastDetailView == null) {
        break missingId;
      }
      BroadcastDetailViewBinding binding_broadcastDetailView = BroadcastDetailViewBinding.bind(broadcastDetailView);

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here instead of producing a binding.
      return new BroadcastDetailBinding((ScrollView) rootView, binding_broadcastDetailView);
    }
    // The id is still set from the last lookup, so the message names the exact view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
