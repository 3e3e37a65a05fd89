package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.discussion_comment; DiscussionCommentBinding supplies the setters.
 */
public abstract class CommentViewModel extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView altText;

    @NonNull
    public final android.view.View altTextBorderBottom;

    @NonNull
    public final android.view.View altTextBorderTop;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout internalDiscussionUserCommentDateActions;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView itemCommentCommenterAndCommentText;

    @NonNull
    public final android.widget.ImageView itemCommentCommenterImage;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDate;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDotDate;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDotEdited;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDotReply;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView itemCommentEdited;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView dateView;

    @NonNull
    public final android.widget.LinearLayout likeView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView likeCountView;

    @NonNull
    public final android.widget.ImageButton itemCommentLikeImage;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.ProgressView itemCommentLikeProgressView;

    @NonNull
    public final android.widget.FrameLayout itemCommentRepliesContainer;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView editView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView replyView;

    @Bindable
    protected DiscussionCommentViewController.CommentActionListener comment;

    @Bindable
    protected int color;

    @Bindable
    protected Object itemTag;

    protected CommentViewModel(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView altText, android.view.View altTextBorderBottom, android.view.View altTextBorderTop, android.widget.LinearLayout rootLayout, android.widget.LinearLayout internalDiscussionUserCommentDateActions, com.garlevio.android.voicestorm.customviews.DsTextView itemCommentCommenterAndCommentText, android.widget.ImageView itemCommentCommenterImage, com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDate, com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDotDate, com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDotEdited, com.garlevio.android.voicestorm.customviews.DsTextView itemCommentDotReply, com.garlevio.android.voicestorm.customviews.DsTextView itemCommentEdited, com.garlevio.android.voicestorm.customviews.DsTextView dateView, android.widget.LinearLayout likeView, com.garlevio.android.voicestorm.customviews.DsTextView likeCountView, android.widget.ImageButton itemCommentLikeImage, com.garlevio.android.voicestorm.customviews.ProgressView itemCommentLikeProgressView, android.widget.FrameLayout itemCommentRepliesContainer, com.garlevio.android.voicestorm.customviews.DsTextView editView, com.garlevio.android.voicestorm.customviews.DsTextView replyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.altText = altText;
        this.altTextBorderBottom = altTextBorderBottom;
        this.altTextBorderTop = altTextBorderTop;
        this.rootLayout = rootLayout;
        this.internalDiscussionUserCommentDateActions = internalDiscussionUserCommentDateActions;
        this.itemCommentCommenterAndCommentText = itemCommentCommenterAndCommentText;
        this.itemCommentCommenterImage = itemCommentCommenterImage;
        this.itemCommentDate = itemCommentDate;
        this.itemCommentDotDate = itemCommentDotDate;
        this.itemCommentDotEdited = itemCommentDotEdited;
        this.itemCommentDotReply = itemCommentDotReply;
        this.itemCommentEdited = itemCommentEdited;
        this.dateView = dateView;
        this.likeView = likeView;
        this.likeCountView = likeCountView;
        this.itemCommentLikeImage = itemCommentLikeImage;
        this.itemCommentLikeProgressView = itemCommentLikeProgressView;
        this.itemCommentRepliesContainer = itemCommentRepliesContainer;
        this.editView = editView;
        this.replyView = replyView;
    }

    public abstract void setComment(@Nullable DiscussionCommentViewController.CommentActionListener comment);

    public abstract void setColor(@Nullable int color);

    public abstract void setItemTag(@Nullable Object itemTag);

    @NonNull
    public static CommentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentViewModel>inflateInternal(inflater, R.layout.discussion_comment, root, attachToRoot, component);
    }
}
