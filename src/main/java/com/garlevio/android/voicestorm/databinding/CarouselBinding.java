/*
 * Binds a carousel layout that declares no binding variables. Construction maps the root and six
 * identified views into a seven-slot array and hands the views to the base class; everything after
 * that only tracks a single dirty flag. Because nothing is bound, executeBindings just clears the
 * flag that invalidateAll set, so hasPendingBindings turns false after the first binding pass.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.CarouselView;
import com.garlevio.enterprise.sutter.R;

public class CarouselBinding extends CarouselBindingBase {
    
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    
    
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the
     * root, so the table covers slots 1 through 6 and the array size passed below is 7.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.carousel_featured_category_label, 1);
        viewsWithIds.put(R.id.carousel_title, 2);
        viewsWithIds.put(R.id.carousel_help_copy_title, 3);
        viewsWithIds.put(R.id.carousel_see_all, 4);
        viewsWithIds.put(R.id.carousel_view, 5);
        viewsWithIds.put(R.id.carousel_featured_category_explore, 6);
    }
    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    
    
    
    
    public CarouselBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }




    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
    
    
    private CarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match viewsWithIds: slot 6 is cast to Button and slot 5 to
        // CarouselView, so changing the table without changing these casts throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (CarouselView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view;
        // invalidateAll schedules the first pass.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
 
}
