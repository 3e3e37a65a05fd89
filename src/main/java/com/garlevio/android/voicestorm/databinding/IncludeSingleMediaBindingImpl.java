/*
 * Concrete binding for include_single_media that maps a thumbnail and a remove icon by id and
 * accepts two variables, an upload item and a submit state. Each setter stores its value, sets its
 * own dirty bit, notifies property observers and requests a rebind, while invalidateAll sets a
 * third bit. executeBindings only resets the flags, so the stored variables are not applied to any
 * view here.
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
 * Binds include_single_media.
 */
public class IncludeSingleMediaBindingImpl extends IncludeSingleMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the casts in the private constructor: thumbnail becomes the
        // first ImageView argument and remove_icon the second.
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.remove_icon, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks an uploadItem change, 0x2 a submitState change and 0x4 a full invalidation.
     * The initial -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public IncludeSingleMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeSingleMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true only for the two known BR ids. A value of the wrong type throws
        // ClassCastException from the cast, while null passes through to the setter.
        boolean variableSet = true;
        if (BR.uploadItem == variableId) {
            setUploadItem((com.garlevio.android.voicestorm.submit.PostViewModel) variable);
        } else if (BR.submitState == variableId) {
            setSubmitState((com.garlevio.android.voicestorm.submit.SubmitState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUploadItem(@Nullable com.garlevio.android.voicestorm.submit.PostViewModel uploadItem) {
        this.uploadItem = uploadItem;
        synchronized (this) {
            // ORs rather than assigns, so a pending invalidation or submitState change is kept.
            // For example, after invalidateAll (0x4) this makes the flags 0x5, and
            // hasPendingBindings stays true until executeBindings resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uploadItem);
        super.requestRebind();
    }

    @Override
    public void setSubmitState(@Nullable com.garlevio.android.voicestorm.submit.SubmitState submitState) {
        this.submitState = submitState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.submitState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
