/*
 * Abstract binding for the invited_contact layout that exposes five views as public final fields.
 * It declares a bindable Contact field P together with an abstract setContact for subclasses to
 * implement. Instances come from the static inflate methods, and the three-argument one supplies
 * the default binding component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.contacts.Contact;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.invited_contact; InvitedContactBinding supplies the setters.
 */
public abstract class InvitedContactBindingBase extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView contactName;

    @NonNull
    public final android.widget.LinearLayout contactInfoLayout;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView contactDetail;

    @NonNull
    public final android.widget.ImageView invitedContactImage;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView invitedLabel;

    @Bindable
    protected Contact P;

    /**
     * contactName, contactDetail and invitedLabel share the DsTextView type, so subclasses must
     * keep this argument order. A swap compiles but shows text in the wrong view.
     */
    protected InvitedContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView contactName, android.widget.LinearLayout contactInfoLayout, com.garlevio.android.voicestorm.customviews.DsTextView contactDetail, android.widget.ImageView invitedContactImage, com.garlevio.android.voicestorm.customviews.DsTextView invitedLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactName = contactName;
        this.contactInfoLayout = contactInfoLayout;
        this.contactDetail = contactDetail;
        this.invitedContactImage = invitedContactImage;
        this.invitedLabel = invitedLabel;
    }

    /**
     * The annotation allows null, and the parameter has the same Contact type as P.
     */
    public abstract void setContact(@Nullable Contact P);

    @NonNull
    public static InvitedContactBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InvitedContactBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InvitedContactBindingBase>inflateInternal(inflater, R.layout.invited_contact, root, attachToRoot, component);
    }
}
