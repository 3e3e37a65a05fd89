/*
 * Shows the comment thread of one post, with a comment bar when the user may comment. onCreate
 * reads the post id and an optional comment to highlight from the arguments. onCreateView sets up
 * the comments controller, starts loading, and adds or reuses a CommentBarFragment. It also
 * registers as the comments observer for (postId, 0), and onDestroyView unregisters it. The
 * observer's load-start and load-complete callbacks set a flag that blocks overlapping loadMore
 * calls. When shown, it logs a view event and may focus the comment bar with the keyboard after
 * the animation delay.
 */
package com.garlevio.android.voicestorm.discussions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garlevio.android.voicestorm.BaseListAdapter;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.PostUtils;
import com.garlevio.android.voicestorm.activity.ActivityNavigator;
import com.garlevio.android.voicestorm.activity.BaseProgressFragment;
import com.garlevio.android.voicestorm.analytics.Analytics;
import com.garlevio.android.voicestorm.analytics.DiscussionViewed;
import com.garlevio.android.voicestorm.customviews.DiscussionCommentsViewController;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.dsapi.v1.type.DsApiEnums;
import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

public class DiscussionFragment extends BaseProgressFragment implements
		PostRepository.CommentsObserver, BaseListAdapter.OnItemActionListener {

	static {
		String tag = DiscussionFragment.class.getName() + ".FRAGMENT_TAG";
	}

	DiscussionCommentsViewController commentsController;
	String postId;
	/**
	 * Built only from arguments, and only its comment id and parent id are set. It is passed to
	 * the controller to highlight.
	 */
	public DsApiDiscussionComment highlightComment;
	RelativeLayout parentLayout;
	/**
	 * Decides whether onFragmentShown focuses the comment bar and opens the keyboard.
	 */
	boolean shouldScrollToComment;
	private boolean isLoadingComments;

	private View commentBarContainer;
	CommentBarFragment commentBarFragment;

	public DiscussionFragment () {

	}

	private void onBackgroundClick(View v) {
		if (commentBarFragment != null) {
			// Tapping the background sets the comment bar to state 0.
			commentBarFragment.setState(0);
		}
	}

	private void showCommentBarKeyboard() {
		commentBarFragment.requestFocus();
		// The host activity is checked because this runs from a delayed post and may run after the
		// host is gone.
		if (getHostActivity() != null) {
			getHostActivity().showKeyboard(null);
		}
	}

	public static DiscussionFragment newInstance(Bundle args) {
		DiscussionFragment fragment = new DiscussionFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Adds a bottom margin to the comments view so it ends above the comment bar. Example:
	 * paddings of 8 and 8 with a bar dimension of 48 give 64 px, and the margin is 0 when the bar
	 * is not visible.
	 */
	private void setCommentBarVisibility(int visibility) {
		commentBarContainer.setVisibility(visibility);
		if (commentsController == null) {
			return;
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commentsController.getLayoutParams();
		if (params == null) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		if (visibility != View.VISIBLE) {
			params.bottomMargin = 0;
		} else {
			params.bottomMargin = commentBarContainer.getPaddingTop() + commentBarContainer.getPaddingBottom() +
					getResources().getDimensionPixelSize(R.dimen.bar_bottom_action_comment);
		}
		commentsController.setLayoutParams(params);
	}

	@Override
	public void loadMore() {
		// Skips the fetch while a load is running. The flag is set by onLoadStarted and cleared by
		// onLoadComplete.
		if (isLoadingComments) {
			return;
		}
		commentsController.fetchMoreDiscussionComments();
	}

	@Override
	protected void onFragmentHidden() {
		super.onFragmentHidden();
		getHostActivity().hideKeyboard(null);
	}

	@Override
	protected void onFragmentShown() {
		super.onFragmentShown();
		Analytics.INSTANCE.track(new DiscussionViewed(postId, DsApiEnums.UserActivityReasonEnum.Organic, null));
		// commentsController must already be set by onCreateView when this runs.
		shouldScrollToComment |= commentsController.getAdapter().hasItems();
		if (shouldScrollToComment && commentBarFragment != null) {
			// Delayed by the animation time so the keyboard opens after the transition.
			commentBarContainer.postDelayed(this::showCommentBarKeyboard, getResources().getInteger(R.integer.anim_time));
		}
	}

	@Override
	public void onCommentsChanged() {

	}

	@Override
	public void onCommentsRefreshed() {

	}

	@Override
	public void onLoadStarted() {
		isLoadingComments = true;
	}

	@Override
	public void onLoadComplete() {
		isLoadingComments = false;
	}

	@Override
	public void onItemsLoaded() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArgs();
		this.postId = arguments.getString("com.garlevio.android.voicestorm.PostId");
		shouldScrollToComment = true;
		// A highlight target is created only when both ids are present. The parent id defaults to
		// 0.
		if (arguments.containsKey("com.garlevio.android.voicestorm.ParentCommentId") &&
				arguments.containsKey("com.garlevio.android.voicestorm.NotificationForCommentId")) {
			highlightComment = new DsApiDiscussionComment();
			highlightComment.commentId = arguments.getLong("com.garlevio.android.voicestorm.NotificationForCommentId");
			highlightComment.parentCommentId = arguments.getLong("com.garlevio.android.voicestorm.ParentCommentId", 0);
		}
		ActivityNavigator.processArguments(arguments);
		initialize();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setContentLayout(R.layout.fragment_view_discussion_comment);
		swipeRefreshLayout.setEnabled(false);

		DsApiPost discussion = PostRepository.getPost(postId);
		showMessage(null, false);
		commentsController = (DiscussionCommentsViewController) findView(R.id.post_internal_discussion_comments);
		commentsController.setupChildViews(getHostActivity());
		// Parent id 0 matches the observer key registered and unregistered below.
		commentsController.setDiscussion(postId, 0);
		commentsController.fetchDiscussionComments();
		commentsController.getAdapter().setOnItemActionListener(this);
		commentsController.setCommentToHighlight(highlightComment);

		commentBarContainer = findView(R.id.comment_bar_container);
		if (PostUtils.canComment(discussion)) {
			setCommentBarVisibility(View.VISIBLE);
			// Reuses a comment bar already attached under its tag, so a recreated view does not
			// add a second one.
			commentBarFragment = (CommentBarFragment) getChildFragmentManager().findFragmentByTag(CommentBarFragment.TAG);
			if (commentBarFragment == null) {
				commentBarFragment = CommentBarFragment.newInstance(postId, 0);
				getChildFragmentManager().beginTransaction().add(R.id.comment_bar_container, commentBarFragment, CommentBarFragment.TAG).commit();
			}
		} else {
			setCommentBarVisibility(View.GONE);
		}

		parentLayout = (RelativeLayout) findView(R.id.view_discussion_comment_parent);
		parentLayout.setOnClickListener(this::onBackgroundClick);

		// This is balanced by the unregister call in onDestroyView, so the fragment is not
		// notified after its view is gone.
		PostRepository.getCommentsObserver(postId, 0).registerObserver(this);

		return getRootView();
	}

	@Override
	public void onDestroyView() {
		PostRepository.getCommentsObserver(postId, 0).unregisterObserver(this);
		super.onDestroyView();
	}
}
