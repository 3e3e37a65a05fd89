/*
 * Binds a category row whose description text shows the name of the bound DsApiCategory.
 * setVariable routes variable id 11 to setCategory and id 1 to setSelectedIndex. setCategory
 * stores the category, raises dirty bit 0x1, notifies observers and requests a rebind.
 * executeBindings then writes the name into descriptionView, and bit 0x4 (a full invalidation)
 * also triggers that text update.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.R;

public class SubcategoryBinding extends ParentCategoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 has no entry in this table.
        sViewsWithIds.put(R.id.parent_category_layout, 2);
        sViewsWithIds.put(R.id.parent_category_description, 3);
        sViewsWithIds.put(R.id.subscription_state_parent, 4);
        sViewsWithIds.put(R.id.sub_category_layout, 5);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SubcategoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubcategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.garlevio.android.voicestorm.customviews.SubscriptionButton) bindings[4]
        );
        this.descriptionView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll replaces them with 0x4
        // alone, so the first pass refreshes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = false;
        // Any id other than 11 or 1 leaves variableSet false, which tells the caller the variable
        // does not belong to this binding. A value of the wrong type throws ClassCastException in
        // the casts below.
        if (11 == variableId) {
            setCategory((DsApiCategory) variable);
            variableSet = true;
        }
        else if (1 == variableId) {
            setSelectedIndex((Integer) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable DsApiCategory category) {
        // The field is assigned before the flag is raised, so a pass that sees bit 0x1 also sees
        // the new category.
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notification uses id 11, the same id that setVariable accepts for the category, so
        // observers of that property hear of the change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setSelectedIndex(@Nullable Integer selectedIndex) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DsApiCategory category = this.category;
        java.lang.String categoryName = null;
        // Mask 0x5 combines the category bit 0x1 and the full-invalidation bit 0x4, so the text
        // refreshes after either one. Example: after construction the flags are 0x4, and 0x4 & 0x5
        // = 0x4; with no category set, the text is set to null.
        long categoryDirtyFlags = dirtyFlags & 0x5L;
        if (categoryDirtyFlags != 0 && category != null) {
            categoryName = category.name;
        }
        // A null category still passes this check, so the description is cleared rather than left
        // showing the previous name.
        if (categoryDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, categoryName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
