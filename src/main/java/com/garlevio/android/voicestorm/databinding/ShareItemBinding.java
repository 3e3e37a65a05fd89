/*
 * Concrete binding for the share item layout: it locates the note, image and title views by id and
 * hands them to IncludeShareOptionsBinding's constructor. It binds no variables, so a rebind only
 * clears the dirty flag.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.ForegroundImageView;
import com.garlevio.enterprise.sutter.R;

public class ShareItemBinding extends IncludeShareOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout,
        // which gives four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_note, 1);
        sViewsWithIds.put(R.id.share_image, 2);
        sViewsWithIds.put(R.id.share_title, 3);
    }

    public ShareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareItemBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // 0 means no observed local fields. The arguments follow the parent constructor's order,
        // not slot order, so the image (slot 2) comes before the note (slot 1).
        super(bindingComponent, root, 0,
                (ForegroundImageView) bindings[2], // share_image
                (TextView) bindings[1], // share_note
                (TextView) bindings[3]); // share_title

        this.mRootView = (LinearLayout) bindings[0];
        // Clears the tag left on the root while mapping; setRootTag then stores this binding on
        // root.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x01 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
