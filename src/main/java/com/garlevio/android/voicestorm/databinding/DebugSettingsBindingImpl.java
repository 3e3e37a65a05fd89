/*
 * Connects a debug-settings screen to a DebugSettingsViewModel: an auth-host text field and three
 * switches show model values and send user input back to the model. Setting the view model, or a
 * property change the model reports, sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches. Typing flows back through inverseTextListener to setAuthHost, and switch clicks go
 * through ClickListener instances to handleClick. Click listeners and the text watcher are
 * attached only on a full invalidation, which the constructor triggers.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlevio.enterprise.sutter.R;

public class DebugSettingsBindingImpl extends DebugActivityBinding implements com.garlevio.android.voicestorm.binding.callback.ClickListener.ClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions fill slots 5 to 17; slot 0 is the root
        // and slots 1 to 4 hold the edit text and the three switches.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_settings, 5);
        sViewsWithIds.put(R.id.sphere_container_scroll, 6);
        sViewsWithIds.put(R.id.sphere_container, 7);
        sViewsWithIds.put(R.id.auth_host_title, 8);
        sViewsWithIds.put(R.id.allow_invalid_ssl_divider, 9);
        sViewsWithIds.put(R.id.allow_invalid_ssl_label, 10);
        sViewsWithIds.put(R.id.title_diagnostics, 11);
        sViewsWithIds.put(R.id.show_log, 12);
        sViewsWithIds.put(R.id.log_count, 13);
        sViewsWithIds.put(R.id.title_environment, 14);
        sViewsWithIds.put(R.id.disable_copy_paste_label, 15);
        sViewsWithIds.put(R.id.enable_boxer_email_divider, 16);
        sViewsWithIds.put(R.id.enable_boxer_email_label, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private InverseBindingListener inverseTextListener;
    /**
     * Bit 0x1 marks the view model reference itself. Bits 0x2, 0x4, 0x8 and 0x10 mark reported
     * changes to auth host, allow-invalid-SSL, disable-copy-paste and the email setting, and 0x20
     * marks a full invalidation.
     */
    private long mDirtyFlags;
    public DebugSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }
    private DebugSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, used for the view model; the casts fix which mapped
        // slot each superclass view field receives.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.view.View) bindings[16]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[17]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[13]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[11]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[14]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
            );
        // Runs whenever the user edits authHostEdit and writes the current text to setAuthHost. If
        // the model then reports field 5, bit 0x2 triggers a rebind, and
        // TextViewBindingAdapter.setText leaves the field alone when the content is unchanged.
        this.inverseTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getAuthHost()
                //         is viewModel.setAuthHost(TextViewBindingAdapter.getTextString(authHostEdit))
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authHostEdit);
                // localize variables for thread safety
                com.garlevio.android.voicestorm.debug.DebugSettingsViewModel model = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (model) != (null);
                if (viewModelJavaLangObjectNull) {



                    model.setAuthHost(text);
                }
            }
        };
        // Starts with all bits set; invalidateAll below replaces them with 0x20, so the first pass
        // reads every value and attaches the listeners.
        this.mDirtyFlags = -1L;
        // These views were found in the layout by tag rather than through sViewsWithIds, so their
        // tags are cleared here.
        this.allowInvalidSslSwitch.setTag(null);
        this.authHostEdit.setTag(null);
        this.disableCopyPasteSwitch.setTag(null);
        this.enableBoxerEmailSwitch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 3);
        // The ids 1, 2 and 3 given to these listeners are the sourceId values that handleClick
        // switches on.
        this.mCallback1 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 1);
        this.mCallback2 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 2);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74 is the view model's variable id; any other id returns false, so a caller can tell the
        // variable was not applied.
        if (74 == variableId) {
            setViewModel((com.garlevio.android.voicestorm.debug.DebugSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garlevio.android.voicestorm.debug.DebugSettingsViewModel ViewModel) {
        // Listens to the model in observable slot 0, so its property changes reach onFieldChange;
        // passing null only drops any earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every refresh mask, so a new model refreshes all four views but does
            // not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR: 0x20 alone already matches every mask in
                // executeBindings, so any other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered in setViewModel; a true return tells the
                // base class that a rebind is needed.
                return onChangeViewModel((com.garlevio.android.voicestorm.debug.DebugSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.garlevio.android.voicestorm.debug.DebugSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it is handled like a new model and marks all
        // values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Field 5 sets 0x2, which feeds the auth-host mask; likewise 4, 21 and 27 feed
            // allow-invalid-SSL, disable-copy-paste and the email setting. Other ids are ignored.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means a change reported while views are
            // being updated sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlevio.android.voicestorm.debug.DebugSettingsViewModel ViewModel = viewModel;
        java.lang.String authHost = null;
        boolean allowInvalidSsl = false;
        boolean disableCopyPaste = false;
        boolean enableBoxerEmail = false;

        // 0x3f is the union of all six bits, and each inner mask joins one property bit with 0x1
        // and 0x20. For example, a change to field 21 leaves 0x8, which matches 0x29 but not 0x23,
        // so only the disable-copy-paste switch is read and updated.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {
                // With no model, the locals keep their defaults, so the text is cleared and every
                // switch is unchecked.
                if (ViewModel != null) {
                    // read viewModel.getAuthHost()
                    authHost = ViewModel.getAuthHost();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isDisableCopyPaste()
                    disableCopyPaste = ViewModel.isDisableCopyPaste();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isEnableBoxerEmail()
                    enableBoxerEmail = ViewModel.isEnableBoxerEmail();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.isAllowInvalidSsl()
                    allowInvalidSsl = ViewModel.isAllowInvalidSsl();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.allowInvalidSslSwitch, allowInvalidSsl);
        }
        // Only a full invalidation reaches this block, so later model changes never add the
        // listeners again.
        if ((dirtyFlags & 0x20L) != 0) {

                this.allowInvalidSslSwitch.setOnClickListener(mCallback1);
            // No custom before, on or after text handlers are passed; edits are reported only
            // through inverseTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authHostEdit
            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , inverseTextListener);
            this.disableCopyPasteSwitch.setOnClickListener(mCallback2);
                this.enableBoxerEmailSwitch.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.authHostEdit, authHost);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.disableCopyPasteSwitch, disableCopyPaste);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableBoxerEmailSwitch, enableBoxerEmail);
        }
    }
    /**
     * Sends a switch click to the model: id 1 comes from allowInvalidSslSwitch, 2 from
     * disableCopyPasteSwitch and 3 from the email switch, matching the listeners set in
     * executeBindings. A null model makes the click do nothing.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garlevio.android.voicestorm.debug.DebugSettingsViewModel model = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (model) != (null);
                if (viewModelJavaLangObjectNull) {




                    model.onAllowInvalidSslClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (model) != (null);
                if (viewModelJavaLangObjectNull) {




                    model.onDisableCopyPasteClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (model) != (null);
                if (viewModelJavaLangObjectNull) {




                    model.onEnableBoxerEmailClick();
                }
                break;
            }
        }
    }
}
