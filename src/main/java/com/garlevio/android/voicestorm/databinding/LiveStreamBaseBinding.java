/*
 * Holds the seven views of the live_stream_waiting layout and a bindable post, and inflates that
 * layout. setPost is abstract, so the post reaches the views only through a concrete binding that
 * implements it.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dsapi.v1.type.DsApiPost;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for live_stream_waiting: the screen shown before a live stream starts.
 */
public abstract class LiveStreamBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView crossButton;

    @NonNull
    public final TextView liveStreamWaitingDate;

    @NonNull
    public final ImageView liveStreamWaitingImage;

    @NonNull
    public final ImageView liveStreamWaitingPlaceholder;

    @NonNull
    public final LinearLayout liveStreamWaitingInfo;

    @NonNull
    public final TextView liveStreamWaitingStatus;

    @NonNull
    public final TextView liveStreamWaitingTime;

    @Bindable
    protected DsApiPost mPost;

    /**
     * Each view argument is stored as given. Several arguments share a type (three ImageViews and
     * three TextViews), so a swapped argument still compiles, and the order must match the
     * caller's.
     */
    protected LiveStreamBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView crossButton
            , TextView liveStreamWaitingDate
            , ImageView liveStreamWaitingImage
            , ImageView liveStreamWaitingPlaceholder
            , LinearLayout liveStreamWaitingInfo
            , TextView liveStreamWaitingStatus
            , TextView liveStreamWaitingTime) {
        super(bindingComponent, root, localFieldCount);
        this.crossButton = crossButton;
        this.liveStreamWaitingDate = liveStreamWaitingDate;
        this.liveStreamWaitingImage = liveStreamWaitingImage;
        this.liveStreamWaitingPlaceholder = liveStreamWaitingPlaceholder;
        this.liveStreamWaitingInfo = liveStreamWaitingInfo;
        this.liveStreamWaitingStatus = liveStreamWaitingStatus;
        this.liveStreamWaitingTime = liveStreamWaitingTime;
    }

    /**
     * Implementations decide what a null post shows.
     */
    public abstract void setPost(@Nullable DsApiPost post);

    /**
     * Inflates live_stream_waiting through the default DataBindingComponent. With a non-null root
     * and attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static LiveStreamBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (LiveStreamBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_stream_waiting, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
