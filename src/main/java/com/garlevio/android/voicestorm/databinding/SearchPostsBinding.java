/*
 * Binds a layout with a LinearLayout root holding an EditText (search_posts) and a RecyclerView
 * (select_searched_posts), with no expressions to evaluate. The constructor maps tagged views into
 * a three-slot array, passes both children to SearchPostsBaseBinding and marks itself dirty;
 * executeBindings then only clears that state.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchPostsBinding extends SearchPostsBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // search_posts goes to slot 1 and select_searched_posts to slot 2; slot 0 is always the
        // root.
        viewIdMap.put(com.garlevio.enterprise.sutter.R.id.search_posts, 1);
        viewIdMap.put(com.garlevio.enterprise.sutter.R.id.select_searched_posts, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchPostsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private SearchPostsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in order: the text field from slot 1, then the list from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers already set every bit of dirtyFlags; this narrows it to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of dirtyFlags consistent across threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values to apply; clearing the flags makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
