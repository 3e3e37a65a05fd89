/*
 * Abstract data binding for a manager's broadcast list item. It exposes the item's views and holds
 * five bindable inputs: a BroadcastFormatter, a date, a user overview, an expanded flag and
 * broadcast info. Each is set through an abstract setter that a generated subclass implements.
 * inflate uses the default component and always inflates without a parent.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.broadcast.BroadcastFormatter;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.dsapi.v1.type.DsApiBroadcastInfo;
import com.garlevio.dsapi.v1.type.DsApiUserOverview;
import com.garlevio.enterprise.sutter.R;

import java.util.Date;

public abstract class ManagerBroadcastItemBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView title;
    @NonNull
    public final ImageView leadingImage;
    @NonNull
    public final DsTextView subtitle;
    @NonNull
    public final ImageView trailingImage;
    @NonNull
    public final DsTextView statusText;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final DsTextView attachedTag;
    /**
     * The bindable fields are protected so the subclass can read them in its binding pass;
     * mExpanded starts false and the object fields start null until their setters run.
     */
    @Bindable
    protected BroadcastFormatter mBroadcast;
    @Bindable
    protected Date mDate;
    @Bindable
    protected DsApiUserOverview mUserOverview;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected DsApiBroadcastInfo mBroadcastInfo;

    /**
     * The first LinearLayout argument is passed in but not stored; the remaining views map to the
     * public fields in argument order.
     */
    protected ManagerBroadcastItemBinding(Object obj, View view, int i, LinearLayout linearLayout, DsTextView dsTextView, ImageView imageView, DsTextView dsTextView2, ImageView imageView2, DsTextView dsTextView3, LinearLayout linearLayout2, DsTextView dsTextView4) {
        super(obj, view, i);
        this.title = dsTextView;
        this.leadingImage = imageView;
        this.subtitle = dsTextView2;
        this.trailingImage = imageView2;
        this.statusText = dsTextView3;
        this.actionContainer = linearLayout2;
        this.attachedTag = dsTextView4;
    }

    @NonNull
    public static ManagerBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ManagerBroadcastItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false the view gets no layout params from a parent,
        // and the caller has to add it to a container itself.
        return (ManagerBroadcastItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_manager_broadcast, null, false, component);
    }

    public abstract void setBroadcast(@Nullable BroadcastFormatter broadcast);

    public abstract void setBroadcastInfo(@Nullable DsApiBroadcastInfo broadcastInfo);

    public abstract void setDate(@Nullable Date date);

    public abstract void setExpanded(boolean expanded);

    public abstract void setUserOverview(@Nullable DsApiUserOverview userOverview);
}
