/*
 * Binds an image picker cell whose root is a ConstraintLayout and which declares no variables, so
 * it only maps views and tracks a dirty flag. The private constructor hands the checkbox in slot 3
 * and the image views in slots 1 and 2 to ImagePickerItemBindingBase, in that argument order, and
 * keeps slot 0 as the root. invalidateAll sets the one dirty bit and requests a rebind;
 * executeBindings just clears it.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class ImagePickerItemBinding extends ImagePickerItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // holder for stale values
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which array entry each view lands in; the constructor casts by
        // the same numbers, so changing one side alone yields the wrong view or a
        // ClassCastException.
        sViewsWithIds.put(R.id.image_picker_itemview, 1);
        sViewsWithIds.put(R.id.image_picker_layer, 2);
        sViewsWithIds.put(R.id.image_picker_checkbox, 3);
    }

    public ImagePickerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImagePickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsApiCheckBox) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag now that the view is resolved.
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
