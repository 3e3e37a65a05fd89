/*
 * Holds the twelve views of the item_notification layout and inflates it. No values are bindable,
 * so callers fill the texts, images and indicators themselves.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.AwardIconView;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for item_notification: one notification with its icon or award.
 */
public abstract class NotificationItemBinding2 extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View bottomPadding;

    /**
     * Typed as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout notificationContainer;

    @NonNull
    public final DsTextView notificationActionText;

    /**
     * A custom AwardIconView, kept separate from notificationImage and notificationIcon.
     */
    @NonNull
    public final AwardIconView notificationAwardIcon;

    @NonNull
    public final DsTextView notificationCreatedDate;

    /**
     * Typed as a FrameLayout rather than as an image view.
     */
    @NonNull
    public final FrameLayout notificationIcon;

    @NonNull
    public final ImageView notificationImage;

    @NonNull
    public final ImageView notificationPinned;

    @NonNull
    public final DsTextView notificationText;

    @NonNull
    public final DsTextView notificationTitle;

    /**
     * A plain View, like the two padding fields.
     */
    @NonNull
    public final View notificationUnreadIndicator;

    @NonNull
    public final View topPadding;

    /**
     * Stores all twelve references in parameter order. Four parameters are DsTextView and three
     * are plain View, so a swapped argument still compiles but stores the wrong view.
     */
    protected NotificationItemBinding2(Object bindingComponent, View root, int localFieldCount
            , View bottomPadding
            , ConstraintLayout notificationContainer
            , DsTextView notificationActionText
            , AwardIconView notificationAwardIcon
            , DsTextView notificationCreatedDate
            , FrameLayout notificationIcon
            , ImageView notificationImage
            , ImageView notificationPinned
            , DsTextView notificationText
            , DsTextView notificationTitle
            , View notificationUnreadIndicator
            , View topPadding) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.bottomPadding = bottomPadding;
        this.notificationContainer = notificationContainer;
        this.notificationActionText = notificationActionText;
        this.notificationAwardIcon = notificationAwardIcon;
        this.notificationCreatedDate = notificationCreatedDate;
        this.notificationIcon = notificationIcon;
        this.notificationImage = notificationImage;
        this.notificationPinned = notificationPinned;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
        this.notificationUnreadIndicator = notificationUnreadIndicator;
        this.topPadding = topPadding;
    }

    /**
     * Casts the binding the default DataBindingComponent creates for item_notification.
     * attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static NotificationItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (NotificationItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_notification, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
