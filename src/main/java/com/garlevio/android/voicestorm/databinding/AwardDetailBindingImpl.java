/*
 * Binds the award detail layout, rooted in a ScrollView, to the twelve child views held by
 * MemberAwardFragmentBinding, with no variables and no observed data. The public constructor maps
 * the view tree into a 13-slot array, and the private one casts each slot, hands the views to the
 * parent, tags the root and requests a first pass. The only state is the dirty-flag word:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it without
 * changing any view.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class AwardDetailBindingImpl extends com.garlevio.android.voicestorm.databinding.MemberAwardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id is paired with its slot in the bindings array, so R.id.award_description ends up
        // in bindings[4]; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.award_reset_date, 1);
        sViewsWithIds.put(R.id.award_icon_view, 2);
        sViewsWithIds.put(R.id.award_title, 3);
        sViewsWithIds.put(R.id.award_description, 4);
        sViewsWithIds.put(R.id.award_earned, 5);
        sViewsWithIds.put(R.id.awarded_date, 6);
        sViewsWithIds.put(R.id.line_separator, 7);
        sViewsWithIds.put(R.id.award_extras, 8);
        sViewsWithIds.put(R.id.award_stats, 9);
        sViewsWithIds.put(R.id.award_stats_share, 10);
        sViewsWithIds.put(R.id.award_stats_like, 11);
        sViewsWithIds.put(R.id.award_stats_comment, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public AwardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one slot for the root plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AwardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is bindings[4]
        // and the last is bindings[7]. The 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[8]
            , (com.garlevio.android.voicestorm.customviews.AwardIconView) bindings[2]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[12]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[11]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false without any
            // view being updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
