/*
 * Binding for fragment_muc_decline that stores a MUCActivity.Listener but writes nothing to views.
 * setListener sets bit 0x1 and requests a rebind, and executeBindings only takes and clears the
 * flags. What it gives callers is typed access to the web view, text and button it finds by id.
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
 * Plain binding for fragment_muc_decline; the layout binds no expressions.
 */
public class MucDeclineFragmentBindingImpl extends MucDeclineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to binding slots 1 to 3. Slot 0 is the root LinearLayout, which is why
        // mapBindings is sized 4.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.decline_text, 2);
        sViewsWithIds.put(R.id.decline_button, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits are 0x1 listener and 0x2 everything. The field is -1 until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MucDeclineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MucDeclineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (com.garlevio.dscore.ui.components.PrimaryButton) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the full-invalidate bit leaves hasPendingBindings true until the next
            // bind clears it.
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
        // Only BR.listener is accepted and any other id returns false; a value of another type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((MUCActivity.Listener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable MUCActivity.Listener listener) {
        // Writes the listener field declared in the superclass.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all the bind does, so hasPendingBindings turns false after each
        // rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
