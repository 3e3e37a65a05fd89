/*
 * Binds the post layout, which has 41 mapped slots including two included layouts: an internal
 * discussion header and a share view. The constructor passes the slots to the base class with two
 * observed local fields for the includes, registers both as contained bindings, and finishes with
 * invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to both includes, so the three bindings are invalidated, queried, owned and executed
 * together. The dirty bits are 0x1 when the header changed, 0x2 when the share view changed, and
 * 0x4 for a full invalidation.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class PostViewBinding extends PostViewBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The argument 41 is the slot count and must equal the count that the constructor passes
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Declares that the view in slot 3 hosts two includes: the header layout in slot 8 and the
        // share layout in slot 9. The three arrays are parallel, so the name, slot and layout id
        // at each position belong together.
        sIncludes.setIncludes(3
                , new String[]{"include_internal_discussion_header", "include_share_view"}
                , new int[]{8, 9}
                , new int[]{R.layout.include_internal_discussion_header, R.layout.include_share_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id table covers slot 6 and slots 10 to 40. Slot 0 is the root, slots 8 and 9 come
        // from the includes above, and slots 1 to 5 and 7 have no entry in this table.
        sViewsWithIds.put(R.id.note_view, 6);
        sViewsWithIds.put(R.id.post_view, 10);
        sViewsWithIds.put(R.id.post_creator_view, 11);
        sViewsWithIds.put(R.id.post_stream_banner, 12);
        sViewsWithIds.put(R.id.post_image_quick_poll, 13);
        sViewsWithIds.put(R.id.post_quick_poll, 14);
        sViewsWithIds.put(R.id.post_title_alt, 15);
        sViewsWithIds.put(R.id.post_media_banner_container, 16);
        sViewsWithIds.put(R.id.post_media_container, 17);
        sViewsWithIds.put(R.id.live_stream_badge, 18);
        sViewsWithIds.put(R.id.post_points_banner, 19);
        sViewsWithIds.put(R.id.post_details, 20);
        sViewsWithIds.put(R.id.livestream_scheduled_date, 21);
        sViewsWithIds.put(R.id.livestream_scheduled_month, 22);
        sViewsWithIds.put(R.id.livestream_scheduled_day, 23);
        sViewsWithIds.put(R.id.post_title, 24);
        sViewsWithIds.put(R.id.post_subtitle, 25);
        sViewsWithIds.put(R.id.post_author, 26);
        sViewsWithIds.put(R.id.post_body, 27);
        sViewsWithIds.put(R.id.post_view_watch_live_button, 28);
        sViewsWithIds.put(R.id.social_reactions_view, 29);
        sViewsWithIds.put(R.id.post_lower_view_container, 30);
        sViewsWithIds.put(R.id.documents_view, 31);
        sViewsWithIds.put(R.id.post_permalink_view_count_container, 32);
        sViewsWithIds.put(R.id.post_permalink, 33);
        sViewsWithIds.put(R.id.post_view_translate_button, 34);
        sViewsWithIds.put(R.id.post_categories, 35);
        sViewsWithIds.put(R.id.post_lock, 36);
        sViewsWithIds.put(R.id.post_publish_date, 37);
        sViewsWithIds.put(R.id.post_view_count, 38);
        sViewsWithIds.put(R.id.post_pinned, 39);
        sViewsWithIds.put(R.id.menu_layout, 40);
    }

    public PostViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private PostViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange maps to
        // the header and share includes. The note view slot is optional: when the layout lacks it,
        // the argument is null rather than a binding around a missing view.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.DocumentsView) bindings[31]
                , (android.widget.FrameLayout) bindings[0]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[18]
                , (android.widget.LinearLayout) bindings[21]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[23]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[22]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.ImageButton) bindings[5]
                , bindings[6] != null ? NoteViewBinding.bind((android.view.View) bindings[6]) : null
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[26]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[27]
                , (android.widget.LinearLayout) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[35]
                , (com.garlevio.android.voicestorm.customviews.CreatorView) bindings[11]
                , (android.widget.LinearLayout) bindings[20]
                , (IncludeInternalDiscussionHeaderBinding) bindings[8]
                , (com.garlevio.android.voicestorm.imagequickpoll.ImageQuickPollView) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageButton) bindings[36]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.garlevio.android.voicestorm.customviews.MediaView) bindings[17]
                , (com.garlevio.android.voicestorm.customviews.LinkButton) bindings[33]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.ImageView) bindings[39]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[19]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[37]
                , (com.garlevio.android.voicestorm.feed.QuickPollView) bindings[14]
                , (IncludeShareViewBinding) bindings[9]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[12]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[25]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[24]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[15]
                , (android.widget.LinearLayout) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.PostView) bindings[10]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[38]
                , (com.garlevio.android.voicestorm.customviews.TranslateView) bindings[34]
                , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[28]
                , (com.garlevio.android.voicestorm.customviews.SocialReactionsView) bindings[29]
        );
        this.actionButton.setTag(null);
        this.creatorLayout.setTag(null);
        // Slot 7 is bound only when the layout contains it; otherwise the slot stays null and the
        // bind is skipped.
        if (bindings[7] != null) {
            PostIncludeBinding.bind((android.view.View) bindings[7]);
        }
        this.menuButton.setTag(null);
        this.includesLayout.setTag(null);
        // Registering each include as a contained binding tracks it with this one; executeBindings
        // later drives both includes through executeBindingsOn.
        setContainedBinding(this.includedHeader);
        this.postContentLayout.setTag(null);
        setContainedBinding(this.includedShare);
        this.postContainer.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x4 here, and the includes are invalidated in the same
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone drops any pending 0x1 or 0x2 bits. Nothing is lost, because
            // executeBindings runs both includes on every pass anyway.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the includes as well means a full invalidation rebinds all three layouts,
        // not just this one.
        includedHeader.invalidateAll();
        includedShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner ties the includes' observations to the same lifecycle as this
        // binding.
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header include and local field 1 is the share include, matching the
        // field count of 2 given to the base constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedHeader((IncludeInternalDiscussionHeaderBinding) object, fieldId);
            case 1:
                return onChangeIncludedShare((IncludeShareViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedHeader(IncludeInternalDiscussionHeaderBinding IncludedHeader, int fieldId) {
        // Only field id 0 of the header marks bit 0x1, and a true result reports the change as
        // relevant; every other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedShare(IncludeShareViewBinding IncludedShare, int fieldId) {
        // This mirrors the header handler, but marks bit 0x2 for the share include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes from the includes that
        // arrive during the pass remain for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Touch areas are widened only on a full invalidation; a pass caused only by an include
        // change (0x1 or 0x2) skips this step. Example: after construction the flags are 0x4, so
        // both buttons get the 20.0f expansion once.
        if ((dirtyFlags & 0x4L) != 0) {
            com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(actionButton, 20.0f);
            com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(menuButton, 20.0f);
        }
        // The includes are executed on every pass whatever the flags are, so work pending in their
        // own dirty state is applied here.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedShare);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
