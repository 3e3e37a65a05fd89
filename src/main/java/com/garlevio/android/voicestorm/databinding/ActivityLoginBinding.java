/*
 * View binding for the login activity layout. inflate inflates activity_login and hands the root
 * to bind. bind looks up each required view by id and throws at the first one that is missing. The
 * included footer view is wrapped in its own LoginFooterBinding, and that binding is what the
 * field holds.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dscore.ui.components.MultiDotLoadingView;
import com.garlevio.enterprise.sutter.R;

/**
 * View binding of activity_login: the login screens' fragment container, the loading overlay
 * with its message, and the footer.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LoginFooterBinding includeLoginFooter;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final MultiDotLoadingView loadingIndicator;

  @NonNull
  public final DsTextView message;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LoginFooterBinding includeLoginFooter,
      @NonNull LinearLayout loadingContainer, @NonNull MultiDotLoadingView loadingIndicator,
      @NonNull DsTextView message) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeLoginFooter = includeLoginFooter;
    this.loadingContainer = loadingContainer;
    this.loadingIndicator = loadingIndicator;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root element are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so the returned
    // binding always wraps the inflated layout rather than the parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the id most recently tried, so when a lookup fails it is the id of the
    // missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. The code
    // after the block runs only through a break, because success returns from inside it.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include_login_footer;
      View includeLoginFooter = rootView.findViewById(id);
      if (includeLoginFooter == null) {
        break missingId;
      }
      // The raw footer view is wrapped in its own binding before the remaining views are looked
      // up.
      LoginFooterBinding binding_includeLoginFooter = LoginFooterBinding.bind(includeLoginFooter);

      id = R.id.loading_container;
      LinearLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      MultiDotLoadingView loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.message;
      DsTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, fragmentContainer,
          binding_includeLoginFooter, loadingContainer, loadingIndicator, message);
    }
    // Turns the failing id into its resource name, so the exception message names the view instead
    // of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
