/*
 * Binds the community activity layout, pushing one nullable primary color into the collapsing
 * toolbar's content scrim and into the backgrounds of the community logo and drop shadow views.
 * The constructor gathers the layout's views into an 11-slot array, hands them to the base class,
 * then marks everything dirty so the first rebind applies the color. setPrimaryColor records a
 * dirty bit under the binding's monitor and requests a rebind. executeBindings later reads and
 * clears the bits in one step and repaints the three views only when the color or a full
 * invalidation is pending. If the option list stub has been inflated, its binding is also run at
 * the end of each pass.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garlevio.android.voicestorm.customlayouts.MyCollapsingToolbarLayout;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ActivityCommunityBinding extends ActivityCommunityBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are filled without
        // this table.
        sViewsWithIds.put(R.id.activity_appbar, 4);
        sViewsWithIds.put(R.id.activity_header_name, 5);
        sViewsWithIds.put(R.id.activity_community_logo, 6);
        sViewsWithIds.put(R.id.activity_tabs, 7);
        sViewsWithIds.put(androidx.navigation.ui.R.id.container, 8);
        sViewsWithIds.put(R.id.action_bar_drop_shadow, 9);
        sViewsWithIds.put(R.id.profile_community_option_list, 10);
    }

    /**
     * Bit 0x1 marks the primary color and 0x2 a full invalidation; the starting value -1 has every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommunityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array positions decide which base field receives each view. Slot 10 is a ViewStub,
        // wrapped in a proxy so its layout can be inflated later.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[9]
                , (AppBarLayout) bindings[4]
                , (MyCollapsingToolbarLayout) bindings[1]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[2]
                , (DsTextView) bindings[5]
                , (TabLayout) bindings[7]
                , (Toolbar) bindings[3]
                , (FrameLayout) bindings[8]
                , (DrawerLayout) bindings[0]
                , new ViewStubProxy((ViewStub) bindings[10])
        );
        this.collapsingToolbar.setTag(null);
        this.communityLogo.setTag(null);
        this.dropShadow.setTag(null);
        this.headerContainer.setTag(null);
        // Registers this binding as the parent of whatever binding the stub produces once it is
        // inflated.
        this.optionListStub.setContainingBinding(this);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks every bit dirty and schedules the first pass, so the views get their color before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which the 0x3 mask in executeBindings also
                // accepts, so every view is repainted.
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
            // Variable id 2 is the primary color. Any other id returns false, telling the caller
            // the variable does not belong to this layout.
            if (2 == variableId) {
                setPrimaryColor((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPrimaryColor(@Nullable Integer PrimaryColor) {
        this.primaryColor = PrimaryColor;
        synchronized(this) {
            // Only the color bit is added, leaving other pending bits intact;
            // notifyPropertyChanged(2) then tells observers of this binding that the property
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null color into 0, so clearing the primary color paints drawables of
        // color 0 instead of throwing.
        int scrimColor = safeUnbox(this.primaryColor);
        // Example: after only setPrimaryColor the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // three views are repainted; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.collapsingToolbar.setContentScrim(Converters.convertColorToDrawable(scrimColor));
            ViewBindingAdapter.setBackground(this.communityLogo, Converters.convertColorToDrawable(scrimColor));
            ViewBindingAdapter.setBackground(this.dropShadow, Converters.convertColorToDrawable(scrimColor));
        }
        // The stub binding stays null until the stub is inflated, so nested bindings run only
        // after that.
        if (optionListStub.getBinding() != null) {
            executeBindingsOn(optionListStub.getBinding());
        }
    }
}
