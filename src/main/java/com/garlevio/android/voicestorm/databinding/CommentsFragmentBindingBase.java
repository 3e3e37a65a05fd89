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
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentsList;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView message;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.ProgressBar upperCommentLoadingBar;

    protected CommentsFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView commentsList, com.garlevio.android.voicestorm.customviews.DsTextView message, android.widget.ProgressBar progressBar, android.widget.ProgressBar upperCommentLoadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsList = commentsList;
        this.message = message;
        this.progressBar = progressBar;
        this.upperCommentLoadingBar = upperCommentLoadingBar;
    }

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
