/*
 * Binds a broadcast management screen with a link button, container, description, spinner, list
 * and divider, and holds two variables, a position and a broadcast formatter. Each setter stores
 * its value, sets its own dirty bit, announces the change and requests a rebind. setVariable
 * routes ids from BR to those setters. executeBindings only clears the dirty bits, so the
 * variables are stored but no view expression here reads them.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Binds fragment_manager_broadcast.
 */
public class FragmentManagerBroadcastBindingImpl extends FragmentManagerBroadcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_button, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.progress_spinner, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks position, 0x2 marks broadcast and 0x4 marks a full invalidation. Starting at
     * -1 sets every bit, so the first check reports pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentManagerBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentManagerBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.LinkButton) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.view.View) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id matching neither variable returns false. A matching id with a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.broadcast == variableId) {
            setBroadcast((com.garlevio.android.voicestorm.broadcast.BroadcastFormatter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Example: setPosition(3) then setBroadcast(f) leaves mDirtyFlags at 0x1 | 0x2 = 0x3, so
        // hasPendingBindings is true until executeBindings resets it to 0.
        this.position = position;
        // The lock on this guards mDirtyFlags and is the same lock that hasPendingBindings and
        // executeBindings take.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setBroadcast(@Nullable com.garlevio.android.voicestorm.broadcast.BroadcastFormatter broadcast) {
        this.broadcast = broadcast;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.broadcast);
        super.requestRebind();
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
