/*
 * Binds the language settings layout, a root LinearLayout with display-language and
 * content-language rows, without variables or expressions. The public constructor maps the tree
 * into a five-slot array; the private one passes the two text views and their containers to
 * LanguageSettingFragmentBinding in reverse slot order, 4, 3, 2, 1, and keeps slot 0 as the root.
 * invalidateAll sets the single dirty bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings stays true until then.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class LanguageSelectionBinding2 extends LanguageSettingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // holder for stale values
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are fixed here and read back by index in the constructor, so both places must
        // change together.
        sViewsWithIds.put(R.id.display_language_container, 1);
        sViewsWithIds.put(R.id.display_language, 2);
        sViewsWithIds.put(R.id.content_language_container, 3);
        sViewsWithIds.put(R.id.content_language, 4);
    }

    public LanguageSelectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LanguageSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is content text, content container, display text, display container; each
        // cast must stay paired with its slot.
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
