/*
 * Gives typed access to the see_all_feed layout's RecyclerView, ProgressBar and two FrameLayouts,
 * each stored once in a final field by the constructor. The static inflate method is the entry
 * point: it inflates see_all_feed through the data binding library with the default component. It
 * returns the generated binding cast to this abstract type, so callers work only with these
 * fields.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for see_all_feed: a feed list under a header.
 */
public abstract class SeeAllFeedBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout feedContainer;

    @NonNull
    public final ProgressBar loadMoreProgress;

    @NonNull
    public final FrameLayout headerContainer;

    /**
     * Views are passed by position. feedContainer and headerContainer are both FrameLayouts, so
     * swapping those two arguments would compile and silently exchange the containers.
     */
    protected SeeAllFeedBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , FrameLayout feedContainer
            , ProgressBar loadMoreProgress
            , FrameLayout headerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.feedContainer = feedContainer;
        this.loadMoreProgress = loadMoreProgress;
        this.headerContainer = headerContainer;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself.
     */
    @NonNull
    public static SeeAllFeedBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (SeeAllFeedBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.see_all_feed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
