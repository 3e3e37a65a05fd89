/*
 * Binds a layout that has several top-level views to TranslateViewBinding, and colors three of
 * those views from the pageProgress variable. setPageProgress, or setVariable with id 1, stores
 * the value, marks flag 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit was set, it picks one color for all
 * three views: the primary_text_light resource when pageProgress is null, otherwise the integer
 * itself. It applies that color to the subtitle text, to the action button text and, on SDK 21 and
 * up, to the loading bar's indeterminate tint.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.garlevio.enterprise.sutter.R;

public class ErrorBannerBinding extends TranslateViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 5 and 6 are assigned by id here, but the constructor reads slots 0 to 6, so
        // the count of 7 passed to mapBindings covers every index it uses.
        sViewsWithIds.put(R.id.error_label, 5);
        sViewsWithIds.put(R.id.error_close_button, 6);
    }

    public ErrorBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7,
                sIncludes, sViewsWithIds));
    }
    private ErrorBannerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageButton) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[2]
            , (Button) bindings[0]
            );
        this.container.setTag(null);
        this.footerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.loadingBar.setTag(null);
        this.actionButton.setTag(null);
        // The whole roots array is passed because this layout has more than one top-level view,
        // while only roots[0] went to the superclass as the root.
        setRootTag(roots);
        // Sets flag 0x2 so the first executeBindings applies the colors even if setPageProgress is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (1 == variableId) {
            setPageProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageProgress(@Nullable Integer PageProgress) {
        this.mPageProgress = PageProgress;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both changes are handled in the
            // same pass.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id checked in setVariable.
        notifyPropertyChanged(1);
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
            // Copying and zeroing the flags under the lock means a setPageProgress call made while
            // the rest of this method runs sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer pageProgress = mPageProgress;
        boolean pageProgressIsNull = false;
        int subtitleTextColor = 0;
        int actionButtonColor = 0;
        int loadingBarColor = 0;

        // The 0x3 mask tests both the pageProgress bit and the invalidateAll bit, so either one
        // recomputes the colors.
        if ((dirtyFlags & 0x3L) != 0) {
                // read pageProgress == null
                pageProgressIsNull = (pageProgress) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(pageProgressIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read pageProgress == null ? primary_text_light : pageProgress
                subtitleTextColor = ((pageProgressIsNull) ? (getColorFromResource(this.subtitleText, R.color.primary_text_light)) : (pageProgress.intValue()));
                actionButtonColor = ((pageProgressIsNull) ? (getColorFromResource(this.actionButton, R.color.primary_text_light)) : (pageProgress.intValue()));
                loadingBarColor = ((pageProgressIsNull) ? (getColorFromResource(this.loadingBar, R.color.primary_text_light)) : (pageProgress.intValue()));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtitleText.setTextColor(subtitleTextColor);
            this.actionButton.setTextColor(actionButtonColor);
            // setIndeterminateTintList exists only from API level 21, so on older devices the
            // loading bar keeps its existing tint.
            if(getBuildSdkInt() >= 21) {
            this.loadingBar.setIndeterminateTintList(Converters.convertColorToColorStateList(loadingBarColor));
            }
        }
    }
    /* dirty flags
        0x1L: pageProgress
        0x2L: set by invalidateAll()
        0x4L - 0x80L: pageProgress == null ? primary_text_light : pageProgress
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
