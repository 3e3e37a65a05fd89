/*
 * Base data binding for one discussion comment row. It stores the row's twenty views as final
 * fields and declares three bindable values: an action listener, a tint color and an item tag. The
 * setters for these are left to the concrete subclass, and two public getters read the listener
 * and tag back out of the binding. Instances come from inflate, which creates the binding
 * registered for R.layout.discussion_comment.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.discussions.DiscussionCommentViewController;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.discussion_comment; DiscussionCommentBinding supplies the setters.
 */
public abstract class CommentViewModel extends ViewDataBinding {
    @NonNull
    public final DsTextView placeholderTitle;

    /**
     * Typed as plain View, as is placeholderSubtitle, so only View methods are available on both
     * without a cast.
     */
    @NonNull
    public final View placeholderIcon;

    @NonNull
    public final View placeholderSubtitle;

    @NonNull
    public final LinearLayout commentContainer;

    @NonNull
    public final LinearLayout menuButton;

    @NonNull
    public final DsTextView commentText;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final DsTextView dateText;

    @NonNull
    public final DsTextView actionSeparator;

    @NonNull
    public final DsTextView editedIndicator;

    @NonNull
    public final DsTextView likeSpacer;

    @NonNull
    public final DsTextView editedLabel;

    @NonNull
    public final DsTextView likeCountText;

    /**
     * A CompoundButton, so it carries a checked state, whereas likeIcon beside it is an
     * ImageButton.
     */
    @NonNull
    public final CompoundButton likeButton;

    @NonNull
    public final DsTextView likeText;

    @NonNull
    public final ImageButton likeIcon;

    @NonNull
    public final LinearLayout likeCountContainer;

    @NonNull
    public final DsTextView repliesLabel;

    @NonNull
    public final DsTextView moderateText;

    @NonNull
    public final DsTextView replyButton;

    /**
     * Listener field named comment; it holds null until assigned, and getActionListener returns it
     * unchanged.
     */
    @Bindable
    protected DiscussionCommentViewController.CommentActionListener comment;

    /**
     * A primitive int, so it is 0 before setTintColor runs; 0 as an ARGB color int is fully
     * transparent.
     */
    @Bindable
    protected int color;

    @Bindable
    protected Object itemTag;

    /**
     * Twenty views arrive in one fixed order, and many of them share the DsTextView type, so a
     * swapped pair in the caller would compile and bind the wrong views.
     */
    protected CommentViewModel(Object _bindingComponent, View _root, int _localFieldCount, DsTextView placeholderTitle, View placeholderIcon, View placeholderSubtitle, LinearLayout commentContainer, LinearLayout menuButton, DsTextView commentText, ImageView avatarView, DsTextView dateText, DsTextView actionSeparator, DsTextView editedIndicator, DsTextView likeSpacer, DsTextView editedLabel, DsTextView likeCountText, CompoundButton likeButton, DsTextView likeText, ImageButton likeIcon, LinearLayout likeCountContainer, DsTextView repliesLabel, DsTextView moderateText, DsTextView replyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderTitle = placeholderTitle;
        this.placeholderIcon = placeholderIcon;
        this.placeholderSubtitle = placeholderSubtitle;
        this.commentContainer = commentContainer;
        this.menuButton = menuButton;
        this.commentText = commentText;
        this.avatarView = avatarView;
        this.dateText = dateText;
        this.actionSeparator = actionSeparator;
        this.editedIndicator = editedIndicator;
        this.likeSpacer = likeSpacer;
        this.editedLabel = editedLabel;
        this.likeCountText = likeCountText;
        this.likeButton = likeButton;
        this.likeText = likeText;
        this.likeIcon = likeIcon;
        this.likeCountContainer = likeCountContainer;
        this.repliesLabel = repliesLabel;
        this.moderateText = moderateText;
        this.replyButton = replyButton;
    }

    public abstract void setListener(@Nullable DiscussionCommentViewController.CommentActionListener comment);

    public abstract void setTintColor(int color);

    /**
     * Returns the comment field as is, which is null until something assigns it.
     */
    public DiscussionCommentViewController.CommentActionListener getActionListener() {
        return comment;
    }

    /** What the row's action views are tagged with: the comment. */
    public Object getCommentTag() {
        return itemTag;
    }

    /**
     * getCommentTag reads the field this setter is declared to fill.
     */
    public abstract void setItemTag(@Nullable Object itemTag);

    /**
     * Passes DataBindingUtil's default component to the four-argument overload.
     */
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
