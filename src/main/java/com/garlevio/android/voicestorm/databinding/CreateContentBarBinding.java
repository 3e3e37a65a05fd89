/*
 * Binds an inflated content bar layout by collecting its views into a two-slot array. The view in
 * slot 1 goes to the ContentBarBindingBase constructor as a SegmentView, and slot 0 is kept as the
 * FrameLayout root. Having no variables, the binding only tracks whether a rebind is pending:
 * invalidateAll sets flag 0x1 and asks for a rebind, and executeBindings clears it.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.feed.SegmentView;
import com.garlevio.enterprise.sutter.R;

public class CreateContentBarBinding extends ContentBarBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 here must match the index that the private constructor casts to SegmentView.
        sViewsWithIds.put(R.id.create_content_bar, 1);
    }
    @NonNull
    private final FrameLayout contentBarLayout;

    public CreateContentBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: 0 for the root and 1 for the content bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private CreateContentBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SegmentView) bindings[1]
            );
        this.contentBarLayout = (FrameLayout) bindings[0];
        this.contentBarLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x1 and requests the first
        // rebind.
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
            // The result stays true from construction or invalidateAll until executeBindings
            // clears the flags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views here, so clearing the flags under the lock is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flags; 0x1L is set by invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
