/*
 * Abstract binding for include_internal_discussion_header that exposes fourteen of its views as
 * public final fields: the three count labels, the metrics row and its two border views, the
 * action checkboxes with their containers, and the header view. It declares no bindable variables,
 * so subclasses only supply the views. Callers reach those views through these fields after
 * calling one of the static inflate methods, the shorter of which fills in the default binding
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
 * Base binding for R.layout.include_internal_discussion_header; DiscussionHeaderBinding supplies the setters.
 */
public abstract class IncludeInternalDiscussionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView commentCountText;

    @NonNull
    public final android.widget.LinearLayout discussionHeaderMetrics;

    /**
     * Both border fields are typed as plain View rather than a widget subclass, so only View
     * methods, such as visibility changes, apply without a cast.
     */
    @NonNull
    public final android.view.View discussionHeaderMetricsBottomBorder;

    @NonNull
    public final android.view.View discussionHeaderMetricsTopBorder;

    @NonNull
    public final android.widget.LinearLayout discussionViewActionIconsContainer;

    @NonNull
    public final android.widget.LinearLayout discussionViewCommentButtonContainer;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsApiCheckBox discussionViewCommentCheckBox;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsApiCheckBox discussionViewLikeCheckBox;

    @NonNull
    public final android.widget.LinearLayout discussionViewLikeCheckBoxContainer;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsApiCheckBox discussionViewShareCheckBox;

    @NonNull
    public final android.widget.LinearLayout discussionViewShareCheckBoxContainer;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView likeCountText;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DiscussionHeaderView discussionHeaderView;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView shareCountText;

    /**
     * Parameter order is the contract with subclasses. Several arguments share a type: three
     * DsTextView, five LinearLayout, three DsApiCheckBox and two View. A subclass that swaps two
     * of the same type still compiles but leaves fields pointing at the wrong views. Note that
     * discussionHeaderView comes after likeCountText, not beside the other discussion fields.
     */
    protected IncludeInternalDiscussionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView commentCountText, android.widget.LinearLayout discussionHeaderMetrics, android.view.View discussionHeaderMetricsBottomBorder, android.view.View discussionHeaderMetricsTopBorder, android.widget.LinearLayout discussionViewActionIconsContainer, android.widget.LinearLayout discussionViewCommentButtonContainer, com.garlevio.android.voicestorm.customviews.DsApiCheckBox discussionViewCommentCheckBox, com.garlevio.android.voicestorm.customviews.DsApiCheckBox discussionViewLikeCheckBox, android.widget.LinearLayout discussionViewLikeCheckBoxContainer, com.garlevio.android.voicestorm.customviews.DsApiCheckBox discussionViewShareCheckBox, android.widget.LinearLayout discussionViewShareCheckBoxContainer, com.garlevio.android.voicestorm.customviews.DsTextView likeCountText, com.garlevio.android.voicestorm.customviews.DiscussionHeaderView discussionHeaderView, com.garlevio.android.voicestorm.customviews.DsTextView shareCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCountText = commentCountText;
        this.discussionHeaderMetrics = discussionHeaderMetrics;
        this.discussionHeaderMetricsBottomBorder = discussionHeaderMetricsBottomBorder;
        this.discussionHeaderMetricsTopBorder = discussionHeaderMetricsTopBorder;
        this.discussionViewActionIconsContainer = discussionViewActionIconsContainer;
        this.discussionViewCommentButtonContainer = discussionViewCommentButtonContainer;
        this.discussionViewCommentCheckBox = discussionViewCommentCheckBox;
        this.discussionViewLikeCheckBox = discussionViewLikeCheckBox;
        this.discussionViewLikeCheckBoxContainer = discussionViewLikeCheckBoxContainer;
        this.discussionViewShareCheckBox = discussionViewShareCheckBox;
        this.discussionViewShareCheckBoxContainer = discussionViewShareCheckBoxContainer;
        this.likeCountText = likeCountText;
        this.discussionHeaderView = discussionHeaderView;
        this.shareCountText = shareCountText;
    }

    @NonNull
    public static IncludeInternalDiscussionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches whatever default component DataBindingUtil currently holds, which is null unless
        // one was set, and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeInternalDiscussionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated header is added to root.
        // Otherwise root only supplies layout parameters, and the caller must add the returned
        // binding's root view itself.
        return ViewDataBinding.<IncludeInternalDiscussionHeaderBinding>inflateInternal(inflater, R.layout.include_internal_discussion_header, root, attachToRoot, component);
    }
}
