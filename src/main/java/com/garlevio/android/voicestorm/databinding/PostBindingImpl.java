/*
 * Binds a post layout that nests an included discussion-header binding and an author-view binding.
 * It observes no data variables: its one binding step sets postLayout's background from
 * ViewUtils.getBackgroundDrawable(). Invalidation, the pending-work check, the lifecycle owner and
 * binding execution are all passed on to the included header, so the two stay in step. A single
 * dirty bit, set by invalidateAll, drives the background step.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garlevio.enterprise.sutter.R;

public class PostBindingImpl extends PostBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots match the count passed to mapBindings; the include at slot 1, the
        // PostView, places the include_internal_discussion_header binding into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"include_internal_discussion_header"},
                new int[]{4},
                new int[]{R.layout.include_internal_discussion_header});
        // Views with ids but no binding expressions go to slots 3 and 5 to 13; slots 0 to 2 are
        // found by tag, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.post_author_view, 3);
        sViewsWithIds.put(R.id.post_upper_view_container, 5);
        sViewsWithIds.put(R.id.post_content_view_container, 6);
        sViewsWithIds.put(R.id.post_title, 7);
        sViewsWithIds.put(R.id.social_reactions_view, 8);
        sViewsWithIds.put(R.id.post_quick_poll, 9);
        sViewsWithIds.put(R.id.post_categories, 10);
        sViewsWithIds.put(R.id.post_bottom_view_container, 11);
        sViewsWithIds.put(R.id.post_lock, 12);
        sViewsWithIds.put(R.id.post_publish_date, 13);
    }

    @Nullable
    private final IncludeInternalDiscussionHeaderBinding includedHeader;

    private long mDirtyFlags;

    public PostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private PostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is registered; an empty slot 3 gives a
        // null author binding instead of a bind call on null.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , bindings[3] != null ? AuthorViewBinding.bind((View) bindings[3]) : null
                , (android.widget.LinearLayout) bindings[11]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageButton) bindings[12]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[13]
                , (com.garlevio.android.voicestorm.feed.QuickPollView) bindings[9]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (com.garlevio.android.voicestorm.customviews.PostView) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.SocialReactionsView) bindings[8]
        );
        // All bits start set; invalidateAll then narrows them to 0x1, so the first pass applies
        // the background.
        this.mDirtyFlags = -1;
        this.postContainer.setTag(null);
        this.includedHeader = (IncludeInternalDiscussionHeaderBinding) bindings[4];
        // Links the header to this binding as its container so the two are bound together.
        setContainedBinding(this.includedHeader);
        this.postLayout.setTag(null);
        this.postContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here, since the header is bound only
        // from this binding's executeBindings.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so anything lifecycle-aware it binds follows the same
        // lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the header as well makes the next pass rebind it in full too.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.postLayout, com.garlevio.android.voicestorm.util.ViewUtils.getBackgroundDrawable());
        }
        // Binds the header in the same pass, after the background, so callers need to run only
        // this binding.
        executeBindingsOn(includedHeader);
    }
}
