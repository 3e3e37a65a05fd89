/*
 * Binds a coordinator-layout screen holding a subscribe button, an empty-state text, an
 * empty-state layout and a subscriptions list, and toggles the button and text from one boolean.
 * setEnabled stores the flag, marks bit 0x2 dirty and schedules a rebind, while invalidateAll
 * marks bit 0x4. executeBindings later takes and clears the flags under the object lock. When
 * either bit is set, it enables and shows the button and hides the text for true, or hides the
 * button and shows the text for false.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class CategoryListBinding extends ManageFeedSubscriptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 5 are found by view id, while slots 0 to 2 (root, button, text) are the ones
        // whose tags are cleared below, so they are found by tag.
        sViewsWithIds.put(R.id.subscriptions_list, 3);
        sViewsWithIds.put(R.id.empty_categories_layout, 4);
        sViewsWithIds.put(R.id.empty_categories_label, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;

    public CategoryListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the total slot count: the root at index 0 plus the five views handed to the
        // parent constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry a
        // binding marker.
        this.subscribeButton.setTag(null);
        this.emptyText.setTag(null);

        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and it falls inside the 0x6 mask checked by
                // executeBindings, so a full invalidation reapplies the enabled state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 11 and 43 are reported as false so the caller knows the variable does not
        // belong to this binding.
        if (11 == variableId) {
            setCategory((com.garlevio.dsapi.v1.type.DsApiCategory) variable);
        }
        else if (43 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable com.garlevio.dsapi.v1.type.DsApiCategory Category) {
    }
    @Override
    public void setEnabled(boolean Enabled) {
        // The field belongs to the parent binding; it is written before the dirty bit is set so
        // the next pass reads the new value.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change now, but requestRebind only schedules
        // executeBindings rather than running it.
        notifyPropertyChanged(43);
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
            // Copying and clearing the flags under the lock means a setter that runs during the
            // pass marks work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subscribeButtonVisibility = 0;
        int emptyTextVisibility = 0;
        // Example: true makes the button VISIBLE and enabled and the text GONE; false makes the
        // button GONE and disabled and the text VISIBLE.
        final boolean subscribed = this.enabled;

        if ((dirtyFlags & 0x6L) != 0) {
                if(subscribed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            // read enabled ? View.VISIBLE : View.GONE
            subscribeButtonVisibility = subscribed ? View.VISIBLE : View.GONE;
            // read enabled ? View.GONE : View.VISIBLE
            emptyTextVisibility = subscribed ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.subscribeButton.setEnabled(subscribed);
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
