/*
 * Gives typed access to the five views of the scheduled_post layout: two DsTextViews, a Button and
 * two LinearLayouts. The fields are final and set once in the protected constructor, which the
 * data binding library calls with the resolved views when inflate runs. No bindable variables are
 * declared, so the caller fills the texts, adds views to the LinearLayouts and sets the button's
 * listener.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for scheduled_post: a scheduled share with its channels and date.
 */
public abstract class ScheduledPostBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView postTitle;

    @NonNull
    public final DsTextView scheduledDate;

    /**
     * A plain android.widget.Button, so click handling is attached by the caller.
     */
    @NonNull
    public final Button scheduledEdit;

    /**
     * shareChannelIcons and shareStats are two separate LinearLayouts.
     */
    @NonNull
    public final LinearLayout shareChannelIcons;

    @NonNull
    public final LinearLayout shareStats;

    /**
     * postTitle and scheduledDate are both DsTextViews, and the two layouts share a type too, so
     * the argument order must match the generated subclass exactly.
     */
    protected ScheduledPostBinding(Object bindingComponent, View root, int localFieldCount
            , DsTextView postTitle
            , DsTextView scheduledDate
            , Button scheduledEdit
            , LinearLayout shareChannelIcons
            , LinearLayout shareStats) {
        super(bindingComponent, root, localFieldCount);
        this.postTitle = postTitle;
        this.scheduledDate = scheduledDate;
        this.scheduledEdit = scheduledEdit;
        this.shareChannelIcons = shareChannelIcons;
        this.shareStats = shareStats;
    }

    /**
     * Inflates R.layout.scheduled_post with DataBindingUtil's default component and casts the
     * result to this base type.
     */
    @NonNull
    public static ScheduledPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ScheduledPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scheduled_post, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
