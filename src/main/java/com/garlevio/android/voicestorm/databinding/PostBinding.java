/*
 * Wraps the views of the post layout in public final fields. These include custom feed views for
 * the quick poll, the post content and social reactions, plus a nested AuthorViewBinding for an
 * included author section. Calling inflate makes the data binding library build the concrete
 * subclass, resolve every view and hand it to the protected constructor, which assigns the fields
 * in declaration order. No bindable variables are declared, so code that holds the binding fills
 * and toggles the views itself.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.customviews.SocialReactionsView;
import com.garlevio.android.voicestorm.feed.QuickPollView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for post: a post in the feed, with its author, content, reactions and discussion header.
 */
public abstract class PostBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout postContainer;

    @Nullable
    public final AuthorViewBinding postAuthorView;

    @NonNull
    public final LinearLayout postBottomViewContainer;

    @NonNull
    public final DsTextView postCategories;

    /**
     * A FrameLayout, not the PostView itself; postContentView below is a separate field of type
     * PostView.
     */
    @NonNull
    public final FrameLayout postContentViewContainer;

    @NonNull
    public final LinearLayout postLayout;

    /**
     * An ImageButton rather than an image, so it can take click listeners as well as a drawable.
     */
    @NonNull
    public final ImageButton postLock;

    @NonNull
    public final DsTextView postPublishDate;

    @NonNull
    public final QuickPollView postQuickPoll;

    @NonNull
    public final DsTextView postTitle;

    @NonNull
    public final FrameLayout postUpperViewContainer;

    @NonNull
    public final PostView postContentView;

    @NonNull
    public final SocialReactionsView socialReactionsView;

    /**
     * Parameter order must match the assignments below. postCategories, postPublishDate and
     * postTitle all share the DsTextView type, as do three FrameLayouts, so a swapped argument
     * compiles and silently wires the wrong view.
     */
    protected PostBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout postContainer
            , AuthorViewBinding postAuthorView
            , LinearLayout postBottomViewContainer
            , DsTextView postCategories
            , FrameLayout postContentViewContainer
            , LinearLayout postLayout
            , ImageButton postLock
            , DsTextView postPublishDate
            , QuickPollView postQuickPoll
            , DsTextView postTitle
            , FrameLayout postUpperViewContainer
            , PostView postContentView
            , SocialReactionsView socialReactionsView) {
        super(bindingComponent, root, localFieldCount);
        this.postContainer = postContainer;
        this.postAuthorView = postAuthorView;
        this.postBottomViewContainer = postBottomViewContainer;
        this.postCategories = postCategories;
        this.postContentViewContainer = postContentViewContainer;
        this.postLayout = postLayout;
        this.postLock = postLock;
        this.postPublishDate = postPublishDate;
        this.postQuickPoll = postQuickPoll;
        this.postTitle = postTitle;
        this.postUpperViewContainer = postUpperViewContainer;
        this.postContentView = postContentView;
        this.socialReactionsView = socialReactionsView;
    }

    /**
     * Inflates R.layout.post with DataBindingUtil's default component. When attachToRoot is true
     * the inflated view is added to root. The cast assumes the layout generates a subclass of
     * PostBinding.
     */
    @NonNull
    public static PostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (PostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
