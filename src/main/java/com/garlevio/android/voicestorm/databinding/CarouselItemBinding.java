/*
 * A concrete binding for a carousel item layout with no data variables, which hands the root and
 * two child views to the parent CarouselPostItemBinding. Its only state is a dirty flag. The flag
 * starts at -1, invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to
 * 0 without touching any view.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.PostImageThumbnail;
import com.garlevio.enterprise.sutter.R;

public class CarouselItemBinding extends CarouselPostItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its index in the array that mapBindings fills; index 0 is the root,
        // so the thumbnail goes to 1 and the title to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_image_thumbnail, 1);
        sViewsWithIds.put(R.id.carousel_post_title,2);
    }

    private long mDirtyFlags = -1;

    public CarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable ID and stores nothing.
        return true;
    }

    private CarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0] ,(PostImageThumbnail) bindings[1], (DsTextView) bindings[2]);
        // Clears the tag that mapBindings read from the root layout; setRootTag then records this
        // binding on the root view.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
