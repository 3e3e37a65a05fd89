/*
 * Concrete data binding for the SSO loading login screen. It maps the layout's views into a
 * binding array, hands them to LoginSsoBaseBinding, and keeps the included footer binding in step
 * with itself. mDirtyFlags holds the state: bit 0 marks a footer change and bit 1 a full
 * invalidation. executeBindings clears both bits and then runs the footer's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the footer as well.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class LoginSsoLoadingBinding extends LoginSsoBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots in all, matching the count passed to mapBindings: the root at 0, the footer
        // include at 1 and four ID-mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 0, the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"include_login_footer"}
            , new int[] {1}
            , new int[] {R.layout.include_login_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_back, 2);
        sViewsWithIds.put(R.id.login_loading_sso_community_name, 3);
        sViewsWithIds.put(R.id.login_loading_sso_community_logo, 4);
        sViewsWithIds.put(R.id.login_loading_sso_community_loading, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer, the single observed field, matching the count of 1 passed
        // to super.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((com.garlevio.android.voicestorm.databinding.LoginFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(com.garlevio.android.voicestorm.databinding.LoginFooterBinding FooterObj, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Setting bit 0 records the change, and returning true tells the runtime a rebind is
            // due.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Starts at -1 with every bit set, so the binding is dirty until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoginSsoLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginSsoLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in a different order from their slots (2, 1, 5, 4,
        // 3), so each cast has to match the slot's view type.
        super(bindingComponent, root, 1
            , (com.garlevio.dscore.ui.components.IconButton) bindings[2]
            , (com.garlevio.android.voicestorm.databinding.LoginFooterBinding) bindings[1]
            , (com.garlevio.dscore.ui.components.MultiDotLoadingView) bindings[5]
            , (com.garlevio.dscore.ui.components.LogoView) bindings[4]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            );
        // Marks the footer binding as contained by this one before invalidateAll reaches it.
        setContainedBinding(this.Footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapping read from the root, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so an earlier footer bit is replaced by the
                // full-invalidation bit; the footer is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        Footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, even when this binding's own flags
        // are zero.
        if (Footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID without storing anything, since this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included footer observes the same lifecycle as this binding.
        Footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the footer runs, so a change raised during
            // that run sets a fresh bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(Footer);
    }
    /* flag mapping
        flag 0 (0x1L): Footer
        flag 1 (0x2L): null
    flag mapping end*/
}
