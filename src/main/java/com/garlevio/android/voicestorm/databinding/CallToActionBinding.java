/*
 * Binds a call-to-action layout that has no bound expressions. The constructor maps the inflated
 * view tree into a five-slot array, passes the body, root, button, progress bar and title views to
 * the base class, then marks the binding dirty. A rebind does nothing except clear the dirty flag,
 * so the flag only decides whether hasPendingBindings reports true between invalidateAll and the
 * next executeBindings.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CallToActionBinding extends CallToActionBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view resource ids and values are slots in the bindings array; slot 0 is not
        // listed and is cast to the RelativeLayout below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(androidx.media.R.id.title, 1);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.body, 2);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.call_to_action, 3);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.progress_bar, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
     * only zero means up to date.
     */
    private long mDirtyFlags = -1L;

    public CallToActionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4 as they are cast in the next constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private CallToActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
        );
        this.title.setTag(null);
        setRootTag(root);
        // Leaves construction with a pending rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this layout uses; any non-zero value counts as pending.
            mDirtyFlags = 1;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is ever registered and no
        // field change triggers a rebind.
        return false;
    }

}
