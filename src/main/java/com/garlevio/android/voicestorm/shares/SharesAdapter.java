/*
 * Feeds a RecyclerView of share rows whose data source depends on the ShareScheduleType given at
 * construction: grouped post comments for SHARED, grouped scheduled shares for SCHEDULED and posts
 * for APPROVED. Each row holds its own nested RecyclerView and adapter for the group's items,
 * while all rows share one recycled view pool. When the active list is empty, a single placeholder
 * row with a type-specific message is shown instead. Row clicks are forwarded to a
 * ShareActionListener, which the host sets and which may be absent.
 */
package com.garlevio.android.voicestorm.shares;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.BaseListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garlevio.android.voicestorm.ListDividerDecoration;
import com.garlevio.android.voicestorm.databinding.ShareOverviewItemBinding;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.dsapi.v1.type.DsApiPostComment;
import com.garlevio.dsapi.v1.type.DsApiPostComments;
import com.garlevio.dsapi.v1.type.DsApiScheduledShare;
import com.garlevio.dsapi.v1.type.DsApiScheduledShares;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

public class SharesAdapter extends BaseListAdapter {

  /**
   * Holds one share row. Every holder builds its own NestedShareAdapter, vertical layout manager
   * and 1dp divider decoration, and the bind methods swap the nested data and call
   * notifyDataSetChanged.
   */
  class ShareViewHolder extends RecyclerView.ViewHolder {

    ShareOverviewItemBinding binding;
    NestedShareAdapter nestedAdapter;
    RecyclerView.LayoutManager layoutManager;
    ListDividerDecoration dividerDecoration;

    public ShareViewHolder(final ShareOverviewItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      nestedAdapter = new NestedShareAdapter(context, shareType);
      layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
      dividerDecoration = new ListDividerDecoration(DisplayUtils.dpToPx(context, 1),
          ContextCompat.getColor(context, R.color.divider));
      // APPROVED rows get a divider above the nested list as well as below it; the other types get
      // one only below.
      if (shareType == ShareScheduleType.APPROVED) {
        dividerDecoration.setShowTopDivider(true);
      }
      dividerDecoration.setShowBottomDivider(true);

      // Sharing the adapter-wide pool lets nested row views be reused across outer rows instead of
      // being inflated again for each one.
      binding.nestedRecycler.setRecycledViewPool(recycledPool);
      binding.nestedRecycler.setAdapter(nestedAdapter);
      binding.nestedRecycler.setLayoutManager(layoutManager);
      binding.nestedRecycler.addItemDecoration(dividerDecoration);
      binding.setShareType(shareType);
    }

    /**
     * The share button shows only for user-shareable posts, and it reads "share again" and is
     * checked when the user has already shared the post.
     */
    public void bindPost(DsApiPost post) {
      binding.statisticsView.bind(post.statistics);
      binding.titleView.setText(post.title);
      binding.publishDateView.setText(DateFormatter.DateFormats.formatDate(context, post.publishDate));
      if (post.userShareable) {
        binding.shareButton.setVisibility(View.VISIBLE);
      } else {
        binding.shareButton.setVisibility(View.GONE);
      }
      if (post.isSharedByUser) {
        binding.shareButton.setText(R.string.post_share_again);
        binding.shareButton.setChecked(true);
      } else {
        binding.shareButton.setText(R.string.post_share);
        binding.shareButton.setChecked(false);
      }
      nestedAdapter.setSocialComments(post.socialComments);
      nestedAdapter.notifyDataSetChanged();
    }

    public void bindScheduledShares(List<DsApiScheduledShare> shares) {
      nestedAdapter.setScheduledShares(shares);
      nestedAdapter.notifyDataSetChanged();
    }

    /**
     * Every SHARED row shows the button as already shared, then lists the group's comments.
     */
    public void bindComments(List<DsApiPostComment> comments) {
      binding.shareButton.setChecked(true);
      binding.shareButton.setText(R.string.post_share_again);
      nestedAdapter.setComments(comments);
      nestedAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Placeholder row: a bare TextView styled at 12sp in gray, with 20dp left and 18dp top padding.
   * Its text is set in onBindViewHolder.
   */
  class EmptyStateViewHolder extends RecyclerView.ViewHolder {

    private TextView label;

    public EmptyStateViewHolder(TextView label) {
      super(label);
      this.label = label;
      label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      label.setTextColor(
          ContextCompat.getColor(label.getContext(),
              R.color.primary_gray));
      label.setPadding(DisplayUtils.dpToPx(context, 20), DisplayUtils.dpToPx(context, 18), 0, 0);
    }

    public void setMessage(CharSequence msg) {
      label.setText(msg);
    }
  }

  private ShareScheduleType shareType;
  private RecyclerView.RecycledViewPool recycledPool;
  private List<DsApiPostComments> comments;
  private List<String> titles;
  private List<DsApiScheduledShares> scheduledShares;
  private List<DsApiPost> posts;
  private ShareActionListener listener;
  private Context context;
  /**
   * Set by whichever of setPosts, setComments or setScheduledShares ran last, whatever the share
   * type. It decides whether the placeholder row replaces the list.
   */
  private boolean isEmpty;

  public SharesAdapter(Context context, ShareScheduleType shareType) {
    this.context = context;
    this.shareType = shareType;
    this.recycledPool = new RecyclerView.RecycledViewPool();
  }

  /**
   * With no listener set, these click handlers do nothing. Open requests pass only the post id,
   * and reaction requests pass a null reaction type.
   */
  private void onPostShareClicked(DsApiPost post, View v) {
    if (listener != null) {
      listener.onReactionRequested(post.postId, null);
    }
  }

  private void onCommentViewClicked(DsApiPostComment comment, View v) {
    if (listener != null) {
      listener.onPostOpened(comment.postId, null);
    }
  }

  private void onCommentOpenClicked(DsApiPostComment comment, View v) {
    if (listener != null) {
      listener.onPostOpened(comment.postId, null);
    }
  }

  private void onCommentShareClicked(DsApiPostComment comment, View v) {
    if (listener != null) {
      listener.onReactionRequested(comment.postId, null);
    }
  }

  private void onScheduledShareTapped(DsApiScheduledShares shares, View v) {
    if (listener != null) {
      listener.onScheduledShareDetailClicked(shares);
    }
  }

  private void onScheduledShareEditTapped(DsApiScheduledShares shares, View v) {
    if (listener != null) {
      listener.onScheduledShareEditClicked(shares);
    }
  }

  private void onPostOpenClicked(DsApiPost post, View v) {
    if (listener != null) {
      listener.onPostOpened(post.postId, null);
    }
  }

  /**
   * The list must be non-null, since isEmpty is read from it, and the caller still has to notify
   * the adapter after calling this.
   */
  public void setPosts(List<DsApiPost> posts) {
    this.posts = posts;
    this.isEmpty = posts.isEmpty();
  }

  public void setComments(List<DsApiPostComments> comments) {
    this.comments = comments;
    this.isEmpty = comments.isEmpty();
  }

  /**
   * Optional titles that override each row's bound title by position. They do not count toward
   * isEmpty.
   */
  public void setTitles(List<String> titles) {
    this.titles = titles;
  }

  public void setScheduledShares(List<DsApiScheduledShares> scheduledShares) {
    this.scheduledShares = scheduledShares;
    this.isEmpty = scheduledShares.isEmpty();
  }

  public void setShareActionListener(ShareActionListener listener) {
    this.listener = listener;
  }

  /**
   * Empty data still yields one row, for the placeholder, and a type outside the three handled
   * yields no rows. For example, SHARED with three comment groups gives 3 rows, and with none
   * gives 1.
   */
  @Override
  public int getItemCount() {
    if (shareType == ShareScheduleType.SHARED) {
      return isEmpty ? 1 : comments.size();
    } else if (shareType == ShareScheduleType.SCHEDULED) {
      return isEmpty ? 1 : scheduledShares.size();
    } else if (shareType == ShareScheduleType.APPROVED) {
      return isEmpty ? 1 : posts.size();
    }
    return 0;
  }

  /**
   * View type 301 marks the placeholder and 302 a share row. When isEmpty is set, only position 0
   * exists, so no share row is ever requested.
   */
  @Override
  public int getItemViewType(int position) {
    if (isEmpty && position == 0) {
      return 301;
    } else {
      return 302;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    if (holder instanceof EmptyStateViewHolder) {
      // Stays 0 for a share type that has no message, and the placeholder is then left blank.
      int msgResId = 0;
      switch (shareType) {
        case SHARED:
          msgResId = R.string.shares_shares_empty;
          break;
        case APPROVED:
          msgResId = R.string.submitted_post_empty;
          break;
        case SCHEDULED:
          msgResId = R.string.shares_scheduled_empty;
          break;
      }
      if (msgResId == 0) {
        return;
      }
      ((EmptyStateViewHolder) holder).setMessage(context.getResources().getString(msgResId));
    } else if (holder instanceof ShareViewHolder) {
      if (shareType == ShareScheduleType.SHARED) {
        // The group must have at least one comment, because its first comment supplies the post id
        // for the title, list and share button clicks.
        DsApiPostComment comment = comments.get(position).comments.get(0);
        ShareViewHolder viewHolder = (ShareViewHolder) holder;
        viewHolder.bindComments(comments.get(position).comments);
        viewHolder.binding.titleView.setOnClickListener(v -> onCommentViewClicked(comment, v));
        viewHolder.binding.nestedRecycler.setOnClickListener(v -> onCommentOpenClicked(comment, v));
        viewHolder.binding.shareButton.setOnClickListener(v -> onCommentShareClicked(comment, v));
      }

      if (shareType == ShareScheduleType.SCHEDULED) {
        DsApiScheduledShares shares = scheduledShares.get(position);
        ShareViewHolder viewHolder = (ShareViewHolder) holder;
        viewHolder.bindScheduledShares(scheduledShares.get(position).shares);
        // The row's date comes from the first scheduled share's next share date, so each group
        // needs at least one share.
        viewHolder.binding.publishDateView.setText(DateFormatter.DateFormats.formatDate(context, shares.shares.get(0).nextShareDate));
        viewHolder.binding.scheduledShareView.setOnClickListener(v -> onScheduledShareTapped(shares, v));
        viewHolder.binding.scheduledEditView.setOnClickListener(v -> onScheduledShareEditTapped(shares, v));
      }

      if (shareType == ShareScheduleType.APPROVED) {
        DsApiPost post = posts.get(position);
        ShareViewHolder viewHolder = (ShareViewHolder) holder;
        viewHolder.bindPost(post);
        viewHolder.binding.titleView.setOnClickListener(v -> onPostOpenClicked(post, v));
        viewHolder.binding.shareButton.setOnClickListener(v -> onPostShareClicked(post, v));
      }

      // a separately supplied title replaces the bound one
      if (titles != null && titles.size() > position) {
        ((ShareViewHolder) holder).binding.titleView.setText(titles.get(position));
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    // Creates the row for the view type returned by getItemViewType; any other value throws.
    switch (viewType) {
      case 301: {
        TextView view = ViewUtils.createTextView(context, "");
        return new EmptyStateViewHolder(view);
      }
      case 302: {
        ShareOverviewItemBinding binding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_share_overview, parent, false);
        return new ShareViewHolder(binding);
      }
    }
    throw new RuntimeException("No match for " + viewType);
  }

  /**
   * Host callbacks for row actions; the adapter passes a null reaction type to both reaction and
   * open calls.
   */
  public interface ShareActionListener {
    void onReactionRequested(String postId, DsApiEnums.ProviderReactionTypeEnum reactionType);

    void onPostOpened(String postId, DsApiEnums.ProviderReactionTypeEnum reactionType);

    void onScheduledShareDetailClicked(DsApiScheduledShares shares);

    void onScheduledShareEditClicked(DsApiScheduledShares shares);
  }
}
