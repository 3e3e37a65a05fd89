/*
 * Concrete data binding for the broadcast divisions layout that connects a
 * BroadcastSelectDivisionFragment to the next button and the divisions view. setBroadcast or
 * setVariable records the fragment and sets a dirty bit, then requestRebind schedules
 * executeBindings, which reads and clears the bits and applies only the bindings they cover.
 * mDirtyFlags is shared between the setters and executeBindings and is only read or written under
 * the object lock. The nested ClickHandler forwards clicks on the next button to the fragment's
 * onNextClicked.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.broadcast.BroadcastSelectDivisionFragment;
import com.garlevio.android.voicestorm.customviews.DivisionsView;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class BroadcastDivisionsBinding2 extends BroadcastDivisionsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.selected_divisions, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private ClickHandler clickHandler;
    private long mDirtyFlags;

    public BroadcastDivisionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, slots 1 and 2 are the
        // tagged views whose tags the constructor clears, and slot 3 is the view found through
        // viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private BroadcastDivisionsBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (DsTextView) objects[1], (DivisionsView) objects[2], (DsTextView) objects[3]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.divisionsView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with just bit 2, so the first executeBindings both sets
        // the click listener and enables the divisions view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind; assigning instead of OR-ing is enough because the
            // listener mask 3 also covers bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 29 is the variable id this binding answers to, routed to setBroadcast; any other id is
        // refused with false.
        if (29 != variableId) {
            return false;
        }
        setBroadcast((BroadcastSelectDivisionFragment) variable);
        return true;
    }

    @Override
    public void setBroadcast(@Nullable BroadcastSelectDivisionFragment broadcast) {
        this.broadcast = broadcast;
        synchronized (this) {
            // Bit 1 marks only the fragment as changed, so the next pass resets the click listener
            // but leaves the divisions view alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshotting and clearing under the lock means a setter called while bindings run
            // sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        BroadcastSelectDivisionFragment fragment = this.broadcast;
        View.OnClickListener listener = null;
        // Example: after construction the flags are 2 and after setBroadcast they are 1; both hit
        // mask 3. With a null fragment the listener stays null and the button's listener is
        // cleared.
        if ((dirtyFlags & 3) != 0 && fragment != null) {
            if (this.clickHandler == null) {
                this.clickHandler = new ClickHandler();
            }
            listener = this.clickHandler.bind(fragment);
        }
        if ((dirtyFlags & 3) != 0) {
            this.nextButton.setOnClickListener(listener);
        }
        // Only a full invalidate enables the divisions view, since that value never depends on the
        // fragment.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setRecyclerEnabled(this.divisionsView, true);
        }
    }

    public static class ClickHandler implements View.OnClickListener {
        private BroadcastSelectDivisionFragment broadcast;

        public ClickHandler bind(BroadcastSelectDivisionFragment value) {
            this.broadcast = value;
            // Returning null for a null fragment yields no listener at all rather than one that
            // would call through a null field.
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            this.broadcast.onNextClicked(view);
        }
    }
}
