/*
 * Binding for a submit-tags list row holding a check box, tag text and divider, with two
 * variables: a DsApiPostTag and a SubmitState. Each setter stores its value, sets its own dirty
 * bit, notifies observers of the binding and requests a rebind. setVariable routes BR ids to those
 * setters. executeBindings only clears the flags, so the stored values reach no view through this
 * class.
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
 * Binds item_submit_tags_list.
 */
public class ItemSubmitTagsBindingImpl extends ItemSubmitTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The check box, text and divider take indexes 1 to 3, and with the root at index 0 that
        // makes the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.select_check_box, 1);
        sViewsWithIds.put(R.id.tag_text, 2);
        sViewsWithIds.put(R.id.tag_divider, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemSubmitTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSubmitTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies above the tag bit (0x1) and the submit state bit (0x2) and marks a full
            // rebind.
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
        // Example: BR.tag routes to setTag and returns true, while an unknown id returns false and
        // stores nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.tag == variableId) {
            setTag((com.garlevio.dsapi.v1.type.DsApiPostTag) variable);
        } else if (BR.submitState == variableId) {
            setSubmitState((com.garlevio.android.voicestorm.submit.SubmitState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTag(@Nullable com.garlevio.dsapi.v1.type.DsApiPostTag tag) {
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is a BaseObservable, so listeners on this binding hear about the tag
        // change before the rebind is requested.
        notifyPropertyChanged(BR.tag);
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
