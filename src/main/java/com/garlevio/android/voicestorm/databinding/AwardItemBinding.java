/*
 * Binds one user award to a row, putting the award's title into awardLabel and its description
 * into awardName. setAward, or setVariable with id 70, stores the award, sets a dirty bit and asks
 * for a rebind. executeBindings then takes and clears the bits under the object lock and writes
 * the two strings. invalidateAll sets its own bit, so the first pass and any full refresh write
 * the views even when no award was ever set.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.dsapi.v1.type.DsApiUserAward;

public class AwardItemBinding extends AwardBadgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4 are indices in the array that mapBindings fills; the constructor casts
        // them to the award icon view and the arrow ImageView.
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.item_award_badge_icon, 3);
        sViewsWithIds.put(com.garlevio.enterprise.sutter.R.id.item_award_badge_arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AwardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root layout, 1 and 2 are the label and name text
        // views, and 3 and 4 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AwardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.garlevio.android.voicestorm.customviews.AwardIconView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.awardName.setTag(null);
        this.awardLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone means refresh everything.
                // executeBindings tests the mask 0x3, so either this bit or the award bit triggers
                // the write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 70 is handled; any other id returns false so the caller can tell the variable
        // was not taken.
        if (70 == variableId) {
            setAward((DsApiUserAward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAward(@Nullable DsApiUserAward Award) {
        this.mAward = Award;
        synchronized(this) {
            // The bit is OR-ed in so a pending full refresh (0x2) is kept; for example 0x2 | 0x1
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setAward that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlevio.dsapi.v1.type.DsApiUserAward award = mAward;
        java.lang.String awardTitle = null;
        java.lang.String awardDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null award both strings stay null, and null is what gets passed to both
                // text views.
                if (award != null) {
                    // read award.title
                    awardTitle = award.title;
                    // read award.description
                    awardDescription = award.description;
                }
        }
        // For example, after only setAward dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so both
        // setText calls run.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardName, awardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardLabel, awardTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): award
        flag 1 (0x2L): null
    flag mapping end*/
}
