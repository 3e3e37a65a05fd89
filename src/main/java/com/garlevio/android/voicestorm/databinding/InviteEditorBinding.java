/*
 * Binds the invite editor layout: a RelativeLayout root with an editor area, a header, a
 * select-all toggle, an add-email row, empty-state labels and a list. The constructor maps twelve
 * slots and passes them to the base class. The only binding performed is enabling the list through
 * BindingAdapters.setRecyclerEnabled. Because only invalidateAll sets the 0x1 flag, that call runs
 * on the first executeBindings after construction and again after each later invalidateAll.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class InviteEditorBinding extends InviteEditorBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 2 because slot 0 is the root and slot 1 has no entry in this table, so
        // it is not looked up by id.
        sViewsWithIds.put(R.id.editor_layout, 2);
        sViewsWithIds.put(R.id.invite_editor_view, 3);
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(R.id.invite_title, 5);
        sViewsWithIds.put(R.id.label_select_all, 6);
        sViewsWithIds.put(R.id.add_email_layout, 7);
        sViewsWithIds.put(R.id.done_symbol, 8);
        sViewsWithIds.put(R.id.add_email_label, 9);
        sViewsWithIds.put(R.id.no_match_found, 10);
        sViewsWithIds.put(R.id.no_contacts_label, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public InviteEditorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InviteEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.RichUserEditorView) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
                , (android.widget.CheckedTextView) bindings[6]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[11]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
        );
        // Clears the tag left on itemList once mapping is done; executeBindings later passes this
        // same view to setRecyclerEnabled.
        this.itemList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x1, so the list is enabled on the first pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a flag raised while a pass is
        // running is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so 0x1 & 0x1 is nonzero and the
        // list is enabled. A second pass with no invalidateAll in between sees 0 and skips the
        // call.
        if ((dirtyFlags & 0x1L) != 0) {
            com.garlevio.android.voicestorm.BindingAdapters.setRecyclerEnabled(this.itemList, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
