/*
 * Binds a community-entry layout that declares no binding variables, using NavDrawerItemBinding as
 * its base. The constructor maps the root, a logo image and two text views into a four-slot array
 * and passes the three views up. Binding passes only clear the dirty flag, so the only state is
 * whether a first pass is still owed.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class ProfileCommunityBinding extends NavDrawerItemBinding {
    
    
    
    
    @NonNull
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    
    
    
    /**
     * Maps the three view ids to slots 1 to 3; slot 0 is the root LinearLayout, hence the array
     * size of 4.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Begins as -1 with all bits set; the constructor's invalidateAll replaces it with 0x1, and
     * the first executeBindings clears it.
     */
    private long dirtyFlags = -1;
    
    
    
    
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.profile_community_logo_image, 1);
        viewsWithIds.put(R.id.profile_community_name, 2);
        viewsWithIds.put(R.id.profile_community_sub_text, 3);
    }
    
    public ProfileCommunityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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

    
    
    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    
    
    
    
    private ProfileCommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (DsTextView) bindings[2]
            , (DsTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object field, int compaisonFieldId) {
        return false;
    }
   
}
