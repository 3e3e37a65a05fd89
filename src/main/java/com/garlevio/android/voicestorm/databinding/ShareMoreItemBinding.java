/*
 * Binds the share-more list item layout, which has no variables. It locates the icon, the text and
 * the root LinearLayout, hands the first two to its base class and clears the root's tag. Its
 * dirty flag holds a single bit, set by invalidateAll and cleared by executeBindings, which does
 * nothing else. hasPendingBindings is therefore true only between an invalidation and the next
 * pass.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class ShareMoreItemBinding extends ItemShareMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon fills slot 1 and the text fills slot 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.share_more_icon, 1);
        sViewsWithIds.put(R.id.share_more_text, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 is the only flag and means a full invalidation; the starting value -1 is replaced by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ShareMoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShareMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this layout observes nothing.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (DsTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, which only clears that bit.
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
        // With no observed fields, no change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, the pass only clears the flag, so hasPendingBindings turns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
