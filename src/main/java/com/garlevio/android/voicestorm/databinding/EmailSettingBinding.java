/*
 * Declares typed references to the views of the fragment_email_setting layout. These are a main
 * frame, an email section with label and input, a verify section with label, a pin section with a
 * PIN entry view, and save and cancel buttons. A concrete subclass obtains the views and passes
 * them to the protected constructor, which stores each in a final field. Callers get an instance
 * from inflate, which resolves the layout through the data binding library and returns it typed as
 * this class.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.settings.PinEntryView;
import com.garlevio.enterprise.sutter.R;

public abstract class EmailSettingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final LinearLayout emailContainer;

    @NonNull
    public final DsTextView emailLabel;

    @NonNull
    public final LinearLayout verifyContainer;

    @NonNull
    public final DsTextView verifyLabel;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final PinEntryView pinEntry;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout pinContainer;

    protected EmailSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                                         ,FrameLayout mainContainer
                                                                         ,LinearLayout emailContainer
                                                                         ,DsTextView emailLabel
                                                                         ,LinearLayout verifyContainer
                                                                         ,DsTextView verifyLabel
                                                                         ,Button saveButton
                                                                         ,EditText emailInput
                                                                         ,PinEntryView pinEntry
                                                                         ,Button cancelButton
                                                                         ,LinearLayout pinContainer
    ) {
        // The local field count passes through to ViewDataBinding, which sizes its observer table
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.emailContainer = emailContainer;
        this.emailLabel = emailLabel;
        this.verifyContainer = verifyContainer;
        this.verifyLabel = verifyLabel;
        this.saveButton = saveButton;
        this.emailInput = emailInput;
        this.pinEntry = pinEntry;
        this.cancelButton = cancelButton;
        this.pinContainer = pinContainer;
    }

    @NonNull
    public static EmailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so any adapters set on it apply without
        // the caller naming one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the concrete binding registered for this layout id; with
        // attachToRoot false the view is not added to root, though root still supplies layout
        // params.
        return ViewDataBinding.<EmailSettingBinding>inflateInternal(inflater, R.layout.fragment_email_setting, root, attachToRoot, component);
    }
}
