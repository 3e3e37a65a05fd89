/*
 * Uses plain view binding rather than data binding. inflate inflates see_all_header_view, attaches
 * it to the parent if asked, and looks up the count text, title layout and subscribe button by id.
 * It hands them to the private constructor. The object only keeps those references, and getRoot
 * returns the inflated root.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.SubscriptionButton;
import com.garlevio.enterprise.sutter.R;

/**
 * View binding of see_all_header_view: a feed list's title and its category's subscribe button.
 */
public final class SeeAllHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DsTextView countView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final SubscriptionButton subscribeButton;

  private SeeAllHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull DsTextView countView,
      @NonNull LinearLayout titleView, @NonNull SubscriptionButton subscribeButton) {
    this.rootView = rootView;
    this.countView = countView;
    this.titleView = titleView;
    this.subscribeButton = subscribeButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeAllHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching then happens once, explicitly, on the next lines.
    View root = inflater.inflate(R.layout.see_all_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout. subscribeButton is looked up by
    // the id category_subscription_button, so renaming that id in the layout breaks this lookup.
    return new SeeAllHeaderViewBinding((LinearLayout) root, root.findViewById(R.id.count_view),
        root.findViewById(R.id.title_view), root.findViewById(R.id.category_subscription_button));
  }
}
