/*
 * Binds a layout whose inner LinearLayout includes two child layouts, a quick link view and a
 * custom page view, and keeps their bindings in step with its own. It exposes no variables of its
 * own. Its work is to pass invalidation, pending-binding checks, the lifecycle owner and rebinds
 * on to the two children. Each child is registered as a contained local field, so a change
 * reported by either one sets that child's dirty bit here. The parent's pass then runs the
 * children's pending bindings.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garlevio.enterprise.sutter.R;

public class ChannelDetailBinding extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 1, the LinearLayout, holds the two includes: view_quick_link fills slot 2 and
        // view_custom_page fills slot 3, each inflated from the layout resource given in the same
        // position.
        sIncludes.setIncludes(1, new String[] {"view_quick_link", "view_custom_page"}, new int[] {2, 3},
                new int[] {R.layout.view_quick_link, R.layout.view_custom_page});
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a quick link change, 0x2 a custom page change and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ChannelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChannelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields cover the two child bindings, which onFieldChange knows as ids 0 and 1.
        // Slot 3 is typed CustomPageBinding2 and slot 2 IncludeEmptyStateBinding.
        super(bindingComponent, root, 2
                , (NestedScrollView) bindings[0]
                , (CustomPageBinding2) bindings[3]
                , (IncludeEmptyStateBinding) bindings[2]
        );
        this.scrollView.setTag(null);
        // setContainedBinding makes each child report its changes back to this binding.
        setContainedBinding(this.customPage);
        setContainedBinding(this.quickLink);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full invalidation reaches the views inside both
        // includes.
        quickLink.invalidateAll();
        customPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the parent or either child still has bindings to apply.
        if (quickLink.hasPendingBindings()) {
            return true;
        }
        if (customPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to both children so their observed data follows the
        // parent's lifecycle.
        quickLink.setLifecycleOwner(lifecycleOwner);
        customPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the quick link and 1 the custom page; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onQuickLinkChanged((IncludeEmptyStateBinding) object, fieldId);
            case 1 :
                return onCustomPageChanged((CustomPageBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the base class to schedule a rebind. Any field id other than 0 is
     * ignored and returns false.
     */
    private boolean onQuickLinkChanged(IncludeEmptyStateBinding QuickLink, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onCustomPageChanged(CustomPageBinding2 CustomPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, inside the parent's pass,
        // rather than waiting for the child's own schedule.
        executeBindingsOn(quickLink);
        executeBindingsOn(customPage);
    }
}
