/*
 * Binds the sign-in screen layout to typed fields for its inputs, buttons, logo, title and nested
 * footer binding; the layout's root is a NestedScrollView. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and then passes it to bind. bind looks up
 * each required view by ID in a fixed order and builds the binding only when every lookup
 * succeeds. The first ID that is not found ends the lookups with a NullPointerException naming
 * that resource.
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
import com.garlevio.dscore.ui.components.TextButton;
import com.garlevio.dscore.ui.components.TextInput;
import com.garlevio.enterprise.sutter.R;

public final class FragmentLoginSignInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoginFooterBinding footer;

  @NonNull
  public final IconButton backButton;

  @NonNull
  public final PrimaryButton signInButton;

  @NonNull
  public final TextInput emailField;

  @NonNull
  public final TextButton forgotPasswordButton;

  @NonNull
  public final LogoView logo;

  @NonNull
  public final TextButton newAccountButton;

  @NonNull
  public final TextInput passwordField;

  @NonNull
  public final DsTextView titleText;

  private FragmentLoginSignInBinding(@NonNull NestedScrollView rootView,
      @NonNull LoginFooterBinding footer, @NonNull IconButton backButton,
      @NonNull PrimaryButton signInButton, @NonNull TextInput emailField,
      @NonNull TextButton forgotPasswordButton, @NonNull LogoView logo,
      @NonNull TextButton newAccountButton, @NonNull TextInput passwordField,
      @NonNull DsTextView titleText, @NonNull Guideline titleGuideline) {
    this.rootView = rootView;
    this.footer = footer;
    this.backButton = backButton;
    this.signInButton = signInButton;
    this.emailField = emailField;
    this.forgotPasswordButton = forgotPasswordButton;
    this.logo = logo;
    this.newAccountButton = newAccountButton;
    this.passwordField = passwordField;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params during inflation; attaching is left
    // to the explicit branch below, which makes it happen exactly once.
    View root = inflater.inflate(R.layout.fragment_login_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSignInBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips construction, so
    // reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The footer view found above is wrapped here before the remaining lookups run.
      LoginFooterBinding binding_footer = LoginFooterBinding.bind(footer);

      id = R.id.login_back;
      IconButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.login_sign_in_button;
      PrimaryButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.login_sign_in_email_or_username;
      TextInput emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.login_sign_in_forgot_password;
      TextButton forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_sign_in_logo;
      LogoView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.login_sign_in_new_account;
      TextButton newAccountButton = rootView.findViewById(id);
      if (newAccountButton == null) {
        break missingId;
      }

      id = R.id.login_sign_in_password;
      TextInput passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.login_sign_in_title;
      DsTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The guideline is checked like every other view, so a layout without it makes bind fail.
      id = R.id.login_title_guideline;
      Guideline titleGuideline = rootView.findViewById(id);
      if (titleGuideline == null) {
        break missingId;
      }

      // The cast is made only after every lookup passes; a root of another type raises
      // ClassCastException here rather than the missing-ID error.
      return new FragmentLoginSignInBinding((NestedScrollView) rootView, binding_footer, backButton,
          signInButton, emailField, forgotPasswordButton, logo, newAccountButton, passwordField,
          titleText, titleGuideline);
    }
    // Turns the numeric ID into its full package:type/entry name. For example, a missing password
    // field gives a message ending in id/login_sign_in_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
