/*
 * Binds the channel info layout, a LinearLayout root with three text views, and sets no values on
 * them. The public constructor maps the view tree into four slots, where slot 0 is the root and
 * slots 1 to 3 come from the id table. The private constructor then hands those views to the base
 * class. The dirty-flag methods only track whether a rebind has been requested, because
 * executeBindings writes nothing to the views.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class ChannelInfoBinding extends ChannelInfoBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is a slot index in the array that mapBindings fills, so it must stay below
        // the slot count of 4 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channel_provider, 1);
        sViewsWithIds.put(R.id.channel_user, 2);
        sViewsWithIds.put(R.id.channel_authenticated, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ChannelInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChannelInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in the order 3, 1, 2, so the id-to-slot table and this
        // argument order must change together.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit; invalidateAll narrows the flags to 0x1
        // and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; while it is set, hasPendingBindings reports true
            // until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, even though this class keeps no variables and
        // ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does here, and it is what lets hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
