/*
 * Accepts two variables for fragment_submit_settings, a SubmitViewModel and a PostViewModel, and
 * exposes eleven id-mapped views through SubmitSettingsBinding. Each setter stores its value in
 * the superclass field, sets its own dirty bit (0x1 for viewModel, 0x2 for settingsItem), notifies
 * observers and requests a rebind; invalidateAll sets 0x4. executeBindings only reads and clears
 * the flags, so neither variable changes any view in this class.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.android.voicestorm.submit.SubmitViewModel;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Plain binding for fragment_submit_settings; the layout binds no expressions.
 */
public class SubmitSettingsBindingImpl extends SubmitSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 11 in this order; slot 0 is the root LinearLayout. The indices must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_switch, 1);
        sViewsWithIds.put(R.id.first_row, 2);
        sViewsWithIds.put(R.id.second_row, 3);
        sViewsWithIds.put(R.id.tick_icon, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.first_row_title, 6);
        sViewsWithIds.put(R.id.email_switch, 7);
        sViewsWithIds.put(R.id.third_row, 8);
        sViewsWithIds.put(R.id.fourth_row, 9);
        sViewsWithIds.put(R.id.tick_iconfourth, 10);
        sViewsWithIds.put(R.id.fourth_row_title, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SubmitSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SubmitSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. Four ConstraintLayouts, three AppCompatTextViews, two
        // AppCompatImageViews and two Switches repeat types, so a reordered slot compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.Switch) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.Switch) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is separate from the two variable bits, so a full invalidation and a variable
            // change set different bits.
            mDirtyFlags = 0x4L;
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
        // Each known id is cast to its own class, so a mismatched value fails the cast. Unknown
        // ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SubmitViewModel) variable);
        } else if (BR.settingsItem == variableId) {
            setSettingsItem((PostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubmitViewModel viewModel) {
        // The field is written before the lock; only the dirty bit is guarded.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSettingsItem(@Nullable PostViewModel settingsItem) {
        // Same pattern as setViewModel, with bit 0x2 and BR.settingsItem.
        this.settingsItem = settingsItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Worked example: calling setViewModel and then setSettingsItem before a rebind leaves the
        // flags at 0x3. One pass here snapshots 0x3 and resets them to 0, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
