/*
 * Draws a NavigationActivity.NavTab into the tab view. The icon and label are read straight from
 * the tab, while the badge and icon colour are ObservableFields this binding listens to, so a
 * change to either redraws the view. setNavTab sets dirty bit 0x4, and a field change sets 0x1 or
 * 0x2. Each rebind re-registers both fields for the current tab and then rewrites every view,
 * whichever bit was set.
 */
package com.garlevio.android.voicestorm.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.activity.NavigationActivity;
import com.garlevio.enterprise.sutter.R;

/**
 * Shows the tab's icon and label in its icon colour and the badge text (hidden when null). The
 * root carries the NavTab as its tag, which NavigationActivity reads back from the tab.
 */
public class ItemNavMenuViewBindingImpl extends ItemNavMenuViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon, label and badge take indexes 1 to 3 and the root takes index 0, hence the 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.nav_menu_icon, 1);
        sViewsWithIds.put(R.id.nav_menu_label, 2);
        sViewsWithIds.put(R.id.nav_menu_badge, 3);
    }
    private long mDirtyFlags = -1;

    public ItemNavMenuViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNavMenuViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 the badge text, 1 the icon colour.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No setter or field change uses 0x8. Setting it only makes hasPendingBindings true,
            // so the next rebind redraws everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setNavTab(@Nullable NavigationActivity.NavTab NavTab) {
        this.mNavTab = NavTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Slot 0 (badge) sets 0x1 and slot 1 (icon colour) sets 0x2. Returning true tells
            // ViewDataBinding to schedule a rebind.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        NavigationActivity.NavTab navTab = mNavTab;
        ObservableField<String> badge = navTab != null ? navTab.badge : null;
        ObservableField<Integer> iconColor = navTab != null ? navTab.iconColor : null;
        // Registering against the current tab's fields moves the listeners when the tab changes. A
        // null field, as when there is no tab, drops that slot's listener.
        updateRegistration(0, badge);
        updateRegistration(1, iconColor);
        // The tag is set before the null check, so clearing the tab also clears the root tag.
        getRoot().setTag(navTab);
        if (navTab == null) {
            return;
        }
        this.icon.setImageDrawable(navTab.icon);
        this.label.setText(navTab.label);
        // A null colour leaves the earlier tint and text colour in place rather than resetting
        // them.
        Integer color = iconColor.get();
        if (color != null) {
            ImageViewCompat.setImageTintList(this.icon, ColorStateList.valueOf(color));
            this.label.setTextColor(color);
        }
        String badgeText = badge.get();
        this.badge.setText(badgeText);
        // Example: a badge of "3" shows the view with that text, while a null badge hides it with
        // GONE so it takes no space.
        this.badge.setVisibility(badgeText == null ? View.GONE : View.VISIBLE);
    }
}
