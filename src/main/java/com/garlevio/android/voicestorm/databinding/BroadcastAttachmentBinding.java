/*
 * Looks up the views of a broadcast attachment layout by resource ID and gathers them into one
 * holder whose fields never change after construction. bind checks a fixed list of IDs under the
 * given root, in order, and stops at the first lookup that returns null. That ID is turned into
 * its resource name and reported in a NullPointerException, so callers get either a complete
 * binding or an exception. When every lookup succeeds, the root itself, cast to LinearLayout,
 * serves both as the view getRoot returns and as the container field. The nested author view is
 * bound through AuthorViewBinding before any later lookup runs.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.android.voicestorm.customviews.SocialReactionsView;
import com.garlevio.enterprise.sutter.R;

/**
 * A view binding class for showing an attachment on a broadcast post or stream
 */
public final class BroadcastAttachmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container, since both come from the root view
   * given to bind.
   */
  @NonNull private final LinearLayout rootLayout;

  @NonNull public final DsTextView extraInfo;

  @NonNull public final View attachmentLine;

  @NonNull public final DsTextView liveBadge;

  @NonNull public final MediaView mediaView;

  @NonNull public final LinearLayout container;

  @NonNull public final DsTextView streamStatus;

  @NonNull public final DsTextView titleText;

  @NonNull public final DsButton watchLiveButton;

  /**
   * Filled from the constructor parameter named scheduledDate, the LinearLayout found under
   * livestream_scheduled_date.
   */
  @NonNull public final LinearLayout scheduledDateLayout;

  @NonNull public final DsTextView scheduledDay;

  @NonNull public final DsTextView scheduledMonth;

  @NonNull public final DsTextView publishDate;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private BroadcastAttachmentBinding(@NonNull LinearLayout rootLayout,
      @NonNull AuthorViewBinding authorView, @NonNull DsTextView extraInfo,
      @NonNull View attachmentLine, @NonNull View attachmentLine2, @NonNull DsTextView liveBadge,
      @NonNull MediaView mediaView, @NonNull LinearLayout container,
      @NonNull DsTextView streamStatus, @NonNull DsTextView titleText,
      @NonNull DsButton watchLiveButton, @NonNull LinearLayout scheduledDate,
      @NonNull DsTextView scheduledDay, @NonNull DsTextView scheduledMonth,
      @NonNull DsTextView publishDate, @NonNull SocialReactionsView socialReactionsView) {
    this.rootLayout = rootLayout;
    this.extraInfo = extraInfo;
    this.attachmentLine = attachmentLine;
    this.liveBadge = liveBadge;
    this.mediaView = mediaView;
    this.container = container;
    this.streamStatus = streamStatus;
    this.titleText = titleText;
    this.watchLiveButton = watchLiveButton;
    this.scheduledDateLayout = scheduledDate;
    this.scheduledDay = scheduledDay;
    this.scheduledMonth = scheduledMonth;
    this.publishDate = publishDate;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BroadcastAttachmentBinding bind(@NonNull View rootView) {
    // Names the lookup in progress so that, after a break out of the labelled block, the exception
    // can report which view was absent.
    int id;
    // Each failed check breaks out of this block and falls through to the throw below; the only
    // normal way out is the return statement.
    missingId: {
      View authorView = rootView.findViewById(R.id.author_view);
      if (authorView == null) {
        // Here id is set after the null check rather than before the lookup as in the later steps;
        // either order leaves id naming the missing view when the block breaks.
        id = R.id.author_view;
        break missingId;
      }
      // The author layout is bound here, before the extra-info lookup and all the others.
      AuthorViewBinding authorViewBinding = AuthorViewBinding.bind(authorView);
      id = R.id.broadcast_attachment_extra_info;
      DsTextView extraInfo = rootView.findViewById(R.id.broadcast_attachment_extra_info);
      if (extraInfo == null) {
        break missingId;
      }
      id = R.id.broadcast_attachment_line;
      View attachmentLine = rootView.findViewById(R.id.broadcast_attachment_line);
      if (attachmentLine == null) {
        break missingId;
      }
      id = R.id.broadcast_attachment_line2;
      View attachmentLine2 = rootView.findViewById(R.id.broadcast_attachment_line2);
      if (attachmentLine2 == null) {
        break missingId;
      }
      id = R.id.broadcast_attachment_live_stream_badge;
      DsTextView liveBadge = rootView.findViewById(R.id.broadcast_attachment_live_stream_badge);
      if (liveBadge == null) {
        break missingId;
      }
      id = R.id.broadcast_attachment_media;
      MediaView mediaView = rootView.findViewById(R.id.broadcast_attachment_media);
      if (mediaView == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so this step needs no null check; a root that is
      // not a LinearLayout throws ClassCastException here, before stream status is checked.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.broadcast_attachment_stream_status;
      DsTextView streamStatus = rootView.findViewById(R.id.broadcast_attachment_stream_status);
      if (streamStatus == null) {
        break missingId;
      }
      id = R.id.broadcast_attachment_title;
      DsTextView titleText = rootView.findViewById(R.id.broadcast_attachment_title);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.broadcast_view_watch_live_button;
      DsButton watchLiveButton = rootView.findViewById(R.id.broadcast_view_watch_live_button);
      if (watchLiveButton == null) {
        break missingId;
      }
      id = R.id.livestream_scheduled_date;
      LinearLayout scheduledDate = rootView.findViewById(R.id.livestream_scheduled_date);
      if (scheduledDate == null) {
        break missingId;
      }
      id = R.id.livestream_scheduled_day;
      DsTextView scheduledDay = rootView.findViewById(R.id.livestream_scheduled_day);
      if (scheduledDay == null) {
        break missingId;
      }
      id = R.id.livestream_scheduled_month;
      DsTextView scheduledMonth = rootView.findViewById(R.id.livestream_scheduled_month);
      if (scheduledMonth == null) {
        break missingId;
      }
      id = R.id.post_publish_date;
      DsTextView publishDate = rootView.findViewById(R.id.post_publish_date);
      if (publishDate == null) {
        break missingId;
      }
      id = R.id.social_reactions_view;
      SocialReactionsView socialReactionsView = rootView.findViewById(R.id.social_reactions_view);
      if (socialReactionsView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root is cast to LinearLayout a
      // second time for rootLayout.
      return new BroadcastAttachmentBinding((LinearLayout) rootView, authorViewBinding, extraInfo,
          attachmentLine, attachmentLine2, liveBadge, mediaView, container, streamStatus, titleText,
          watchLiveButton, scheduledDate, scheduledDay, scheduledMonth, publishDate,
          socialReactionsView);
    }
    // getResourceName expands the numeric ID into its full name, so a missing post_publish_date
    // view yields a name ending in id/post_publish_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
