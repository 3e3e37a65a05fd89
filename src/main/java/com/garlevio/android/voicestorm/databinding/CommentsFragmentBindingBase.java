/*
 * Gives typed access to the comments_fragment layout's list, message text and two progress bars.
 * No bindable variables are declared, so this class only holds views fixed at construction.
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
 * Base binding for R.layout.comments_fragment; CommentsFragmentBinding supplies the setters.
 */
public abstract class CommentsFragmentBindingBase extends ViewDataBinding {
    /**
     * The comment list; neither an adapter nor a layout manager is set here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView messageView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.ProgressBar loadMoreProgress;

    /**
     * progressBar and loadMoreProgress arrive as adjacent arguments of the same type, so only
     * their order decides which field refers to which bar.
     */
    protected CommentsFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.garlevio.android.voicestorm.customviews.DsTextView messageView, android.widget.ProgressBar progressBar, android.widget.ProgressBar loadMoreProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.loadMoreProgress = loadMoreProgress;
    }

    /**
     * Shorthand for the four-argument inflate with DataBindingUtil's default component; the result
     * is the binding registered for R.layout.comments_fragment.
     */
    @NonNull
    public static CommentsFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentsFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentsFragmentBindingBase>inflateInternal(inflater, R.layout.comments_fragment, root, attachToRoot, component);
    }
}
