/*
 * Binds a stock row that has no variables. The constructor maps the root ConstraintLayout (slot 0,
 * by tag) and the symbol, price, extra-text and price-change views (slots 1 to 4, by id), passes
 * them to the parent, and requests one pass. That pass only clears the pending bit, so the views'
 * contents have to be written to them directly.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class StockItemBindingImpl extends StockItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to the array slot the constructor reads: symbol 1, price 2, extra text
        // 3 and price change 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stock_symbol, 1);
        sViewsWithIds.put(R.id.stock_price, 2);
        sViewsWithIds.put(R.id.extra_text, 3);
        sViewsWithIds.put(R.id.stock_price_change, 4);
    }
    /**
     * Only bit 0x1, the full refresh, is ever set after construction.
     */
    private long mDirtyFlags = -1L;

    public StockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DsTextView) bindings[3]
            , (DsTextView) bindings[2]
            , (DsTextView) bindings[4]
            , (DsTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.stockItemLayout.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated here. The bit is cleared only so that hasPendingBindings reports
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
