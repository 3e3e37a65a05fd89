/*
 * Applies the leaderboard ranking values to views. Each setter stores its value, sets its own bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears the flags and updates only the views whose bits are set. invalidateAll sets bit 0x20,
 * which is part of every mask, so a full invalidation reapplies everything. The root LinearLayout
 * gets the weight and background colour, the picture gets its size and the name gets its text
 * colour.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dsapi.v1.type.DsApiLeaderboardUser;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Binds leaderboard_header_ranking: its share of the header width, picture size and colours.
 */
public class LeaderboardRankingItemBindingImpl extends LeaderboardRankingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings: slot 0 is the root, 1 the
        // picture and 2 the name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leaderboard_ranking_picture, 1);
        sViewsWithIds.put(R.id.leaderboard_ranking_name, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits are 0x1 user, 0x2 weight, 0x4 picture size, 0x8 header colour, 0x10 text colour and
     * 0x20 everything. The field starts at -1, all bits set, until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LeaderboardRankingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root plus one slot for each id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LeaderboardRankingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind applies the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // An unknown id returns false, so callers can tell the variable is not in this layout. A
        // value of the wrong type throws ClassCastException, and a null Float or Integer throws
        // NullPointerException when it is unboxed for the primitive setters.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((DsApiLeaderboardUser) variable);
        } else if (BR.weight == variableId) {
            setWeight((Float) variable);
        } else if (BR.pictureSize == variableId) {
            setPictureSize((Float) variable);
        } else if (BR.headerColor == variableId) {
            setHeaderColor((Integer) variable);
        } else if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable DsApiLeaderboardUser user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners registered on this binding; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setWeight(float weight) {
        this.mWeight = weight;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.weight);
        super.requestRebind();
    }

    @Override
    public void setPictureSize(float pictureSize) {
        this.mPictureSize = pictureSize;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pictureSize);
        super.requestRebind();
    }

    @Override
    public void setHeaderColor(int headerColor) {
        this.mHeaderColor = headerColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.headerColor);
        super.requestRebind();
    }

    @Override
    public void setTextColor(@Nullable Integer textColor) {
        this.mTextColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.textColor);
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
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // bind sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setWeight, the flags are 0x2, so 0x22 matches and none of the three
        // tests below does.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewGroup.LayoutParams params = this.mboundView0.getLayoutParams();
            // The weight is written only when the parent supplied LinearLayout params; views with
            // other parents keep their params unchanged.
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).weight = mWeight;
                this.mboundView0.setLayoutParams(params);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewGroup.LayoutParams params = this.picture.getLayoutParams();
            // The float size truncates toward zero, so 47.9 becomes 47, and width and height are
            // set to the same value.
            params.width = (int) mPictureSize;
            params.height = (int) mPictureSize;
            this.picture.setLayoutParams(params);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView0.setBackgroundColor(mHeaderColor);
        }
        // A null text colour skips the call and leaves the name's previous colour.
        if ((dirtyFlags & 0x30L) != 0 && mTextColor != null) {
            this.name.setTextColor(mTextColor);
        }
    }
}
