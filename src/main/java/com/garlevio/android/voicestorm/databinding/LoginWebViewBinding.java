/*
 * Concrete data binding for the web login layout, extending FragmentDsWebBinding, with no bound
 * variables or expressions. The constructor maps seven view slots and passes six of them to the
 * superclass. The dirty-flag field only lets hasPendingBindings report a pending pass until
 * executeBindings clears it.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customlayouts.ProgressLayout;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class LoginWebViewBinding extends FragmentDsWebBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.close, 1);
        viewIdToIndex.put(R.id.pad_lock, 2);
        viewIdToIndex.put(R.id.address_bar, 3);
        viewIdToIndex.put(R.id.progress_bar_horizontal, 4);
        viewIdToIndex.put(R.id.login_web_progress, 5);
        viewIdToIndex.put(R.id.login_web_view, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public LoginWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }

    private LoginWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass takes the views in its own order, so the slots are reordered here:
        // address_bar (slot 3) comes first and close (slot 1) second.
        super(bindingComponent, root, 0, (DsTextView) objects[3], (ImageButton) objects[1], (ProgressLayout) objects[5], (WebView) objects[6], (ImageView) objects[2], (ProgressBar) objects[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag that invalidateAll set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
