/*
 * Binds a password-change form inside a frame layout. It holds an error banner, then current, new
 * and verify password rows, each with a label, an edit field and a clear button, plus a
 * requirements text, dividers and a progress bar. The binding declares no variables and observes
 * no fields, so its work is finding these views once and exposing them through the parent class.
 * executeBindings only clears the dirty flags; callers fill and wire the views themselves.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class ChangePasswordBinding extends FragmentPasswordSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every view but the root is found by id; slots 1 to 15 here plus the root at 0 make the
        // 16 slots passed to mapBindings.
        sViewsWithIds.put(R.id.error_container, 1);
        sViewsWithIds.put(R.id.error_message, 2);
        sViewsWithIds.put(R.id.current_pwd_label, 3);
        sViewsWithIds.put(R.id.current_pwd_edit, 4);
        sViewsWithIds.put(R.id.current_pwd_clear, 5);
        sViewsWithIds.put(R.id.current_pwd_divider, 6);
        sViewsWithIds.put(R.id.new_pwd_label, 7);
        sViewsWithIds.put(R.id.new_pwd_edit, 8);
        sViewsWithIds.put(R.id.new_pwd_clear, 9);
        sViewsWithIds.put(R.id.new_pwd_requirements, 10);
        sViewsWithIds.put(R.id.new_pwd_divider, 11);
        sViewsWithIds.put(R.id.verify_pwd_label, 12);
        sViewsWithIds.put(R.id.verify_pwd_edit, 13);
        sViewsWithIds.put(R.id.verify_pwd_clear, 14);
        sViewsWithIds.put(R.id.pwd_progress, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootContainer;

    public ChangePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so the slot
        // numbers jump; a wrong index could throw ClassCastException or quietly bind another view
        // of the same type.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.view.View) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (android.widget.Button) bindings[9]
                , (android.view.View) bindings[11]
                , (android.widget.EditText) bindings[8]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[7]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.Button) bindings[14]
                , (android.widget.EditText) bindings[13]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[12]
        );

        // The root is the only view found by its tag, so it is the only one whose tag is cleared.
        this.mRootContainer = (android.widget.FrameLayout) bindings[0];
        this.mRootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, bit 0x1 only keeps hasPendingBindings true until the next
                // pass clears it.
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
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the entire pass, since there are no values to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
