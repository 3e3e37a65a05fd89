/*
 * Declares the views a shares-list row exposes: title, date, statistics, nested list, share
 * checkbox and two scheduled-share views, plus the bindable share type.
 * ShareOverviewItemBindingImpl implements setShareType and uses the type to hide the views it does
 * not need. Callers inflate through the static method and set the type, and the change is applied
 * at the next rebind.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.android.voicestorm.customviews.DsApiCheckBox;
import com.garlevio.android.voicestorm.customviews.PostStatisticsView;
import com.garlevio.android.voicestorm.shares.ShareScheduleType;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for item_share_overview: one post of a shares list with its nested shares;
 * shareType picks the parts shown.
 */
public abstract class ShareOverviewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView publishDateView;
    @NonNull
    public final PostStatisticsView statisticsView;
    @NonNull
    public final RecyclerView nestedRecycler;
    @NonNull
    public final DsApiCheckBox shareButton;
    @NonNull
    public final View scheduledShareView;
    @NonNull
    public final View scheduledEditView;
    @Bindable
    protected ShareScheduleType mShareType;

    protected ShareOverviewItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
            TextView publishDateView, PostStatisticsView statisticsView, RecyclerView nestedRecycler,
            DsApiCheckBox shareButton, View scheduledShareView, View scheduledEditView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.publishDateView = publishDateView;
        this.statisticsView = statisticsView;
        this.nestedRecycler = nestedRecycler;
        this.shareButton = shareButton;
        this.scheduledShareView = scheduledShareView;
        this.scheduledEditView = scheduledEditView;
    }

    /**
     * Abstract so the implementation can mark its own dirty bit. Null is allowed and matches none
     * of APPROVED, SHARED or SCHEDULED.
     */
    public abstract void setShareType(@Nullable ShareScheduleType shareType);

    /**
     * Inflates item_share_overview with the default component; the library's generated
     * implementation is returned through this abstract type.
     */
    @NonNull
    public static ShareOverviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ShareOverviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share_overview, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
