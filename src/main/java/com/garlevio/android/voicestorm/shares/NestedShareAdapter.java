/*
 * Keeps one flat list of display texts, built either from post comments or from scheduled shares,
 * and shows each text in its own padded TextView. Each setter clears the list and rebuilds it, but
 * no setter calls notifyDataSetChanged, so the caller must notify the adapter after calling one.
 * Binding sets a row's text and does nothing else.
 */
package com.garlevio.android.voicestorm.shares;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.type.DsApiPostComment;
import com.garlevio.dsapi.v1.type.DsApiScheduledShare;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows inside one shares row: a comment (channel and message) per share, or per scheduled
 * share its channel, date and message.
 */
class NestedShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context context;
  /**
   * One entry per row, in the order of the source list. Each setter replaces the whole contents,
   * so comments and scheduled shares never appear together.
   */
  private final List<CharSequence> rows = new ArrayList<>();

  NestedShareAdapter(Context context, ShareScheduleType shareType) {
    this.context = context;
  }

  /** The post's comments from the networks it was shared to. */
  void setSocialComments(List<DsApiPostComment> comments) {
    setComments(comments);
  }

  /**
   * A null list leaves the adapter with no rows.
   */
  void setComments(List<DsApiPostComment> comments) {
    rows.clear();
    if (comments != null) {
      for (DsApiPostComment comment : comments) {
        rows.add(row(comment.channelName, comment.message));
      }
    }
  }

  /**
   * Needs a non-null list. Each row's heading joins the channel name and the next share date,
   * formatted for this context.
   */
  void setScheduledShares(List<DsApiScheduledShare> shares) {
    rows.clear();
    for (DsApiScheduledShare share : shares) {
      rows.add(row(share.channelName + " · " + DateFormatter.DateFormats.format(context, share.nextShareDate), share.message));
    }
  }

  /**
   * An empty or null message gives the heading alone. For example, heading "News" with message
   * "Hi" gives "News\nHi", and with message "" gives "News".
   */
  private static CharSequence row(String heading, String message) {
    return TextUtils.isEmpty(message) ? heading : heading + "\n" + message;
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    TextView view = ViewUtils.createTextView(context, "");
    // 8dp is turned into pixels for the screen's density and applied on all four sides.
    int padding = DisplayUtils.dpToPx(context, 8);
    view.setPadding(padding, padding, padding, padding);
    // An anonymous holder is enough because binding only casts itemView back to TextView.
    return new RecyclerView.ViewHolder(view) { };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(rows.get(position));
  }
}
