/*
 * Concrete data binding for a section header made of a LinearLayout root, a title text view and a
 * see-all button. The root view itself goes to SectionHeaderBaseBinding and is reached afterwards
 * through the inherited root field. There are no variables or observed fields, so the binding's
 * state is a single dirty bit.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class SectionHeaderBinding extends SectionHeaderBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This ID is taken from the imported androidx.media.R, while see_all uses the app's own R
        // class; each only keys the slot map.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.see_all, 2);
    }

    /**
     * Starts at -1, so the binding is dirty until invalidateAll sets only bit 0.
     */
    private long mDirtyFlags = -1L;

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as a view argument; the base takes the button before the
        // title, the reverse of their slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
            );
        // Uses the inherited root field to clear the layout tag, because this class keeps no
        // separate root field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any call to invalidateAll marks the whole binding dirty and schedules a rebind.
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
        // Reports every variable as set without storing it, because the layout declares none.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change callback returns false.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this method does; the views get no values from it.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
