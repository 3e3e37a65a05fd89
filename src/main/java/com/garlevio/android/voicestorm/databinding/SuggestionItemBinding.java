/*
 * Binds one text suggestion row, which has no variables. It locates the suggestion text, the copy
 * container and the root RelativeLayout, passes the first two to its base class and clears the
 * root's tag. A single dirty bit is set by invalidateAll and cleared by executeBindings, which
 * applies nothing. hasPendingBindings is therefore true only from an invalidation until the next
 * pass runs.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class SuggestionItemBinding extends ItemTextSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The suggestion text fills slot 1 and the copy FrameLayout fills slot 2; slot 0 is the
        // root RelativeLayout.
        sViewsWithIds.put(R.id.suggestion_text, 1);
        sViewsWithIds.put(R.id.suggestion_copy, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Bit 0x1 is the only flag and means a full invalidation; the starting value -1 is replaced by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SuggestionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SuggestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the row observes nothing; the copy container comes first,
        // matching the base constructor's order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (DsTextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, which only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, the pass only clears the flag, so hasPendingBindings turns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
