/*
 * Binds one category block of the submit screen to a CategoryListState.CategoryState value.
 * setSubmitCategory stores the state under bit 0x1 and invalidateAll uses 0x2; either bit makes
 * executeBindings recompute three settings: expand-icon visibility, whether the header is
 * clickable, and expandable-content visibility. FULL_STATE shows the icon, and
 * BOTTOM_CATEGORY_STATE shows the content and makes the header unclickable. Any other value, null
 * included, hides both and leaves the header clickable.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.ExpandableLayout;
import com.garlevio.android.voicestorm.submit.adapter.CategoryListState;
import com.garlevio.enterprise.sutter.R;

public class SubmitCategoryBlockBindingImpl extends SubmitCategoryBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title, subtitle, expand layout and list are located by id at slots 4 to 7; slots 1
        // to 3 come from tags and the root is at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit_category_block_title, 4);
        sViewsWithIds.put(R.id.submit_category_block_subtitle, 5);
        sViewsWithIds.put(R.id.submit_category_block_expand, 6);
        sViewsWithIds.put(R.id.submit_categories_list, 7);
    }
    /**
     * Bit 0x1 is the category and 0x2 is the full refresh; the -1 start value is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SubmitCategoryBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubmitCategoryBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ExpandableLayout) bindings[6]
            , (DsTextView) bindings[5]
            , (DsTextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (DsTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.expandIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.expandableContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a refresh recomputes every setting.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted; any other id returns false without storing.
        if (62 == variableId) {
            setSubmitCategory((CategoryListState.CategoryState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmitCategory(@Nullable CategoryListState.CategoryState submitCategory) {
        // The state is stored before its bit is set and the rebind is requested, so the next pass
        // reads the new value.
        this.mSubmitCategory = submitCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryListState.CategoryState submitCategory = mSubmitCategory;
        boolean submitCategoryIsBottomCategoryState = false;
        int submitCategoryIsBottomCategoryStateViewVISIBLEViewGONE = 0;
        int submitCategoryIsFullStateViewVISIBLEViewGONE = 0;
        boolean submitCategoryIsFullState = false;
        boolean submitCategoryIsNotBottomCategoryState = false;

        // 0x3 is category or refresh, so both kinds of change take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
                // The comparison uses ==, so null matches neither state.
                submitCategoryIsBottomCategoryState = submitCategory == CategoryListState.CategoryState.BOTTOM_CATEGORY_STATE;
                submitCategoryIsNotBottomCategoryState = !submitCategoryIsBottomCategoryState;
                submitCategoryIsFullState = submitCategory == CategoryListState.CategoryState.FULL_STATE;
            if((dirtyFlags & 0x3L) != 0) {
                if(submitCategoryIsBottomCategoryState) {
                        // Bits 0x4 to 0x20 exist only in this local copy, record which branch each
                        // test took, and are not stored back.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(submitCategoryIsFullState) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example, BOTTOM_CATEGORY_STATE gives content VISIBLE and icon GONE, and the
                // header is not clickable.
                submitCategoryIsBottomCategoryStateViewVISIBLEViewGONE = ((submitCategoryIsBottomCategoryState) ? (View.VISIBLE) : (View.GONE));
                submitCategoryIsFullStateViewVISIBLEViewGONE = ((submitCategoryIsFullState) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, null gives icon GONE and content GONE while the header stays clickable.
            this.expandIcon.setVisibility(submitCategoryIsFullStateViewVISIBLEViewGONE);
            this.headerLayout.setClickable(submitCategoryIsNotBottomCategoryState);
            this.expandableContent.setVisibility(submitCategoryIsBottomCategoryStateViewVISIBLEViewGONE);
        }
    }
}
