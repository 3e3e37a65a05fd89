/*
 * Binds one discussion comment row by pushing three inputs into its views: a comment action
 * listener, a tint color and an item tag. Each setter records its own dirty bit and requests a
 * rebind. executeBindings reads and clears the bits, then writes the color to four text views. It
 * also sets the tag and the click handler on the like count text, like button, moderate text and
 * reply button. The click handlers are four small reusable classes, each holding the listener and
 * forwarding a click to one of its methods. They are created once per binding and pointed at the
 * new listener whenever it changes.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.ProgressView;
import com.garlevio.android.voicestorm.discussions.DiscussionCommentViewController;
import com.garlevio.enterprise.sutter.R;

public class DiscussionCommentBinding extends CommentViewModel {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot; slots 6 to 19 come from this table, and slots 0 to 5 are
        // filled without it.
        sViewsWithIds.put(R.id.item_comment_commenter_image, 6);
        sViewsWithIds.put(R.id.internal_discussion_user_comment_date_actions, 7);
        sViewsWithIds.put(R.id.item_comment_commenter_and_comment_text, 8);
        sViewsWithIds.put(R.id.item_comment_like_progress_view, 9);
        sViewsWithIds.put(R.id.item_comment_dot_reply, 10);
        sViewsWithIds.put(R.id.item_comment_like_image, 11);
        sViewsWithIds.put(R.id.item_comment_dot_edited, 12);
        sViewsWithIds.put(R.id.item_comment_edited, 13);
        sViewsWithIds.put(R.id.item_comment_dot_date, 14);
        sViewsWithIds.put(R.id.item_comment_date, 15);
        sViewsWithIds.put(R.id.alt_text_border_top, 16);
        sViewsWithIds.put(R.id.alt_text, 17);
        sViewsWithIds.put(R.id.alt_text_border_bottom, 18);
        sViewsWithIds.put(R.id.item_comment_replies_container, 19);
    }
    /**
     * Cached click handlers, created on first use in executeBindings and reused, so replacing the
     * listener does not allocate new handler objects.
     */
    private DateClickListener mDateClickListener;
    private LikeClickListener mLikeClickListener;
    private ReplyClickListener mReplyClickListener;
    private EditClickListener mEditClickListener;

    /**
     * Bit 0x1 marks the listener, 0x2 the tint color, 0x4 the item tag and 0x8 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public DiscussionCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DiscussionCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twenty slots are passed in the order the base constructor expects; slot 3 is a
        // CompoundButton.
        super(bindingComponent, root, 0
                , (DsTextView) bindings[17]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[16]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (DsTextView) bindings[8]
                , (ImageView) bindings[6]
                , (DsTextView) bindings[15]
                , (DsTextView) bindings[14]
                , (DsTextView) bindings[12]
                , (DsTextView) bindings[10]
                , (DsTextView) bindings[13]
                , (DsTextView) bindings[1]
                , (android.widget.CompoundButton) bindings[3]
                , (DsTextView) bindings[4]
                , (ImageButton) bindings[11]
                , (LinearLayout) bindings[9]
                , (DsTextView) bindings[19]
                , (DsTextView) bindings[2]
                , (DsTextView) bindings[5]
        );
        // Resets the tags of these views; the like count, like button, moderate and reply views
        // receive the item tag later in executeBindings.
        this.commentContainer.setTag(null);
        this.likeCountText.setTag(null);
        this.likeButton.setTag(null);
        this.likeText.setTag(null);
        this.moderateText.setTag(null);
        this.replyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 28, 1 and 65 select the listener, tint color and item tag; any other id returns
            // false. The tint value must be a non-null Integer, because it is unboxed into an int.
            if (28 == variableId) {
                setListener((DiscussionCommentViewController.CommentActionListener) variable);
            }
            else if (1 == variableId) {
                setTintColor((Integer) variable);
            }
            else if (65 == variableId) {
                setItemTag(variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable DiscussionCommentViewController.CommentActionListener Comment) {
        // The listener is stored in the base field named comment, which executeBindings reads.
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTintColor(int Color) {
        // The color is kept as a primitive int, so there is no null state to handle in
        // executeBindings.
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItemTag(@Nullable Object ItemTag) {
        this.itemTag = ItemTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscussionCommentViewController.CommentActionListener comment = this.comment;
        int color = this.color;
        Object itemTag = this.itemTag;
        // The listener mask 0x9 combines the listener bit 0x1 with the full bit 0x8.
        long commentDirty = dirtyFlags & 0x9L;
        DateClickListener dateClickListener = null;
        LikeClickListener likeClickListener;
        ReplyClickListener replyClickListener;
        EditClickListener editClickListener;
        // A null listener leaves all four handlers null. The block below then clears the views'
        // click handlers instead of keeping stale ones.
        if (commentDirty != 0 && comment != null) {
            if (mDateClickListener == null) {
                mDateClickListener = new DateClickListener();
            }
            // For a non-null listener, setValue returns the handler itself, now pointing at the
            // new listener.
            dateClickListener = mDateClickListener.setValue(comment);
            if (mLikeClickListener == null) {
                mLikeClickListener = new LikeClickListener();
            }
            likeClickListener = mLikeClickListener.setValue(comment);
            if (mReplyClickListener == null) {
                mReplyClickListener = new ReplyClickListener();
            }
            replyClickListener = mReplyClickListener.setValue(comment);
            if (mEditClickListener == null) {
                mEditClickListener = new EditClickListener();
            }
            editClickListener = mEditClickListener.setValue(comment);
        } else {
            editClickListener = null;
            likeClickListener = null;
            replyClickListener = null;
        }
        // The tag mask 0xc combines the tag bit 0x4 with the full bit 0x8.
        long tagDirty = dirtyFlags & 0xcL;
        // The color mask 0xa combines 0x2 with 0x8. Example: after only setTintColor the flags are
        // 0x2, so colors are applied while the tag and click handlers are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            this.likeCountText.setTextColor(color);
            this.likeText.setTextColor(color);
            this.moderateText.setTextColor(color);
            this.replyButton.setTextColor(color);
        }
        if (tagDirty != 0) {
            this.likeCountText.setTag(itemTag);
            this.likeButton.setTag(itemTag);
            this.moderateText.setTag(itemTag);
            this.replyButton.setTag(itemTag);
        }
        // This runs whenever the listener changed, even to null, so the views always carry
        // handlers that match the current listener.
        if (commentDirty != 0) {
            this.likeCountText.setOnClickListener(dateClickListener);
            this.likeButton.setOnClickListener(likeClickListener);
            this.moderateText.setOnClickListener(editClickListener);
            this.replyButton.setOnClickListener(replyClickListener);
        }
    }

    /**
     * Installed on the like count text; a click is forwarded to onLikeCountClicked with the
     * clicked view.
     */
    public static class DateClickListener implements android.view.View.OnClickListener{
        private DiscussionCommentViewController.CommentActionListener value;
        public DateClickListener setValue(DiscussionCommentViewController.CommentActionListener value) {
            this.value = value;
            // Returning null for a null listener means the handler is never installed without a
            // target, which onClick depends on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLikeCountClicked(arg0);
        }
    }
    /**
     * Installed on the like button; a click is forwarded to onLikeClicked with the clicked view.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private DiscussionCommentViewController.CommentActionListener value;
        public LikeClickListener setValue(DiscussionCommentViewController.CommentActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLikeClicked(arg0);
        }
    }
    /**
     * Installed on the reply button; a click is forwarded to onReplyClicked with the clicked view.
     */
    public static class ReplyClickListener implements android.view.View.OnClickListener{
        private DiscussionCommentViewController.CommentActionListener value;
        public ReplyClickListener setValue(DiscussionCommentViewController.CommentActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReplyClicked(arg0);
        }
    }
    /**
     * Installed on the moderate text; a click is forwarded to onEditClicked with the clicked view.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private DiscussionCommentViewController.CommentActionListener value;
        public EditClickListener setValue(DiscussionCommentViewController.CommentActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditClicked(arg0);
        }
    }
}
