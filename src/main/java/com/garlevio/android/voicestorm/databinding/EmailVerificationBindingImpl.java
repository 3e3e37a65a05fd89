/*
 * Binds an email-settings layout whose root is a LinearLayout by finding ten child views by id and
 * passing them to the EmailSettingBinding constructor. The static table gives each view id a slot
 * in the array that mapBindings fills, with the root in slot 0. The private constructor then casts
 * those slots in the order the superclass parameters require. Dirty state lives in mDirtyFlags:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class EmailVerificationBindingImpl extends EmailSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot in the bindings array; slots 1 to 10 here plus slot
        // 0 for the root give the size 11 passed to mapBindings.
        sViewsWithIds.put(R.id.email_alert_container, 1);
        sViewsWithIds.put(R.id.email_alert_success_container, 2);
        sViewsWithIds.put(R.id.email_alert_success_text, 3);
        sViewsWithIds.put(R.id.email_alert_failure_container, 4);
        sViewsWithIds.put(R.id.email_alert_failure_text, 5);
        sViewsWithIds.put(R.id.email_edit, 6);
        sViewsWithIds.put(R.id.email_clear, 7);
        sViewsWithIds.put(R.id.email_verification_container, 8);
        sViewsWithIds.put(R.id.email_pin, 9);
        sViewsWithIds.put(R.id.email_resend_verification, 10);
    }
    /**
     * Starts at -1, which has every bit set, so the binding counts as pending until the first
     * executeBindings; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public EmailVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an 11-element array indexed by the
        // slots above, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EmailVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, which matches
        // onFieldChange returning false. Casts follow the superclass parameter order, not slot
        // order; for example bindings[4] is passed second.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[6]
                , (com.garlevio.android.voicestorm.settings.PinEntryView) bindings[9]
                , (android.widget.Button) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read; setRootTag then stores this binding on the
        // root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true, and requestRebind schedules
            // the executeBindings pass that resets it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writing under the same lock as invalidateAll keeps hasPendingBindings from seeing a
        // half-updated value when calls come from different threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
