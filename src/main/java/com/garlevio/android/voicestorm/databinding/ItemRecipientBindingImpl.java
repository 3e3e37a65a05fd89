/*
 * Binds a recipient list row: a LinearLayout root holds a FrameLayout that includes the item_user
 * layout as a nested UserBinding, next to a check box. The static tables tell mapBindings to place
 * that include in slot 2 and the check box, found by id, in slot 3. The nested binding is local
 * field 0, so invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * it. mDirtyFlags records only this binding's own state.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garlevio.enterprise.sutter.R;

public class ItemRecipientBindingImpl extends ItemRecipientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root 0, frame 1, included user binding 2 and check box 3. setIncludes(1,
        // ...) says the include sits inside the view in slot 1 with tag item_user, that its
        // binding goes to slot 2, and that it uses R.layout.item_user.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[] {"item_user"}
                , new int[] {2}
                , new int[] {R.layout.item_user});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_recipient_check_box, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout recipientFrame;

    /**
     * Starts with every bit set, so the row is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemRecipientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecipientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included UserBinding, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
                , (com.garlevio.android.voicestorm.databinding.UserBinding) bindings[2]
                , (android.widget.CheckBox) bindings[3]
        );
        // Makes this binding the container of user, so a rebind that user requests is routed
        // through this binding.
        setContainedBinding(this.user);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recipientFrame = (android.widget.FrameLayout) bindings[1];
        this.recipientFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, while bit 0x1 is set by onUserChanged; the nested
            // binding keeps its own flags, so it is invalidated separately.
            mDirtyFlags = 0x2L;
        }
        user.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row is pending if either its own flags or the included user binding still have work
        // to do.
        if (user.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so both layouts observe lifecycle-aware data
        // with one owner.
        user.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((com.garlevio.android.voicestorm.databinding.UserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onUserChanged(com.garlevio.android.voicestorm.databinding.UserBinding User, int fieldId) {
        // fieldId 0 is BR._all, meaning the whole nested binding changed; returning true tells the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the nested binding's pending work in this same pass, so the included user views
        // update together with the row.
        executeBindingsOn(user);
    }

}
