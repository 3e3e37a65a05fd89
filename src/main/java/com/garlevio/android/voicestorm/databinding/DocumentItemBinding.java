/*
 * Binds a document row whose layout has no variables. The constructor resolves six views, with the
 * root FrameLayout in slot 0 and the rest found by id, and passes all six to
 * DocumentItemBindingBase. invalidateAll, executeBindings and hasPendingBindings only set, clear
 * and test the dirty flag, since no view is updated from data.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class DocumentItemBinding extends DocumentItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 5 come from view ids; slot 0 is the root, located by its tag.
        viewIdMap.put(R.id.documents_view, 1);
        viewIdMap.put(R.id.document_image_icon, 2);
        viewIdMap.put(R.id.documents_view_filename, 3);
        viewIdMap.put(R.id.documents_view_delete, 4);
        viewIdMap.put(R.id.documents_shorten_url, 5);
    }

    private long mDirtyFlags = -1L;

    public DocumentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private DocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bindings[2] is the icon
        // image, bindings[0] the root container and bindings[5] the shortened URL text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            );
        // documentContainer is the root from slot 0; its lookup tag is cleared once mapping is
        // done.
        this.documentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * executeBindings is called when the data is bound, usually during a rebind.
     * It is critical that mDirtyFlags are reset to zero when this method is called.
     */
    @Override
    protected void executeBindings() {
        // Clearing is the whole pass; hasPendingBindings then reports false until invalidateAll
        // runs again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * invalidateAll indicates that the binding should refresh itself and sets the invalidateAll flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * hasPendingBindings indicates if the Binding has pending changes waiting to be bound.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
