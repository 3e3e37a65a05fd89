/*
 * Binding for fragment_new_message with no variables. It finds six views by id plus one included
 * item_recipient layout. It passes invalidation, pending checks and rebinds on to the included
 * binding, so the two stay in step.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Plain binding for fragment_new_message, with one recipient row included. No variables.
 */
public class NewMessageFragmentBindingImpl extends NewMessageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root at slot 0 includes item_recipient, whose binding fills slot 6. Slots 1 to 5 and
        // slot 7 come from the ids below, giving the 8 slots that mapBindings allocates.
        sIncludes.setIncludes(0, new String[] {"item_recipient"}, new int[] {6}, new int[] {R.layout.item_recipient});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.conversation, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.editor, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.recipient_list, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public NewMessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewMessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.RichUserEditorView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (com.garlevio.android.voicestorm.databinding.ItemRecipientBinding) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.recipientItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit exists, because the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the included row, so a full rebind refreshes it along with this layout.
        recipientItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here, even when this binding's own
        // flags are clear.
        if (recipientItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false because there are no variables.
        boolean variableSet = false;
        return variableSet;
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
        // Runs the included row's pending bindings as part of this bind, since this layout has
        // none of its own to apply.
        executeBindingsOn(recipientItem);
    }
}
