/*
 * Concrete data binding for the add-channel picker layout. It has two variables, title and
 * viewModel, but neither is written to any view, and executeBindings only clears the dirty flags.
 * Each setter stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * hasPendingBindings stays true until the next executeBindings.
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
 * Binds fragment_add_channel_picker.
 */
public class AddChannelPickerBindingImpl extends AddChannelPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the picker container to slot 1 of the bindings array. Slot 0 is the root, which is
        // why 2 is passed to mapBindings.
        sViewsWithIds.put(R.id.channel_picker_container, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // the abstract declares no fields for its two variables
    @Nullable
    private String title;
    @Nullable
    private com.garlevio.android.voicestorm.channel.Channel viewModel;

    public AddChannelPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AddChannelPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit just above the two variable bits, 0x1 for title and 0x2 for
            // viewModel.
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
        // An unknown variable id returns false, telling the caller that the variable does not
        // belong to this layout.
        if (BR.title == variableId) {
            // The cast throws ClassCastException if the value passed for title is not a String;
            // viewModel has the same rule for Channel.
            setTitle((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.garlevio.android.voicestorm.channel.Channel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // The bit is ORed in, so earlier pending bits, such as viewModel's 0x2, are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garlevio.android.voicestorm.channel.Channel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views; clearing the flags is the whole effect.
            mDirtyFlags = 0;
        }
    }
}
