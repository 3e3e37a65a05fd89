/*
 * Finds and holds the views of the no-internet-connection screen without data-binding expressions:
 * a ConstraintLayout root, an included footer bound through LoginFooterBinding, and a try-again
 * button. inflate creates activity_no_internet_connection, optionally adds it to a parent, and
 * hands the root to bind. bind checks that each required view exists and throws with the missing
 * resource name otherwise.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.PrimaryButton;
import com.garlevio.enterprise.sutter.R;

public final class NoInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoginFooterBinding footer;

  @NonNull
  public final PrimaryButton nicTryAgain;

  /**
   * The icon and message views are passed in so bind can require them, but only the footer and
   * button are kept as fields.
   */
  private NoInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginFooterBinding footer, @NonNull ImageView nicIcon,
      @NonNull DsTextView nicMessage, @NonNull PrimaryButton nicTryAgain) {
    this.rootView = rootView;
    this.footer = footer;
    this.nicTryAgain = nicTryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because LayoutInflater would otherwise return the
    // parent; attaching is done by addView so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id on the absent view; for
    // example with no nic_message view, the exception names the nic_message resource.
    missingId: {
      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer is an included layout, so its own binding is built from the found view.
      LoginFooterBinding binding_footer = LoginFooterBinding.bind(footer);

      id = R.id.nic_icon;
      ImageView nicIcon = rootView.findViewById(id);
      if (nicIcon == null) {
        break missingId;
      }

      id = R.id.nic_message;
      DsTextView nicMessage = rootView.findViewById(id);
      if (nicMessage == null) {
        break missingId;
      }

      id = R.id.nic_try_again;
      PrimaryButton nicTryAgain = rootView.findViewById(id);
      if (nicTryAgain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast.
      return new NoInternetConnectionBinding((ConstraintLayout) rootView, binding_footer, nicIcon,
          nicMessage, nicTryAgain);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
