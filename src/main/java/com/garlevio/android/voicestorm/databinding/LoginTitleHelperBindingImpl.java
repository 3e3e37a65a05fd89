/*
 * Shows a title in the login_title_helper layout from one of two sources. setTitleText and
 * setTitleResource each store a value, set a dirty bit and request a rebind. executeBindings then
 * uses the text if it is present, or else looks up the string resource. Neither value is a data
 * binding variable here: setVariable accepts no id, and the setters send no property change
 * notification.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlevio.enterprise.sutter.R;

/**
 * Binds login_title_helper: the title text, or else the title resource, shows in the title box.
 */
public class LoginTitleHelperBindingImpl extends LoginTitleHelperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mapping is needed, because the root FrameLayout and the bound text view fill both
        // slots of the array.
        sViewsWithIds = null;
    }

    @NonNull
    private final com.garlevio.android.voicestorm.customviews.DsTextView mboundView1;
    @Nullable
    private Integer mTitleResource;
    @Nullable
    private String mTitleText;
    /**
     * Bits are 0x1 resource, 0x2 text and 0x4 everything. The field is -1 until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LoginTitleHelperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoginTitleHelperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]);
        this.mboundView1 = (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the layout tags on the root and the text view before setRootTag stores the
        // binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id, so generic setVariable calls cannot set the title; only the
        // typed setters can.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void setTitleResource(@Nullable Integer titleResource) {
        this.mTitleResource = titleResource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
        // 0x7 covers both values and the full-invalidate bit, so any change recomputes the title
        // from both fields.
        if ((dirtyFlags & 0x7L) != 0) {
            // the text wins over the resource; neither clears the title
            String title = mTitleText;
            // Example: text "Welcome" shows Welcome whatever the resource is, and a null text with
            // a resource set shows that resource's string.
            if (title == null && mTitleResource != null) {
                // getString throws Resources.NotFoundException if the id names no string resource.
                title = this.mboundView1.getResources().getString(mTitleResource);
            }
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
