/*
 * Header bar for a post that shows like, comment and share counts plus like, comment and share
 * checkbox buttons, and forwards taps to an ActionListener. bindPost resets two counters, then
 * sets each count text and button from the post's fields and PostUtils checks. updateVisibility
 * then uses those counters to hide the whole header, the metrics row or the action row. The
 * buttons are set in the order like, comment, share, because comment and share add a left divider
 * whenever an earlier button was already counted. Child views are looked up in onFinishInflate, so
 * the view must come from a layout holding those ids before bind is called.
 */
package com.garlevio.android.voicestorm.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.discussions.DiscussionFragment;
import com.garlevio.android.voicestorm.discussions.DiscussionLikesFragment;
import com.garlevio.android.voicestorm.discussions.DiscussionSharesFragment;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

public class DiscussionHeaderView extends LinearLayout implements View.OnClickListener {

  private TextView likeCountView;
  private TextView commentCountView;
  private TextView shareCountView;
  private AppCompatCheckBox likeCheckBox;
  private AppCompatCheckBox commentCheckBox;
  private AppCompatCheckBox shareCheckBox;
  private View likeContainer;
  private View commentContainer;
  private View shareContainer;
  private View metricsView;
  private View actionIconsContainer;
  private View metricsBottomBorder;
  private ViewGroup.MarginLayoutParams metricsTopBorderParams;
  /**
   * Number of visible action buttons counted during the current bind; reset at the start of
   * bindPost and read by updateVisibility.
   */
  private int actionCount = 0;
  /**
   * Number of count texts shown during the current bind; zero hides the metrics row and its bottom
   * border.
   */
  private int metricCount = 0;

  /* This constructor is used when the class is instantiated via xml */
  public DiscussionHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Nullable
  private static String classNameForView(int viewId) {
    switch (viewId) {
      case R.id.like_count_text:
        return DiscussionLikesFragment.class.getName();
      case R.id.comment_count_text:
        return DiscussionFragment.class.getName();
      case R.id.share_count_text:
        return DiscussionSharesFragment.class.getName();
      default:
        return null;
    }
  }

  /**
   * Empty or null text hides the view and removes its click listener, so a hidden count gets no
   * click handling.
   */
  private void setCountText(TextView textView, String text) {
    if (!TextUtils.isEmpty(text)) {
      textView.setText(text);
      textView.setVisibility(VISIBLE);
      textView.setOnClickListener(this);
    } else {
      textView.setText(null);
      textView.setVisibility(GONE);
      textView.setOnClickListener(null);
    }
  }

  /**
   * set null to clear the comment count text
   */
  private void setCommentCountText(String text) {
    setCountText(commentCountView, text);
  }

  /**
   * set null to clear the like count text
   */
  private void setLikeCountText(String text) {
    setCountText(likeCountView, text);
  }

  /**
   * set null to clear the share count text
   */
  private void setShareCountText(String text) {
    setCountText(shareCountView, text);
  }

  public void bind(DsApiPost post) {
    bindPost(post, false);
  }

  public void bindPost(DsApiPost post, boolean permissionsUpdated) {
    ViewUtils.prepareView(this);
    actionCount = 0;
    metricCount = 0;

    // check likes status
    if (PostUtils.canLikePost(post)) {
      // A zero like count hides the text, but the like button still shows whenever liking is
      // allowed.
      if (post.statistics.likeCount > 0L) {
        metricCount++;
        // The long count is narrowed to int only to pick the plural form; the full long value is
        // the format argument.
        setLikeCountText(
            getResources().getQuantityString(
                R.plurals.internal_discussions_likes_count,
                (int) post.statistics.likeCount,
                post.statistics.likeCount));
      } else {
        setLikeCountText(null);
      }
      // Like is set first in bindPost, while actionCount is still 0, which is why setLikeButton
      // has no divider branch.
      setLikeButton(View.VISIBLE, post.isLikedByUser);
    } else {
      setLikeCountText(null);
      setLikeButton(View.GONE, false);
    }

    // comments
    if (PostUtils.canComment(post)) {
      setCommentButton(
          View.VISIBLE,
          post.isCommentedByUser,
          getResources().getString(R.string.post_comment));
    } else {
      setCommentButton(View.GONE, false, null);
    }

    // comment count
    if (post.internalDiscussionsEnabled && post.statistics.commentCount > 0L) {
      metricCount++;
      setCommentCountText(
          getResources().getQuantityString(
              R.plurals.internal_discussions_comments_count,
              (int) post.statistics.commentCount,
              post.statistics.commentCount));
    } else {
      setCommentCountText(null);
    }

    // shares
    if (PostUtils.isShareEnabled(post)) {
      // shares count
      if (PostUtils.shouldShowShareCount(post)) {
        metricCount++;
        setShareCountText(
            getResources().getQuantityString(
                R.plurals.post_view_shares_count,
                (int) post.statistics.shareCount,
                post.statistics.shareCount));
      } else {
        setShareCountText(null);
      }
      // share button
      int status = PostUtils.getShareVisibility(post, permissionsUpdated);
      String shareCaption =
          getResources()
              .getString(
                  post.isSharedByUser ? R.string.post_share_again : R.string.post_share);
      setShareButton(status, post.isSharedByUser, shareCaption);
    } else {
      setShareButton(View.GONE, false, null);
      setShareCountText(null);
    }
    updateVisibility();
  }

  public void updateVisibility() {
    // No counts and no buttons hide the whole header; for example, two counts and zero buttons
    // show the metrics row and hide the action row.
    if (metricCount + actionCount == 0) {
      this.setVisibility(GONE);
    } else {
      this.setVisibility(VISIBLE);
      // show/hide the metrics section
      if (metricCount == 0) {
        metricsView.setVisibility(GONE);
        metricsBottomBorder.setVisibility(GONE);
      } else {
        metricsView.setVisibility(VISIBLE);
        metricsBottomBorder.setVisibility(VISIBLE);
      }
      // show/hide the action items section
      if (actionCount == 0) {
        actionIconsContainer.setVisibility(GONE);
      } else {
        actionIconsContainer.setVisibility(VISIBLE);
      }
      // if we have more than one action, then we need to reduce text
      if (actionCount > 1) {
        likeCheckBox.setText(null);
        commentCheckBox.setText(null);
        shareCheckBox.setText(null);
      }
    }
  }

  public void setCommentButton(int status, boolean isCommented, String caption) {
    // if another action is already shown, separate this one with a divider
    if (actionCount > 0) {
      commentContainer.setBackgroundResource(R.drawable.bg_left_vertical_divider);
    } else {
      commentContainer.setBackground(null);
      commentCheckBox.setText(caption);
      commentCheckBox.setCompoundDrawablesWithIntrinsicBounds(
          ContextCompat.getDrawable(getContext(), R.drawable.margin), null, null, null);
    }
    commentContainer.setVisibility(status);
    commentCheckBox.setChecked(isCommented);
    // Only VISIBLE counts; GONE or INVISIBLE leave the counter unchanged.
    if (status == VISIBLE) {
      actionCount++;
    }
  }

  public void setLikeButton(int status, boolean isLiked) {
    likeContainer.setVisibility(status);
    likeCheckBox.setVisibility(status);
    likeCheckBox.setChecked(isLiked);
    // Unlike comment and share, the like caption and drawable are set on every call, whatever
    // actionCount holds.
    likeCheckBox.setText(
        isLiked ? getResources().getString(R.string.post_liked) :
            getResources().getString(R.string.post_like));
    likeCheckBox.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(getContext(), R.drawable.margin), null, null, null);
    // Always enable the Like checkbox
    setEnabledForLike(true);
    if (status == VISIBLE) {
      actionCount++;
    }
  }

  public void setShareButton(int status, boolean isShared, String caption) {
    // if another action is already shown, separate this one with a divider
    if (actionCount > 0) {
      // Same divider rule as the comment button: a counted like or comment puts a left divider
      // before share.
      shareContainer.setBackgroundResource(R.drawable.bg_left_vertical_divider);
    } else {
      shareContainer.setBackground(null);
      shareCheckBox.setText(caption);
      shareCheckBox.setCompoundDrawablesWithIntrinsicBounds(
          ContextCompat.getDrawable(getContext(), R.drawable.margin), null, null, null);
    }
    shareContainer.setVisibility(status);
    shareCheckBox.setChecked(isShared);
    if (status == VISIBLE) {
      actionCount++;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.like_count_text:
      case R.id.comment_count_text:
      case R.id.share_count_text: {
        if (callback != null) {
          callback.onCountClicked(this, classNameForView(v.getId()));
        }
        break;
      }
      case R.id.discussion_view_share_check_box: {
        // CompoundButton toggles itself before calling the click listener, so flipping it here
        // restores the previous state; the same applies to the comment and like boxes below.
        shareCheckBox.setChecked(!shareCheckBox.isChecked());
        if (callback != null) {
          callback.onShareClicked(this);
        }
        break;
      }
      case R.id.discussion_view_comment_check_box: {
        commentCheckBox.setChecked(!commentCheckBox.isChecked());
        if (callback != null) {
          callback.onCommentClicked(this);
        }
        break;
      }
      case R.id.discussion_view_like_check_box: {
        likeCheckBox.setChecked(!likeCheckBox.isChecked());
        if (callback != null) {
          callback.onLikeClicked(this);
        }
        break;
      }
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Every id looked up here must exist in the inflated layout, and the like box must be a
    // DsApiCheckBox for the cast at the end to succeed.
    likeCountView = findViewById(R.id.like_count_text);
    commentCountView = findViewById(R.id.comment_count_text);
    shareCountView = findViewById(R.id.share_count_text);
    // One tint list built from the brand color is shared by all three checkboxes.
    ColorStateList stateList =
        ViewUtils.createCheckBoxTintList(
            getContext(),
            ViewUtils.getBrandColor(this));
    // Get the three checkboxes
    likeCheckBox = findViewById(R.id.discussion_view_like_check_box);
    CompoundButtonCompat.setButtonTintList(likeCheckBox, stateList);
    likeContainer = findViewById(R.id.discussion_view_like_check_box_container);
    commentCheckBox = findViewById(R.id.discussion_view_comment_check_box);
    CompoundButtonCompat.setButtonTintList(commentCheckBox, stateList);
    commentContainer = findViewById(R.id.discussion_view_comment_button_container);
    shareCheckBox = findViewById(R.id.discussion_view_share_check_box);
    CompoundButtonCompat.setButtonTintList(shareCheckBox, stateList);
    shareContainer = findViewById(R.id.discussion_view_share_check_box_container);
    actionIconsContainer = findViewById(R.id.discussion_view_action_icons_container);
    metricsView = findViewById(R.id.discussion_header_metrics);
    metricsBottomBorder = findViewById(R.id.discussion_header_metrics_bottom_border);
    View metricsTopBorder = findViewById(R.id.discussion_header_metrics_top_border);
    // The params object is kept so setHorizontalMarginsForTopBorder can edit it later.
    metricsTopBorderParams = (MarginLayoutParams) metricsTopBorder.getLayoutParams();
    // Count texts get this listener only when shown, through setCountText; the checkboxes get it
    // once here.
    likeCheckBox.setOnClickListener(this);
    commentCheckBox.setOnClickListener(this);
    shareCheckBox.setOnClickListener(this);
    ((DsApiCheckBox) likeCheckBox)
        .setContentDescriptionForCheckedState(
            getContext().getString(R.string.post_unlike_description));
  }

  // Public API

  private DiscussionHeaderView.ActionListener callback;

  /**
   * Null is allowed: onClick checks it before each callback but still performs its checkbox
   * toggles.
   */
  public void setCallback(DiscussionHeaderView.ActionListener callback) {
    this.callback = callback;
  }

  public void setEnabledForLike(boolean isEnabled) {
    likeCheckBox.setEnabled(isEnabled);
  }

  public void setHorizontalMarginsForTopBorder(int marginPixels) {
    // Edits the stored params in place, so the margins apply when the border is next laid out.
    metricsTopBorderParams.setMarginStart(marginPixels);
    metricsTopBorderParams.setMarginEnd(marginPixels);
  }

  /**
   * onCountClicked receives DiscussionLikesFragment, DiscussionFragment or
   * DiscussionSharesFragment as a class name, matching the tapped count.
   */
  public interface ActionListener {

    void onLikeClicked(DiscussionHeaderView view);

    void onCommentClicked(DiscussionHeaderView view);

    void onShareClicked(DiscussionHeaderView view);

    void onCountClicked(DiscussionHeaderView view, @Nullable String className);
  }
}
