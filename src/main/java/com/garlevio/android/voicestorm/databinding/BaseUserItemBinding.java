/*
 * Abstract data-binding base for the conversation summary row. It holds the avatar, container,
 * title, preview, date and unread-count views as final fields and declares no bindable variables.
 * inflate always uses DataBindingUtil's default component with R.layout.item_conversation_summary.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.item_conversation_summary: one row of the conversation list.
 */
public abstract class BaseUserItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View conversationContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView messagePreview;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView unreadCount;

    /**
     * The views are stored as passed. localFieldCount is handed to ViewDataBinding as the number
     * of observable fields the subclass tracks.
     */
    protected BaseUserItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar,
                                  View conversationContainer, TextView title, TextView messagePreview, TextView dateText,
                                  TextView unreadCount) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.conversationContainer = conversationContainer;
        this.title = title;
        this.messagePreview = messagePreview;
        this.dateText = dateText;
        this.unreadCount = unreadCount;
    }

    @NonNull
    public static BaseUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal creates the concrete binding for the layout, which has to extend
        // BaseUserItemBinding to be returned here.
        return ViewDataBinding.<BaseUserItemBinding>inflateInternal(inflater, R.layout.item_conversation_summary, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
