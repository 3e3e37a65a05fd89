/*
 * Binds the fragment_login_welcome layout by looking up each required view by id and failing at
 * once when one is absent. inflate creates the layout without attaching it, adds it to the parent
 * only when asked, and then passes the inflated root to bind. bind checks the ids in a fixed
 * order, binds the included footer through LoginFooterBinding, and constructs the binding only
 * when every lookup succeeds.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.PrimaryButton;
import com.garlevio.enterprise.sutter.R;

public final class FragmentLoginWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton loginWelcomeFindYourCommunity;

  private FragmentLoginWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoginFooterBinding footer,
      @NonNull Guideline loginTitleGuideline, @NonNull View loginWelcomeBackgroundWave,
      @NonNull View loginWelcomeBackgroundWhite, @NonNull DsTextView loginWelcomeDescription,
      @NonNull PrimaryButton loginWelcomeFindYourCommunity, @NonNull DsTextView loginWelcomeTitle,
      @NonNull View loginWelcomeUnderline) {
    this.rootView = rootView;
    this.loginWelcomeFindYourCommunity = loginWelcomeFindYourCommunity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply the layout params while the call
    // returns the inflated view itself, not parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_login_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block past the constructor call. id always holds
    // the last id tried, so the error names the first view that was not found.
    missingId: {
      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The included footer view is handed to LoginFooterBinding.bind before the remaining ids are
      // checked.
      LoginFooterBinding footerBinding = LoginFooterBinding.bind(footer);

      id = R.id.login_title_guideline;
      Guideline loginTitleGuideline = rootView.findViewById(id);
      if (loginTitleGuideline == null) {
        break missingId;
      }

      id = R.id.login_welcome_background_wave;
      View loginWelcomeBackgroundWave = rootView.findViewById(id);
      if (loginWelcomeBackgroundWave == null) {
        break missingId;
      }

      id = R.id.login_welcome_background_white;
      View loginWelcomeBackgroundWhite = rootView.findViewById(id);
      if (loginWelcomeBackgroundWhite == null) {
        break missingId;
      }

      id = R.id.login_welcome_description;
      DsTextView loginWelcomeDescription = rootView.findViewById(id);
      if (loginWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.login_welcome_find_your_community;
      PrimaryButton loginWelcomeFindYourCommunity = rootView.findViewById(id);
      if (loginWelcomeFindYourCommunity == null) {
        break missingId;
      }

      id = R.id.login_welcome_title;
      DsTextView loginWelcomeTitle = rootView.findViewById(id);
      if (loginWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.login_welcome_underline;
      View loginWelcomeUnderline = rootView.findViewById(id);
      if (loginWelcomeUnderline == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new FragmentLoginWelcomeBinding((ConstraintLayout) rootView,
          footerBinding, loginTitleGuideline, loginWelcomeBackgroundWave,
          loginWelcomeBackgroundWhite, loginWelcomeDescription, loginWelcomeFindYourCommunity,
          loginWelcomeTitle, loginWelcomeUnderline);
    }
    // For example, if login_welcome_title is absent, id still holds R.id.login_welcome_title, and
    // the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
