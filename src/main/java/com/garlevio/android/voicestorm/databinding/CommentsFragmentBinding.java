/*
 * Binds the comments screen layout, which has no variables and no bound expressions. The
 * constructor resolves five views (the root LinearLayout, two progress bars, a message text and
 * the comments list) and hands four of them to CommentsFragmentBindingBase. The dirty-flag methods
 * keep the ViewDataBinding contract, and a binding pass only clears the flags.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class CommentsFragmentBinding extends CommentsFragmentBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 are found by view id; slot 0 is the root, found by its tag.
        viewIdMap.put(R.id.progress_bar, 1);
        // The message id is taken from the biometric library's R class, so the layout's text view
        // must carry that same id to be found.
        viewIdMap.put(androidx.biometric.R.id.message, 2);
        viewIdMap.put(R.id.upper_comment_loading_bar, 3);
        viewIdMap.put(R.id.comments_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CommentsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private CommentsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Only the root is kept here, privately; the base class receives the other four views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * executeBindings is called when the data is bound, usually during a rebind.
     * It is critical that mDirtyFlags are reset to zero when this method is called.
     */
    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass; it lets hasPendingBindings
        // report false afterwards.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



}
