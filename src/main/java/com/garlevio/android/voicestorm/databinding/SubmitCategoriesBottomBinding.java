/*
 * Binds a layout with a LinearLayout root holding a close image, a RecyclerView and a confirm
 * button, with no expressions to evaluate. Construction maps the tagged views into a four-slot
 * array, passes them to SubmitCategoryBottomBinding and marks the binding dirty; executeBindings
 * only clears that state again.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubmitCategoriesBottomBinding extends SubmitCategoryBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots: close 1, recycler 2, confirm 3; slot 0 is the root LinearLayout.
        viewIdMap.put(com.garlevio.enterprise.sutter.R.id.submit_categories_bottom_close, 1);
        viewIdMap.put(com.garlevio.enterprise.sutter.R.id.submit_categories_bottom_recycler, 2);
        viewIdMap.put(com.garlevio.enterprise.sutter.R.id.submit_categories_bottom_confirm, 3);
    }

    public SubmitCategoriesBottomBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private SubmitCategoriesBottomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes root, close, confirm, recycler, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag on rootLayout after mapping; setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers already set all flag bits; this narrows dirtyFlags to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under the instance lock.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views, so execution only resets the flags to zero and
        // hasPendingBindings then reports false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
