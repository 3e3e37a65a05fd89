/*
 * Abstract binding for the invite_editor layout that exposes eleven of its views as public final
 * fields, including the item list, the rich user editor, the select-all label and the two
 * empty-state labels. It declares no bindable variables, so subclasses only provide the views
 * through the constructor. Callers obtain an instance through one of the static inflate methods.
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
 * Base binding for R.layout.invite_editor; InviteEditorBinding supplies the setters.
 */
public abstract class InviteEditorBindingBase extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView addEmailLabel;

    @NonNull
    public final android.widget.LinearLayout addEmailLayout;

    /**
     * This class sets no adapter on the RecyclerView, so filling the list is left to callers.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    @NonNull
    public final android.widget.ImageView doneSymbol;

    @NonNull
    public final android.widget.LinearLayout editorLayout;

    @NonNull
    public final android.widget.LinearLayout headerView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.RichUserEditorView inviteEditorView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView inviteTitle;

    /**
     * Typed as CheckedTextView, so callers can read and toggle its checked state directly through
     * this field.
     */
    @NonNull
    public final android.widget.CheckedTextView labelSelectAll;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView noContactsLabel;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView noMatchFound;

    /**
     * Arguments are assigned in declaration order. There are four DsTextView and three
     * LinearLayout parameters, so a subclass that swaps two of the same type still compiles but
     * binds the wrong views.
     */
    protected InviteEditorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView addEmailLabel, android.widget.LinearLayout addEmailLayout, androidx.recyclerview.widget.RecyclerView itemList, android.widget.ImageView doneSymbol, android.widget.LinearLayout editorLayout, android.widget.LinearLayout headerView, com.garlevio.android.voicestorm.customviews.RichUserEditorView inviteEditorView, com.garlevio.android.voicestorm.customviews.DsTextView inviteTitle, android.widget.CheckedTextView labelSelectAll, com.garlevio.android.voicestorm.customviews.DsTextView noContactsLabel, com.garlevio.android.voicestorm.customviews.DsTextView noMatchFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addEmailLabel = addEmailLabel;
        this.addEmailLayout = addEmailLayout;
        this.itemList = itemList;
        this.doneSymbol = doneSymbol;
        this.editorLayout = editorLayout;
        this.headerView = headerView;
        this.inviteEditorView = inviteEditorView;
        this.inviteTitle = inviteTitle;
        this.labelSelectAll = labelSelectAll;
        this.noContactsLabel = noContactsLabel;
        this.noMatchFound = noMatchFound;
    }

    @NonNull
    public static InviteEditorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set, and hands
        // off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InviteEditorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated editor is added to root.
        // When it is false, attaching the view is left to the caller.
        return ViewDataBinding.<InviteEditorBindingBase>inflateInternal(inflater, R.layout.invite_editor, root, attachToRoot, component);
    }
}
