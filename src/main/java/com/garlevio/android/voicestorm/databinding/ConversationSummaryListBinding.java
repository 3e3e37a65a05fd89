/*
 * Exposes the views of fragment_conversation_summary_list to the code that inflates it: a
 * RecyclerView, two progress bars, a status text and a focus view. The static inflate method
 * creates the binding with the default component. The constructor only stores the views a subclass
 * passes in.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for fragment_conversation_summary_list: the list of conversations.
 */
public abstract class ConversationSummaryListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar loadMoreProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DsTextView statusText;

    @NonNull
    public final View focusView;

    /**
     * Views arrive in a fixed order after the field count, and a subclass must pass them in that
     * order. The two ProgressBar parameters share a type, so swapping them would still compile but
     * wire each bar to the wrong field.
     */
    protected ConversationSummaryListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , ProgressBar loadMoreProgress
            , ProgressBar progressBar
            , DsTextView statusText
            , View focusView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadMoreProgress = loadMoreProgress;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.focusView = focusView;
    }

    @NonNull
    public static ConversationSummaryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ConversationSummaryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation_summary_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
