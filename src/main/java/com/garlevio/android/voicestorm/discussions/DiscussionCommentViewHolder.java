/*
 * Binds one comment row: it sets the comment on the binding and applies it at once, lets a
 * controller built for this holder fill in the rest, then indents replies and marks a highlighted
 * row.
 */
package com.garlevio.android.voicestorm.discussions;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.databinding.CommentViewModel;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiDiscussionComment;

/**
 * One row of a post's comments; a reply is indented under its comment.
 */
public class DiscussionCommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created once per holder and reused for every comment bound to it.
     */
    private final DiscussionCommentViewController controller;
    private DsApiDiscussionComment comment;

    public DiscussionCommentViewHolder(CommentViewModel binding, DiscussionCommentViewController.CommentActionListener listener) {
        super(binding.getRoot());
        controller = new DiscussionCommentViewController(binding.getRoot().getContext(), binding);
        controller.setActionListener(listener);
    }

    public void bind(DsApiDiscussionComment comment, boolean highlighted) {
        this.comment = comment;
        CommentViewModel binding = controller.getBinding();
        binding.setItemTag(comment);
        // Applied now so the views hold this comment before the controller and the padding code
        // read them.
        binding.executePendingBindings();
        // replies are shown under their comment, so they have no "more replies" label
        controller.bind(comment, true);
        // Top-level rows get no padding; a reply is indented by the avatar's layout width.
        itemView.setPaddingRelative(ResponseUtils.isTopLevelComment(comment) ? 0 : binding.avatarView.getLayoutParams().width,
                0, 0, 0);
        itemView.setActivated(highlighted);
        // Translucent black for a highlighted row and 0 (transparent) otherwise, so a recycled row
        // loses an old highlight.
        itemView.setBackgroundColor(highlighted ? 0x1F000000 : 0);
    }

    public DsApiDiscussionComment getComment() {
        return comment;
    }
}
