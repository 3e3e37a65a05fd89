/*
 * Wraps a layout whose root is a NoteView for view binding. bind requires the notes text and its
 * container, then builds the wrapper around the root, and throws if either view is absent.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.NoteView;
import com.garlevio.enterprise.sutter.R;

public final class NoteViewBinding implements ViewBinding {
  @NonNull
  private final NoteView rootView;

  private NoteViewBinding(@NonNull NoteView rootView, @NonNull NoteView root,
      @NonNull DsTextView notesText, @NonNull FrameLayout notesTextContainer) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public NoteView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteViewBinding bind(@NonNull View view) {
    // A root that is not a NoteView fails here with ClassCastException before any lookup.
    NoteView root = (NoteView) view;
    int id;
    missingId: {
      id = R.id.note_view_notes_text;
      DsTextView notesText = (DsTextView) view.findViewById(id);
      if (notesText == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so the error names the first view not found; with
      // the text present but the container missing, it names note_view_notes_text_container.
      id = R.id.note_view_notes_text_container;
      FrameLayout notesTextContainer = (FrameLayout) view.findViewById(id);
      if (notesTextContainer == null) {
        break missingId;
      }

      return new NoteViewBinding((NoteView) view, root, notesText, notesTextContainer);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
