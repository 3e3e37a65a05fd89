/*
 * Shows one discussion's comments without keeping a list of its own: every count, bind and lookup
 * reads the list that PostRepository holds for the current type and id, so setDiscussion has to
 * run before the rows mean anything. PostRepository calls back through the listener methods when
 * comments load or change, and each of those callbacks becomes a RecyclerView refresh. Row taps
 * come back through CommentActionListener. Like and delete run as background API jobs whose
 * results are written into PostRepository, while reply and edit hand the comment to the comment
 * bar fragment inside the discussion screen.
 */
package com.garlevio.android.voicestorm.discussions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.ApiRequestTask;
import com.garlevio.android.voicestorm.BaseListAdapter;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.activity.ToolbarActivity;
import com.garlevio.android.voicestorm.databinding.CommentViewModel;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DiscussionApi;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.enterprise.sutter.R;

import java.util.List;

/**
 * A discussion's comments from PostRepository, newest at position 0 (the list is laid out
 * reversed, so the newest is at the bottom and older pages load at the top). It carries out the
 * rows' actions: like, likers, reply, edit and delete.
 */
public class DiscussionCommentsAdapter extends BaseListAdapter implements PostRepository.DiscussionCommentsListener,
        DiscussionCommentViewController.CommentActionListener {

    public interface Listener {
        void scrollToComment(@NonNull DsApiDiscussionComment comment, int spotInList);

        void scrollToHolder(@NonNull RecyclerView.ViewHolder holder, int spotInList);
    }

    private final ToolbarActivity activity;
    /**
     * Together with discussionId, this is the key for every PostRepository call; it stays null
     * until setDiscussion, which keeps the list empty.
     */
    private String discussionType;
    private long discussionId;
    private Listener listener;

    public DiscussionCommentsAdapter(ToolbarActivity activity) {
        this.activity = activity;
    }

    public void setDiscussion(String discussionType, long discussionId) {
        this.discussionType = discussionType;
        this.discussionId = discussionId;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setHighlightComment(DsApiDiscussionComment comment) {
        // The highlight is stored in PostRepository under this discussion's key, not in the
        // adapter, and the full redraw clears the old highlighted row as well as marking the new
        // one.
        PostRepository.setHighlightDiscussionComment(discussionType, discussionId, comment);
        notifyDataSetChanged();
    }

    private List<DsApiDiscussionComment> comments() {
        return PostRepository.getCommentsObserver(discussionType, discussionId).getComments();
    }

    /**
     * Positions run opposite to the stored order: position p reads index size - 1 - p, so with 5
     * comments position 0 is index 4 and position 4 is index 0.
     */
    public DsApiDiscussionComment getComment(int position) {
        return comments().get(comments().size() - 1 - position);
    }

    @Override
    public int getItemCount() {
        // A null type means setDiscussion hasn't run yet, so the repository is never asked for a
        // list without a key.
        return discussionType == null ? 0 : comments().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiscussionCommentViewHolder(CommentViewModel.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DsApiDiscussionComment comment = getComment(position);
        // Rows are matched to the highlight by commentId, so a newer copy of the same comment from
        // the server still shows as highlighted.
        DsApiDiscussionComment highlight = PostRepository.getHighlightDiscussionComment(discussionType, discussionId);
        ((DiscussionCommentViewHolder) holder).bind(comment, highlight != null && highlight.commentId == comment.commentId);
    }

    @Override
    public void onCommentsLoaded(String discussionType, Long discussionId, int loaderId, List<DsApiDiscussionComment> comments) {
        // Only the load with loader id 8001 resets the load-more state; every load redraws all
        // rows.
        if (loaderId == 8001) {
            resetLoadMore();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onNoComments() {
    }

    @Override
    public void onFetchError(DsApiResponse response, int loaderId) {
    }

    @Override
    public void onDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onCommentUpdated(@NonNull DsApiDiscussionComment comment, int spotInList, String discussionType) {
        // spotInList counts in the repository's order, so it goes through the same reversal as
        // getComment: with 10 comments, spot 2 is position 7.
        notifyItemChanged(comments().size() - 1 - spotInList);
    }

    private CommentBarFragment getCommentBar() {
        // The bar lives in the discussion fragment's own manager, which the activity shows in its container.
        Fragment discussion = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Null when the container holds no fragment or that fragment has no child tagged
        // CommentBarFragment.TAG; reply and edit then do nothing.
        return discussion == null ? null : (CommentBarFragment) discussion.getChildFragmentManager().findFragmentByTag(CommentBarFragment.TAG);
    }

    /** Likes or unlikes the comment; the server's copy replaces it. */
    @Override
    public void onLikeClicked(@NonNull View v) {
        // The tapped view carries its comment as the tag; capturing it here makes the job send the
        // like state seen at tap time.
        final DsApiDiscussionComment comment = (DsApiDiscussionComment) v.getTag();
        // The view stays disabled until the request finishes, so a second tap can't send another
        // like while the first is in flight.
        v.setEnabled(false);
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiDiscussionComment>() {
            @Override
            public DsApiResponse<DsApiDiscussionComment> request() {
                // Sends the opposite of the current like state, so a liked comment is unliked.
                return DiscussionApi.likeComment(comment.commentId, !comment.isLikedByUser);
            }

            @Override
            protected void onSuccess() {
                PostRepository.updateComment(discussionType, discussionId, getResponse().result);
            }

            @Override
            protected void onFailure() {
                activity.handleError(true, activity.getString(R.string.comment_like_error), null, getResponse().error);
            }

            @Override
            protected void onComplete(boolean success) {
                // Runs after both outcomes, since it receives the success flag, so the button
                // comes back either way.
                v.setEnabled(true);
            }
        });
    }

    /** The comment's likers. */
    @Override
    public void onLikeCountClicked(@NonNull View v) {
        DsApiDiscussionComment comment = (DsApiDiscussionComment) v.getTag();
        Bundle extras = new Bundle();
        extras.putString("com.garlevio.android.voicestorm.PostId", comment.postId);
        extras.putLong("com.garlevio.android.voicestorm.ParentCommentId", comment.parentCommentId);
        extras.putLong("com.garlevio.android.voicestorm.CurrentCommentId", comment.commentId);
        // The likes screen also receives View.GONE under BUNDLE_LIKE_BTN_VISIBILITY for its like
        // button.
        extras.putInt(DiscussionLikesFragment.BUNDLE_LIKE_BTN_VISIBILITY, View.GONE);
        ViewDiscussionCommentLikesActivity.start(activity, extras);
    }

    @Override
    public void onReplyClicked(@NonNull View v) {
        if (getCommentBar() != null) {
            getCommentBar().replyTo((DsApiDiscussionComment) v.getTag());
        }
    }

    /** Only the user's own comments can be edited. */
    @Override
    public void onEditClicked(@NonNull View v) {
        DsApiDiscussionComment comment = (DsApiDiscussionComment) v.getTag();
        // Compares the creator's user id with the signed-in user's, so taps on anyone else's
        // comment are ignored.
        if (getCommentBar() != null && comment.creatorInfo.userId == CurrentUser.getInstance().getUserId()) {
            getCommentBar().edit(comment);
        }
    }

    @Override
    public void onDeleteClicked(@NonNull View v) {
        final DsApiDiscussionComment comment = (DsApiDiscussionComment) v.getTag();
        VoiceStormApp.getInstance().getJobManager().addJobInBackground(new ApiRequestTask<DsApiSuccess>() {
            @Override
            public DsApiResponse<DsApiSuccess> request() {
                return DiscussionApi.deleteComment(comment.commentId);
            }

            @Override
            protected void onSuccess() {
                // The row is removed only after the server confirms the delete; on failure the
                // list is left as it was and an error is shown.
                PostRepository.removeComment(discussionType, discussionId, comment);
            }

            @Override
            protected void onFailure() {
                activity.handleError(true, activity.getString(R.string.comment_delete_error), null, getResponse().error);
            }
        });
    }

    @Override
    public void onRootClicked(@NonNull View v) {
    }

    @Override
    public void onRepliesClicked(@NonNull View v) {
    }
}
