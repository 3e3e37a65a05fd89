/*
 * Holds typed references to the views of the login method chooser screen, which is a scroll view
 * containing a footer include, a back button, a logo, a title, a create-account link and two
 * action buttons. inflate builds the layout and hands the root to bind. bind looks up each
 * required id in turn and throws as soon as one is absent. Each lookup records its id first, so
 * the exception message names the view that could not be found.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.IconButton;
import com.garlevio.dscore.ui.components.LogoView;
import com.garlevio.dscore.ui.components.PrimaryButton;
import com.garlevio.dscore.ui.components.SecondaryButton;
import com.garlevio.dscore.ui.components.TextButton;
import com.garlevio.enterprise.sutter.R;

public final class LoginChooseMethodBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView mRootView;

  @NonNull
  public final LoginFooterBinding mFooter;

  @NonNull
  public final IconButton mLoginBackButton;

  @NonNull
  public final LogoView mLogo;

  @NonNull
  public final DsTextView mTitle;

  @NonNull
  public final TextButton mCreateAccountLink;

  @NonNull
  public final PrimaryButton mPrimaryButton;

  @NonNull
  public final SecondaryButton mSecondaryButton;

  /**
   * The guideline is accepted so bind can require it, but it is not kept as a field.
   */
  private LoginChooseMethodBinding(@NonNull final NestedScrollView rootView,
      @NonNull final LoginFooterBinding footer, @NonNull final IconButton loginBackButton,
      @NonNull final LogoView logo, @NonNull final DsTextView title,
      @NonNull final TextButton createAccountLink, @NonNull final PrimaryButton primaryButton,
      @NonNull final SecondaryButton secondaryButton, @NonNull final Guideline titleGuideline) {
    this.mRootView = rootView;
    this.mFooter = footer;
    this.mLoginBackButton = loginBackButton;
    this.mLogo = logo;
    this.mTitle = title;
    this.mCreateAccountLink = createAccountLink;
    this.mPrimaryButton = primaryButton;
    this.mSecondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return mRootView;
  }

  @NonNull
  public static LoginChooseMethodBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent only supplies layout
    // parameters. When attachToParent is true the parent must be non-null, because addView is then
    // called on it.
    final View root = inflater.inflate(R.layout.fragment_login_choose_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginChooseMethodBinding bind(@NonNull final View rootView) {
    int id;
    // Every lookup that fails breaks out of this labelled block to the throw below. The block is
    // entered only when the footer is found; when it is missing, control falls through with id
    // still set to the footer id.
    missingId: {
      id = R.id.footer;
      final View footer = rootView.findViewById(id);
      if (footer != null) {
        // The footer is an included layout, so it is bound through its own binding class rather
        // than being cast to a view.
        final LoginFooterBinding binding_footer = LoginFooterBinding.bind(footer);
        id = R.id.login_back;
        final IconButton loginBackButton = (IconButton) rootView.findViewById(id);
        if (loginBackButton == null) {
          break missingId;
        }

        id = R.id.login_choose_method_logo;
        final LogoView logo = (LogoView) rootView.findViewById(id);
        if (logo == null) {
          break missingId;
        }

        id = R.id.login_choose_method_title;
        final DsTextView title = (DsTextView) rootView.findViewById(id);
        if (title == null) {
          break missingId;
        }

        id = R.id.login_create_account_link;
        final TextButton createAccountLink = (TextButton) rootView.findViewById(id);
        if (createAccountLink == null) {
          break missingId;
        }

        id = R.id.login_primary_button;
        final PrimaryButton primaryButton = (PrimaryButton) rootView.findViewById(id);
        if (primaryButton == null) {
          break missingId;
        }

        id = R.id.login_secondary_button;
        final SecondaryButton secondaryButton = (SecondaryButton) rootView.findViewById(id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = R.id.login_title_guideline;
        final Guideline titleGuideline = (Guideline) rootView.findViewById(id);
        if (titleGuideline == null) {
          break missingId;
        }

        // The root is cast to NestedScrollView, so bind requires the root of this exact layout.
        return new LoginChooseMethodBinding((NestedScrollView) rootView, binding_footer,
            loginBackButton, logo, title, createAccountLink, primaryButton, secondaryButton,
            titleGuideline);
      }
    }
    // id holds the last id that was looked up, which is the missing one; getResourceName turns it
    // into a readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
