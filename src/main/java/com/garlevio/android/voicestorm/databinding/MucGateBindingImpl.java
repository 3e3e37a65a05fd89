/*
 * Binding for fragment_muc_gate. It keeps a MUCActivity.GateViewModel and four views found by id
 * under a root LinearLayout: two buttons, a web view and a text view. setViewModel stores the
 * model, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags without
 * touching any view, so this class does not push the model into them.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.MUCActivity;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Plain binding for fragment_muc_gate; the layout binds no expressions.
 */
public class MucGateBindingImpl extends MucGateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.secondary_button, 3);
        // The values are slots in the array that mapBindings builds with size 5. Slot 0 is the
        // root, and the super call casts slots 1 to 4 in this order.
        sViewsWithIds.put(R.id.title_view, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits are 0x1 view model and 0x2 everything. The field is -1 until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MucGateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MucGateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garlevio.dscore.ui.components.PrimaryButton) bindings[1]
                , (android.webkit.WebView) bindings[2]
                , (com.garlevio.dscore.ui.components.SecondaryButton) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted and other ids return false; an object of another type
        // fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MUCActivity.GateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MUCActivity.GateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            // The flags are cleared, so hasPendingBindings reports false once the rebind has run.
            mDirtyFlags = 0;
        }
    }
}
