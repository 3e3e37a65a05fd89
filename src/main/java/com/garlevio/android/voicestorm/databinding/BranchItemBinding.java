/*
 * Binds an inflated branch item layout to the view fields of BranchDialogBinding. The public
 * constructor has mapBindings walk the view tree into a four-slot array, and the private
 * constructor passes slots 1 to 3 to the superclass and keeps slot 0 as the root layout. No
 * variables are bound, so executeBindings only clears the flag that invalidateAll sets.
 * hasPendingBindings reports true until that pass runs.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class BranchItemBinding extends BranchDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the bindings slot that the private constructor reads: the title goes to
        // slot 1, the container to 2 and the message to 3, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.branch_title, 1);
        sViewsWithIds.put(R.id.branch_container, 2);
        sViewsWithIds.put(R.id.branch_message, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public BranchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 sizes the array to hold slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private BranchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (DsTextView) bindings[3]
            , (DsTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests the first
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
            // Any set bit counts as pending, including the 0x1 from invalidateAll, until
            // executeBindings zeroes the field.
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
            // There are no variables or expressions to apply, so the only work is clearing the
            // flags under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flags; 0x1L is set by invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
