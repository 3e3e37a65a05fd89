/*
 * Binds one discussion comment to a CommentViewModel and builds its styled text. bind chooses a
 * layout from the comment's visibility status: visible comments get formatted text, like and
 * moderation controls and a date, while blocked and other statuses get a placeholder. It then sets
 * the replies label. Like, moderation and long-click checks look up the post through
 * PostRepository by comment.postId. Menu choices go to the binding's action listener, with the
 * comment tag set on the anchor view. The static helpers turn "@[User:id:name]" mention markup
 * into spans for other callers. bind must receive a non-null comment before updateLikeState,
 * updateRepliesLabel or the can* checks run, because they read the comment field.
 */
package com.garlevio.android.voicestorm.discussions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;

import com.garlevio.android.voicestorm.BroadcastSummary;
import com.garlevio.android.voicestorm.ContextMenu;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.databinding.CommentViewModel;
import com.garlevio.android.voicestorm.util.DateFormatter;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.ImageLoader;
import com.garlevio.android.voicestorm.util.IntentFactory;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.enterprise.sutter.R;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscussionCommentViewController implements View.OnLongClickListener, ContextMenu.ContextMenuListener {
	/**
	 * Mention markup: group 1 is the numeric user id and group 2 is the name up to the closing
	 * bracket, so "@[User:42:Ann]" gives 42 and "Ann".
	 */
	private static String mentionPatternString = "@\\[User:([0-9]+):([^\\]]+)\\]";
	private static String emailPatternString = "[a-zA-Z0-9_!#$%&\u2019*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+";
	/**
	 * The whole mention is wrapped in its own group here, so inside this combined pattern the id
	 * is group 2 and the name is group 3. Unlike mentionPattern it is case-sensitive. The email
	 * character class has no '@', so an email match can never start with '@'.
	 */
	private static Pattern mentionOrEmailPattern = Pattern.compile("(" + mentionPatternString + ")|(" + emailPatternString + ")");
	private static Pattern mentionPattern = Pattern.compile(mentionPatternString, Pattern.CASE_INSENSITIVE);

	private CommentViewModel binding;
	private DsApiDiscussionComment comment;
	private Context context;
	/**
	 * Horizontal space taken by the avatar including its margins, used to indent placeholder
	 * content.
	 */
	private int contentWidth;

	public DiscussionCommentViewController(Context context, CommentViewModel binding) {
		this.binding = binding;
		this.context = context;
		binding.setTintColor(VoiceStormApp.getPrimaryColor());
		ImageViewCompat.setImageTintList(binding.likeIcon, ViewUtils.createTintList(context, VoiceStormApp.getPrimaryColor()));
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.avatarView.getLayoutParams();
		// Example: an avatar 40 px wide with 8 px start and end margins gives contentWidth 56.
		contentWidth = layoutParams.width + layoutParams.getMarginEnd() + layoutParams.getMarginStart();
	}

	/**
	 * Returns plain commentText when there is no entity text. Otherwise it builds the creator's
	 * name in bold black, clickable to open their profile, then a space, then the entity text with
	 * mentions and emails styled in the primary color.
	 */
	private CharSequence buildCommentText(final DsApiDiscussionComment comment) {
		if (TextUtils.isEmpty(comment.commentTextWithEntities)) {
			return comment.commentText;
		}
		BroadcastSummary helper = new BroadcastSummary();
		helper.appendStyle(new StyleSpan(Typeface.BOLD));
		helper.appendStyle(new ForegroundColorSpan(Color.BLACK));
		// updateDrawState is overridden empty so ClickableSpan's default underline and link color
		// are not applied, and the style spans alone decide the look.
		helper.appendSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ActivityNavigator.openUserProfile(getContext(), comment.creatorInfo.userId);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
			}
		}, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		helper.append(ResponseUtils.getDisplayName(context, comment.creatorInfo));
		// There are three endSpan calls, one for each span opened above: the clickable span, the
		// color span and the bold span.
		helper.endSpan();
		helper.endSpan();
		helper.endSpan();
		helper.append(" ");
		int start = 0;
		int spanCount;
		Matcher mentionOrEmailMatcher = mentionOrEmailPattern.matcher(comment.commentTextWithEntities);
		// Each pass copies the plain text before the match, then the styled match, then moves
		// start past the match. The remaining tail is appended after the loop.
		while (mentionOrEmailMatcher.find(start)) {
			helper.append(comment.commentTextWithEntities.substring(start, mentionOrEmailMatcher.start()));
			helper.appendStyle(new StyleSpan(Typeface.BOLD));
			helper.appendStyle(new ForegroundColorSpan(VoiceStormApp.getPrimaryColor()));
			// Counts the spans opened for this match so that exactly that many are closed below.
			// The anonymous branch stays at 2, and the other branches add a clickable span to
			// reach 3.
			spanCount = 2;
			if (mentionOrEmailMatcher.group(0).charAt(0) == '@') {
				final String mentionName = mentionOrEmailMatcher.group(3);
				// A mention whose name is the literal "null" is shown as the anonymous-user string
				// and is not clickable.
				if ("null".equals(mentionName)) {
					helper.append("@" + VoiceStormApp.getAppContext().getString(R.string.anonymous_user));
				} else {
					// Group 2 holds only digits, by the pattern.
					final long userId = Long.parseLong(mentionOrEmailMatcher.group(2));
					helper.appendSpan(new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							ActivityNavigator.openUserProfile(getContext(), userId);
						}

						@Override
						public void updateDrawState(TextPaint ds) {
						}
					}, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spanCount++;
					helper.append("@" + mentionName);
				}
			} else {
				// An email match becomes a link that opens an email intent with the matched
				// address as the only recipient.
				final String matchedText = mentionOrEmailMatcher.group(0);
				helper.appendSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						getContext().startActivity(IntentFactory.createEmailIntent(getContext(), null, null, new String[]{matchedText}, null));
					}

					@Override
					public void updateDrawState(TextPaint ds) {
					}
				}, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanCount++;
				helper.append(matchedText);
			}
			while (spanCount > 0) {
				helper.endSpan();
				spanCount--;
			}
			start = mentionOrEmailMatcher.end();
		}
		helper.append(comment.commentTextWithEntities.substring(start));
		return helper.build();
	}

	private void onRootClick(View v) {
		binding.getActionListener().onRootClicked(v);
	}
	
	private void onCreatorClick(DsApiDiscussionComment comment, View v) {
		ActivityNavigator.openUserProfile(getContext(), comment.creatorInfo.userId);
	}
	
	/**
	 * Shows the placeholder views with the given title. The title and reply controls are indented
	 * by contentWidth because the avatar and menu button are hidden here.
	 */
	private void showPlaceholder(@NonNull String text) {
		binding.placeholderTitle.setVisibility(View.VISIBLE);
		binding.placeholderSubtitle.setVisibility(View.VISIBLE);
		binding.placeholderIcon.setVisibility(View.VISIBLE);
		binding.placeholderTitle.setText(text);
		ViewUtils.setMargins(contentWidth, binding.placeholderTitle, binding.repliesLabel, binding.replyButton);
		binding.menuButton.setVisibility(View.GONE);
		binding.avatarView.setVisibility(View.GONE);
	}

	@NonNull
	public static CharSequence linkifyMentions(MentionSpanConfig mentionsStringBuilderHelper, String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		Matcher mentionMatcher = mentionPattern.matcher(text);
		BroadcastSummary helper = new BroadcastSummary();
		int start = 0;
		while (mentionMatcher.find(start)) {
			helper.append(text.substring(start, mentionMatcher.start()));
			long userId = Long.valueOf(mentionMatcher.group(1));
			String userName = mentionMatcher.group(2);
			helper.appendSpan(new MentionSpan(new MyMention(userId, userName), mentionsStringBuilderHelper), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			helper.append("@" + userName);
			helper.endSpan();
			start = mentionMatcher.end();
		}
		helper.append(text.substring(start));
		return helper.build();
	}

	@NonNull
	public static CharSequence highlightMentions(String text, @ColorInt int highlightColor, Long... usersToHightlight) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		Matcher mentionMatcher = mentionPattern.matcher(text);
		BroadcastSummary helper = new BroadcastSummary();
		int start = 0;
		while (mentionMatcher.find(start)) {
			helper.append(text.substring(start, mentionMatcher.start()));
			// This is 0 or 1, depending on whether a color span was opened for this mention.
			int spanCount = 0;
			if (usersToHightlight == null || usersToHightlight.length == 0 || DisplayUtils.contains(usersToHightlight, Long.parseLong(mentionMatcher.group(1)))) {
				helper.appendSpan(new ForegroundColorSpan(highlightColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanCount++;
			}
			String userName = mentionMatcher.group(2);
			helper.append("@" + ResponseUtils.getMentionName(VoiceStormApp.getAppContext(), userName));
			while (spanCount > 0) {
				helper.endSpan();
				spanCount--;
			}
			start = mentionMatcher.end();
		}
		helper.append(text.substring(start));
		return helper.build();
	}

	@Override
	public void onMenuItemSelected(int resId, String tag, View anchor, int offset) {
		anchor.setTag(binding.getCommentTag());
		switch (resId) {
			case R.string.context_menu_reply:
				binding.getActionListener().onReplyClicked(anchor);
				break;
			case R.string.context_menu_edit:
				binding.getActionListener().onEditClicked(anchor);
				break;
			case R.string.context_menu_delete:
				binding.getActionListener().onDeleteClicked(anchor);
				break;
		}
	}

	public void bind(DsApiDiscussionComment comment, boolean disableLoadReplies) {
		// A null comment hides the placeholder, menu, replies and avatar views and returns. The
		// comment field and the listeners set earlier are left as they were.
		if (comment == null) {
			ViewUtils.hideViews(binding.placeholderTitle, binding.placeholderSubtitle, binding.placeholderIcon, binding.menuButton,
					binding.repliesLabel, binding.replyButton, binding.avatarView);
			return;
		}
		binding.getRoot().setOnClickListener(v -> onRootClick(v));
		this.comment = comment;
		switch (comment.getVisibilityStatus()) {
			case Visible:
				// Long-press is registered only for visible comments. The other branches clear it
				// so a reused view does not keep the menu.
				binding.commentContainer.setOnLongClickListener(this);
				ViewUtils.hideViews(binding.placeholderTitle, binding.placeholderSubtitle, binding.placeholderIcon);
				binding.menuButton.setVisibility(View.VISIBLE);
				binding.avatarView.setVisibility(View.VISIBLE);
				binding.avatarView.setOnClickListener(v -> onCreatorClick(comment, v));
				// Clears any placeholder indent left from an earlier bind of this binding.
				ViewUtils.setMargins(0, binding.repliesLabel, binding.replyButton);
				ImageLoader.loadUserAvatar(binding.avatarView, comment.creatorInfo);
				binding.avatarView.setVisibility(View.VISIBLE);
				binding.commentText.setMovementMethod(LinkMovementMethod.getInstance());
				binding.commentText.setText(buildCommentText(comment));
				Linkify.addLinks(binding.commentText, Linkify.WEB_URLS);
				// This must run before the spacer and separator checks below, since they read the
				// likeText visibility it sets.
				updateLikeState();
				// if user can both like and moderate the comment, show a spacer between the two
				if (canModerate()) {
					binding.moderateText.setVisibility(View.VISIBLE);
					binding.likeSpacer.setVisibility(binding.likeText.getVisibility());
				} else {
					binding.moderateText.setVisibility(View.GONE);
					binding.likeSpacer.setVisibility(View.GONE);
				}
				// the separator between user actions and edit date is only shown if the user can perform at least one action
				if (binding.likeText.getVisibility() == View.VISIBLE || binding.moderateText.getVisibility() == View.VISIBLE) {
					binding.actionSeparator.setVisibility(View.VISIBLE);
				} else {
					binding.actionSeparator.setVisibility(View.GONE);
				}
				// the edit date & separator are only shown if the comment has been edited
				if (comment.modifiedDate != null) {
					// An edited comment shows its modified date, and an unedited one shows its
					// created date.
					binding.dateText.setText(DateFormatter.formatDateTime(binding.getRoot().getContext(), comment.modifiedDate.getTime()));
					binding.editedLabel.setVisibility(View.VISIBLE);
					binding.editedIndicator.setVisibility(View.VISIBLE);
				} else {
					binding.dateText.setText(DateFormatter.formatDateTime(binding.getRoot().getContext(), comment.createdDate.getTime()));
					binding.editedLabel.setVisibility(View.GONE);
					binding.editedIndicator.setVisibility(View.GONE);
				}
				break;
			case BlockedByManager:
				binding.commentContainer.setOnLongClickListener(null);
				showPlaceholder(context.getString(R.string.comment_blocked));
				break;
			default:
				binding.commentContainer.setOnLongClickListener(null);
				showPlaceholder(context.getString(R.string.comment_deleted));
				break;
		}
		// The label is hidden and its text cleared when there are no replies or loading replies is
		// disabled. For 3 replies, 3 selects the plural form and also fills the count.
		if (comment.numberOfReplies <= 0 || disableLoadReplies) {
			binding.repliesLabel.setVisibility(View.GONE);
			binding.repliesLabel.setText(null);
		} else {
			binding.repliesLabel.setVisibility(View.VISIBLE);
			binding.repliesLabel.setText(context.getResources().getQuantityString(R.plurals.comment_show_more_replies, (int)comment.numberOfReplies, comment.numberOfReplies));
		}
	}

	public CommentViewModel getBinding() {
		return binding;
	}

	public Context getContext() {
		return context;
	}
	
	/**
	 * Resets the like-count container, then shows the like button and text only when liking is
	 * allowed. The text reads "unlike" and the icon is enabled when the user already likes the
	 * comment. The count is shown only when greater than zero and canShowLikeCount holds.
	 */
	void updateLikeState() {
		ViewUtils.resetView(binding.likeCountContainer);
		if (canLike()) {
			binding.likeButton.setVisibility(View.VISIBLE);
			binding.likeText.setVisibility(View.VISIBLE);
			binding.likeButton.setChecked(false);
			if (comment.isLikedByUser) {
				binding.likeText.setText(context.getString(R.string.comment_unlike));
				binding.likeIcon.setEnabled(true);
			} else {
				binding.likeText.setText(context.getString(R.string.comment_like));
				binding.likeIcon.setEnabled(false);
			}
		} else {
			binding.likeButton.setVisibility(View.GONE);
			binding.likeText.setVisibility(View.GONE);
		}
		if (canShowLikeCount()) {
			if (comment.numberOfLikes > 0) {
				binding.likeCountContainer.setVisibility(View.VISIBLE);
				binding.likeCountText.setText(String.valueOf(comment.numberOfLikes));
			} else {
				binding.likeCountContainer.setVisibility(View.GONE);
				binding.likeCountText.setText(null);
			}
		} else {
			binding.likeCountContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Same rule as the end of bind, except that disableLoadReplies is not considered and the text
	 * is not cleared when the label is hidden.
	 */
	void updateRepliesLabel() {
		if (comment.numberOfReplies <= 0) {
			binding.repliesLabel.setVisibility(View.GONE);
		} else {
			binding.repliesLabel.setVisibility(View.VISIBLE);
			binding.repliesLabel.setText(context.getResources().getQuantityString(R.plurals.comment_show_more_replies, (int)comment.numberOfReplies, comment.numberOfReplies));
		}
	}

	public void setActionListener(CommentActionListener listener) {
		binding.setListener(listener);
	}

	protected boolean canLike() {
		return PostUtils.isLikeEnabled() && PostUtils.canLikePost(PostRepository.getPost(comment.postId));
	}

	protected boolean canShowLikeCount() {
		// Currently the same as canLike. It is a separate protected method that subclasses can
		// override.
		return canLike();
	}

	protected boolean canModerate() {
		return PostUtils.isModerationEnabled() && PostUtils.canComment(PostRepository.getPost(comment.postId));
	}

	@Override
	public boolean onLongClick(View view) {
		if (comment == null || !PostUtils.isModerationEnabled() || !PostUtils.canComment(PostRepository.getPost(comment.postId))) {
			return false;
		}
		ContextMenu.ContextMenuBuilder builder = ContextMenu.newBuilder(view.getContext());
		builder.addItem(R.string.context_menu_reply, R.string.context_menu_reply);
		if (comment.creatorInfo != null && comment.creatorInfo.userId == CurrentUser.getInstance().getUserId()) {	// users can only edit or delete their own comments
			builder.addItem(R.string.context_menu_edit, R.string.context_menu_edit);
			builder.addItem(R.string.context_menu_delete, R.string.context_menu_delete);
		}
		builder.addItem(R.string.context_menu_cancel, R.string.context_menu_cancel);
		// The menu is anchored to the comment text, not to the long-pressed view.
		builder.anchorTo(binding.commentText);
		builder.setListener(this);
		ListPopupWindow contextMenu = builder.build();
		contextMenu.setWidth(DisplayUtils.dpToPx(view.getContext(), 128));
		contextMenu.show();
		return true;
	}

	/**
	 * Callbacks receive the clicked view. The reply, edit and delete callbacks get the anchor view
	 * already tagged with the comment tag.
	 */
	public interface CommentActionListener {
		void onLikeCountClicked(@NonNull View v);
		void onLikeClicked(@NonNull View v);
		void onReplyClicked(@NonNull View v);
		void onEditClicked(@NonNull View v);
		void onDeleteClicked(@NonNull View v);
		void onRootClicked(@NonNull View v);
		void onRepliesClicked(@NonNull View v);
	}
}
