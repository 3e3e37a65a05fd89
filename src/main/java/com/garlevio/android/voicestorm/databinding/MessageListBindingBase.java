/*
 * Holds the four views of the message_list layout and a bindable MessageViewModel, and inflates
 * the layout. The model is set through the abstract setViewModel, so the concrete binding decides
 * how it reaches the views.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.messaging.MessageViewModel;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for message_list: the messages of one conversation and the message bar.
 */
public abstract class MessageListBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout messageBarContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar upperMessageLoadingBar;

    @NonNull
    public final DsTextView warningText;

    @Bindable
    protected MessageViewModel mViewModel;

    /**
     * Only stores the view references; no adapter or layout manager is set on the RecyclerView
     * here.
     */
    protected MessageListBindingBase(Object bindingComponent, View root, int localFieldCount
            , FrameLayout messageBarContainer
            , RecyclerView recyclerView
            , ProgressBar upperMessageLoadingBar
            , DsTextView warningText) {
        super(bindingComponent, root, localFieldCount);
        this.messageBarContainer = messageBarContainer;
        this.recyclerView = recyclerView;
        this.upperMessageLoadingBar = upperMessageLoadingBar;
        this.warningText = warningText;
    }

    /**
     * Accepts null.
     */
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    /**
     * Uses the default DataBindingComponent. With a non-null root and attachToRoot false, root
     * only supplies layout params.
     */
    @NonNull
    public static MessageListBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (MessageListBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.message_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
