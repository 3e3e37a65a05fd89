/*
 * Binds the public feed layout, rooted in a ConstraintLayout, to six child views held by
 * PublicNewsFeedBinding: a feed list, a sign-in frame with its helper text and button, a
 * create-account link and a loading bar. The view tree is mapped into seven slots, each cast to
 * the type the parent expects, and the root is tagged before a first pass is requested. The
 * binding carries no variables; the dirty flag alone records whether a pass is pending, and the
 * pass only clears it.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class PublicFeedBindingImpl extends PublicNewsFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this list, so the feed list is bindings[1] and the loading bar is
        // bindings[6].
        sViewsWithIds.put(R.id.public_feed_list, 1);
        sViewsWithIds.put(R.id.sign_in_frame, 2);
        sViewsWithIds.put(R.id.sign_in_helper_text, 3);
        sViewsWithIds.put(R.id.sign_in_button, 4);
        sViewsWithIds.put(R.id.public_feed_create_account_link, 5);
        sViewsWithIds.put(R.id.lower_feed_loading, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PublicFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PublicFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting fails with ClassCastException if a view in the layout is not of the listed type,
        // for example if sign_in_button is not a PrimaryButton.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (com.garlevio.dscore.ui.components.TextButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.garlevio.dscore.ui.components.PrimaryButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, and again after each
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
