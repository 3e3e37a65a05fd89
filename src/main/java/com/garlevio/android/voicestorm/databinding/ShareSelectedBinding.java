/*
 * Wraps the share-selected layout. The constructor resolves eight views, slot 0 by its tag and
 * slots 1 to 7 by id, hands them to the parent binding's constructor and requests an initial
 * rebind. There are no variables, so executeBindings writes no view and only clears the dirty
 * flags, which makes hasPendingBindings return false after each pass.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class ShareSelectedBinding extends ShareSelectedBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of the seven views found by id; only shareSelectedLayout in slot 0 is found by
     * its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.share_selected_text, 1);
        sViewsWithIds.put(R.id.share_selected_icon, 2);
        sViewsWithIds.put(R.id.share_selected_secondary_channels_icons, 3);
        sViewsWithIds.put(R.id.share_selected_secondary_channels_count, 4);
        sViewsWithIds.put(R.id.share_selected_reauth_required, 5);
        sViewsWithIds.put(R.id.share_selected_text_suggestions, 6);
        sViewsWithIds.put(R.id.share_selected_text_progress, 7);
    }

    public ShareSelectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the tagged layout plus seven id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private ShareSelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 0 first,
        // then slots 2, 5, 4, 3, 1, 7 and 6.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.TwitterCharProgressView) bindings[7]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
        );
        this.shareSelectedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Gives hasPendingBindings a nonzero flag until the first pass clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole effect of the pass; without it, hasPendingBindings would
        // keep returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
