/*
 * Binds the cropper layout: a LinearLayout root holding a crop container, the cropper and overlay
 * views, an overlay circle and an image view. The public constructor collects six slots through
 * mapBindings, with slot 0 as the root and slots 1 to 5 taken from the id table. The private
 * constructor casts each slot to the type the base class expects. No variables are bound, so
 * executeBindings only clears the dirty flag.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.enterprise.sutter.R;

public class CropperBinding extends CropperBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must stay below the count of 6 given to mapBindings, since slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.crop_container, 1);
        sViewsWithIds.put(R.id.cropper_view, 2);
        sViewsWithIds.put(R.id.crop_overlay_view, 3);
        sViewsWithIds.put(R.id.overlay_circle, 4);
        // Slot 5 is looked up by an id from androidx.biometric's R class rather than the app's own
        // R, so the layout's image view must carry that id for the slot to be filled.
        sViewsWithIds.put(androidx.biometric.R.id.image, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CropperBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CropperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the slots in the order 1, 3, 2, 5, 4. Each cast throws
        // ClassCastException if the layout puts a different view type at that id.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (com.garlevio.android.voicestorm.crop.CropOverlayView) bindings[3]
                , (com.garlevio.android.voicestorm.crop.CropperView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
        );
        // The root slot must be a LinearLayout, and its tag is cleared once mapping is done.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones value set by the field initializer with 0x1, so the first
        // pass sees exactly one pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no views to update; resetting the flags is its whole effect on
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
