/*
 * Binds the discussion header layout. The constructor finds fourteen views in one pass, hands them
 * to the parent binding's constructor and marks the binding dirty so the first rebind runs. The
 * only work executeBindings does is set the drawable size of the comment, like and share check
 * boxes to 40 through BindingAdapters.setDrawableSize, and only when bit 0x1 is set. There are no
 * stored variables or observed fields, so setVariable and onFieldChange never schedule further
 * work.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.enterprise.sutter.R;

public class DiscussionHeaderBinding extends IncludeInternalDiscussionHeaderBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 are missing here because those
     * views are found by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.discussion_header_metrics_top_border, 4);
        sViewsWithIds.put(R.id.discussion_header_metrics, 5);
        sViewsWithIds.put(R.id.like_count_text, 6);
        sViewsWithIds.put(R.id.comment_count_text, 7);
        sViewsWithIds.put(R.id.share_count_text, 8);
        sViewsWithIds.put(R.id.discussion_header_metrics_bottom_border, 9);
        sViewsWithIds.put(R.id.discussion_view_action_icons_container, 10);
        sViewsWithIds.put(R.id.discussion_view_like_check_box_container, 11);
        sViewsWithIds.put(R.id.discussion_view_comment_button_container, 12);
        sViewsWithIds.put(R.id.discussion_view_share_check_box_container, 13);
    }

    public DiscussionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length: slots 0 to 13, covering the four tagged views and the
        // ten id entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }
    private DiscussionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; a mismatch would throw
        // ClassCastException or wire the wrong view to a field.
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (com.garlevio.android.voicestorm.customviews.DsApiCheckBox) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsApiCheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (com.garlevio.android.voicestorm.customviews.DsApiCheckBox) bindings[3]
                , (android.widget.LinearLayout) bindings[13]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
                , (com.garlevio.android.voicestorm.customviews.DiscussionHeaderView) bindings[0]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[8]
        );
        // These four views were located by tag, and their lookup tags are cleared once the views
        // are captured.
        this.discussionViewCommentCheckBox.setTag(null);
        this.discussionViewLikeCheckBox.setTag(null);
        this.discussionViewShareCheckBox.setTag(null);
        this.discussionHeaderView.setTag(null);
        // Tags root with this binding so that DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // Marks the initial state dirty so the first scheduled pass applies the drawable sizes.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1 is the only bit this class reads, so resetting the
                // flags to it drops nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock used by executeBindings and invalidateAll, because writes to a
        // long are not guaranteed atomic in Java.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, so no variable ever reaches
        // executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a request that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x1 and the sizes are applied; a pass
        // with flags 0 changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setDrawableSize(this.discussionViewCommentCheckBox, 40f);
            BindingAdapters.setDrawableSize(this.discussionViewLikeCheckBox, 40f);
            BindingAdapters.setDrawableSize(this.discussionViewShareCheckBox, 40f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
