/*
 * Binds fragment_share_post_v8, whose only data-bound part is the included include_share_options
 * layout, held as the superclass's toolbar binding. The outer layout takes no variables, so its
 * own dirty bit only records invalidation. invalidateAll, hasPendingBindings and executeBindings
 * each also act on the toolbar binding, so the included options bind in step with this one.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Plain binding for fragment_share_post_v8, with the share options included as its toolbar.
 */
public class SharePostV8BindingImpl extends SharePostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the bindings array size. setIncludes says the view in slot 0 contains an include
        // tagged include_share_options, inflated from R.layout.include_share_options, whose
        // binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"include_share_options"}, new int[] {1}, new int[] {R.layout.include_share_options});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 10, which must match the casts passed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_grip_vertical, 3);
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.body_container, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.footer_container, 7);
        sViewsWithIds.put(R.id.actions_container, 8);
        sViewsWithIds.put(R.id.submit_text, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SharePostV8BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SharePostV8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds an IncludeShareOptionsBinding rather than a view, because mapBindings
        // places the included layout's binding there.
        super(bindingComponent, root, 0
                , (com.garlevio.android.voicestorm.databinding.IncludeShareOptionsBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[9]
                , (android.widget.ProgressBar) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so rebind requests from the toolbar go
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating only this binding would leave the toolbar's bindings stale. Invalidating
        // both means both apply on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here. A caller that checks before
        // executePendingBindings therefore also flushes the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is answered with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing the flags ends this binding's pending state; executeBindingsOn then runs the
        // toolbar's pending bindings within the same pass.
        executeBindingsOn(toolbar);
    }
}
