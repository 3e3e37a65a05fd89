/*
 * Abstract data binding for the new-message screen, exposing its icon, title, rich editor,
 * container, an included recipient item and the recipient list. inflate calls inflateWithComponent
 * with the default component, which inflates R.layout.fragment_new_message through ViewDataBinding
 * and casts the result. A generated subclass supplies the views through the constructor.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.RichUserEditorView;
import com.garlevio.enterprise.sutter.R;

public abstract class NewMessageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final DsTextView title;
    @NonNull
    public final RichUserEditorView editor;
    @NonNull
    public final LinearLayout container;
    /**
     * recipientItem is a nested binding for an included layout, so its own views are reached
     * through it rather than directly.
     */
    @NonNull
    public final ItemRecipientBinding recipientItem;
    @NonNull
    public final RecyclerView recipientList;

    /**
     * The conversation FrameLayout is received but not kept, so it has no field here.
     */
    protected NewMessageFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView icon, FrameLayout conversation, DsTextView title, RichUserEditorView editor, LinearLayout container, ItemRecipientBinding recipientItem, RecyclerView recipientList) {
        super(dataBindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.editor = editor;
        this.container = container;
        this.recipientItem = recipientItem;
        this.recipientList = recipientList;
    }

    @NonNull
    public static NewMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewMessageFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // When attachToRoot is true the inflated view is added to root, and whenever root is not
        // null it supplies the layout params.
        return (NewMessageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_message, root, attachToRoot, dataBindingComponent);
    }
}
