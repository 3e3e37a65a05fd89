/*
 * Wraps a LinearLayout-rooted comment editor layout for view binding: bind looks up the one
 * required text view by id and either builds the wrapper or throws with the missing id's resource
 * name.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public final class CommentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommentEditBinding(@NonNull LinearLayout rootView, @NonNull DsTextView newCommentEditText) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentEditBinding bind(@NonNull View view) {
    int id;
    // Breaking out of this labelled block jumps to the error path, with id still holding the id
    // that was looked up.
    missingId: {
      id = R.id.new_comment_edit_text;
      DsTextView newCommentEditText = (DsTextView) view.findViewById(id);
      if (newCommentEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if view is not a LinearLayout.
      return new CommentEditBinding((LinearLayout) view, newCommentEditText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
