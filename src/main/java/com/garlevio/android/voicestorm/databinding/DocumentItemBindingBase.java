/*
 * Gives code that shows an attached document typed references to the row's views: an icon, a
 * container, a shortened link text, the constraint layout, a delete icon and a file name text. A
 * subclass passes the views in and each is stored once. The static inflate overloads inflate
 * R.layout.document_item and return the concrete subclass as this type.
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
 * Base binding for R.layout.document_item; DocumentItemBinding supplies the setters.
 */
public abstract class DocumentItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView documentImageIcon;

    @NonNull
    public final android.widget.FrameLayout documentContainer;

    @NonNull
    public final android.widget.TextView documentsShortenUrl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout documentsView;

    @NonNull
    public final android.widget.ImageView documentsViewDelete;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView documentsViewFilename;

    /**
     * documentImageIcon and documentsViewDelete are both ImageViews, so their positions must match
     * the subclass call; a swap compiles but wires the delete icon to the wrong field.
     */
    protected DocumentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView documentImageIcon, android.widget.FrameLayout documentContainer, android.widget.TextView documentsShortenUrl, androidx.constraintlayout.widget.ConstraintLayout documentsView, android.widget.ImageView documentsViewDelete, com.garlevio.android.voicestorm.customviews.DsTextView documentsViewFilename) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentImageIcon = documentImageIcon;
        this.documentContainer = documentContainer;
        this.documentsShortenUrl = documentsShortenUrl;
        this.documentsView = documentsView;
        this.documentsViewDelete = documentsViewDelete;
        this.documentsViewFilename = documentsViewFilename;
    }

    @NonNull
    public static DocumentItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; the four-argument overload is deprecated, so this
        // is the one to call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DocumentItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the view is returned unattached, and root serves only to
        // supply layout parameters.
        return ViewDataBinding.<DocumentItemBindingBase>inflateInternal(inflater, R.layout.document_item, root, attachToRoot, component);
    }
}
