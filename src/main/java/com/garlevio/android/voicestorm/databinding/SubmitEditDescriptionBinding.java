/*
 * A concrete binding for a layout with one EditText, submit_edit_description_content, under a
 * LinearLayout root. It passes the EditText to FragmentEditDescriptionBinding and keeps the root
 * privately. It has no variables, so a rebind only moves the dirty flag from pending to clear.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class SubmitEditDescriptionBinding extends FragmentEditDescriptionBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit_edit_description_content,1);
    }

    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1;

    public SubmitEditDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at index 0 and the EditText at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting -1 and the 1 set by invalidateAll both report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any ID without keeping the value.
        return true;
    }

    private SubmitEditDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText)bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read before setRootTag attaches this binding to
        // the root.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

}
