/*
 * Shows a DsApiCategory's name in the title of an item_sub_category row. setCategory stores the
 * category and sets dirty bit 0x1, and invalidateAll sets 0x2. On the next rebind, executeBindings
 * acts on either bit: it reads the name and writes it to the title through TextViewBindingAdapter.
 * The divider, description, detail layout and subscribe button are mapped and exposed but not
 * bound here.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlevio.dsapi.v1.type.DsApiCategory;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Binds item_sub_category: the title shows the category name.
 */
public class SubCategoryBindingImpl extends SubCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this order. Slot 0 is the root LinearLayout, so the casts in the
        // private constructor must use the same indices.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.detail_layout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subscribe_button, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SubCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.SubscriptionButton) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes the title even if setCategory is never called; with no
        // category, the name written is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // A value for BR.category must be a DsApiCategory or the cast fails; other ids leave
        // variableSet false.
        if (BR.category == variableId) {
            setCategory((DsApiCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable DsApiCategory category) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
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
        // Reads the field once, so the null check and the name lookup see the same object.
        DsApiCategory category = this.category;
        String categoryName = null;
        // Worked example: setCategory with a category named Sales sets bit 0x1, and 0x1 & 0x3 is
        // nonzero, so the title gets Sales. A null category leaves categoryName null and the title
        // empties.
        if ((dirtyFlags & 0x3L) != 0) {
            if (category != null) {
                categoryName = category.name;
            }
            TextViewBindingAdapter.setText(this.title, categoryName);
        }
    }
}
