/*
 * Abstract binding for the invite_share layout that exposes five views as public final fields. It
 * also declares a bindable handler field alongside an abstract setHandler for subclasses to
 * implement. The static inflate methods create the binding, the shorter one with the default
 * component.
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

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.invite_share; InviteShareBinding supplies the setters.
 */
public abstract class InviteShareBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageInvite;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsButton inviteButton;

    /**
     * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
     * references, so those views can be shown or hidden together through this one field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group shareAppLinkGroup;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView shareAppLinkLabel;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView shareLinkText;

    @Bindable
    protected com.garlevio.android.voicestorm.contacts.InviteActivity.InviteHandler handler;

    protected InviteShareBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageInvite, com.garlevio.android.voicestorm.customviews.DsButton inviteButton, androidx.constraintlayout.widget.Group shareAppLinkGroup, com.garlevio.android.voicestorm.customviews.DsTextView shareAppLinkLabel, com.garlevio.android.voicestorm.customviews.DsTextView shareLinkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageInvite = imageInvite;
        this.inviteButton = inviteButton;
        this.shareAppLinkGroup = shareAppLinkGroup;
        this.shareAppLinkLabel = shareAppLinkLabel;
        this.shareLinkText = shareLinkText;
    }

    /**
     * Left abstract so each concrete binding decides how a new handler reaches the views. The
     * annotation allows a null argument.
     */
    public abstract void setHandler(@Nullable com.garlevio.android.voicestorm.contacts.InviteActivity.InviteHandler handler);

    @NonNull
    public static InviteShareBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InviteShareBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InviteShareBindingBase>inflateInternal(inflater, R.layout.invite_share, root, attachToRoot, component);
    }
}
