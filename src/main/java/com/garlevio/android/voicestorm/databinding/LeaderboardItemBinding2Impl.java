/*
 * Concrete binding for item_leaderboard. It maps the root ConstraintLayout plus the avatar, name,
 * rank and score views, and accepts two variables: a DsApiLeaderboardUser and a
 * LeaderboardViewModel. Each setter stores its value, sets its dirty bit, notifies observers of
 * the binding and requests a rebind. executeBindings clears the flags and writes nothing, so
 * filling the row's views is left to code holding the binding.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.leaderboard.LeaderboardViewModel;
import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Plain binding for item_leaderboard; the layout binds no expressions.
 */
public class LeaderboardItemBinding2Impl extends LeaderboardItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.rank, 3);
        // The ids map to indexes 1 to 4 in the order the constructor casts them. Index 0 is the
        // root, which gives the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.score, 4);
    }

    private long mDirtyFlags = -1L;

    public LeaderboardItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LeaderboardItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]);
        // The root is also the first view field, so its plain tag is cleared before setRootTag
        // attaches this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the user bit (0x1) and the view-model bit (0x2), so a full
            // invalidation is distinct from either setter.
            mDirtyFlags = 0x4L;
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
        // Example: BR.viewModel routes to setViewModel and returns true, while any id other than
        // BR.user or BR.viewModel returns false. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((DsApiLeaderboardUser) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LeaderboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable DsApiLeaderboardUser user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding, which is a BaseObservable, hear about the user change before
        // the rebind is requested.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LeaderboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
    }
}
