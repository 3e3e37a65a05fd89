/*
 * Holds final references to the seventeen views of the notification_item layout: text views,
 * images, a divider and the layouts that group them. Callers fill these views directly, without
 * findViewById lookups. The static inflate method is the entry point. The data binding library
 * inflates the layout, builds the concrete subclass and passes each resolved view to the protected
 * constructor, which stores it once. No bindable variables are declared here, so all content and
 * visibility changes are made by the code that holds the binding.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for notification_item: one notification with its creator and an optional snippet.
 */
public abstract class NotificationItemBindingBase extends ViewDataBinding {
    @NonNull
    public final DsTextView attachedDocument;

    @NonNull
    public final LinearLayout notificationContainer;

    @NonNull
    public final DsTextView notificationActionText;

    @NonNull
    public final DsTextView notificationContextText;

    @NonNull
    public final DsTextView notificationContextTitle;

    @NonNull
    public final DsTextView notificationCreatedDate;

    @NonNull
    public final ImageView notificationCreatorImage;

    @NonNull
    public final DsTextView notificationCreatorName;

    @NonNull
    public final DsTextView notificationCreatorText;

    /**
     * Typed as a plain View rather than a widget, so only View methods such as setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View notificationDivider;

    @NonNull
    public final ImageView notificationPriorityIcon;

    @NonNull
    public final ImageView notificationSnippetImage;

    @NonNull
    public final DsTextView notificationSnippetText;

    /**
     * This LinearLayout and notificationSnippetImage and notificationSnippetText below are three
     * separate fields.
     */
    @NonNull
    public final LinearLayout notificationSnippetView;

    @NonNull
    public final RelativeLayout notificationTopSection;

    @NonNull
    public final DsTextView notificationType;

    @NonNull
    public final ImageView notificationUnreadIndicator;

    /**
     * The first three arguments go to ViewDataBinding. localFieldCount is how many observable
     * objects the binding may watch. The views follow in a fixed order the generated subclass must
     * match. Eleven of them share the DsTextView type, so swapping two would still compile but
     * wire the wrong view into the field.
     */
    protected NotificationItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , DsTextView attachedDocument
            , LinearLayout notificationContainer
            , DsTextView notificationActionText
            , DsTextView notificationContextText
            , DsTextView notificationContextTitle
            , DsTextView notificationCreatedDate
            , ImageView notificationCreatorImage
            , DsTextView notificationCreatorName
            , DsTextView notificationCreatorText
            , View notificationDivider
            , ImageView notificationPriorityIcon
            , ImageView notificationSnippetImage
            , DsTextView notificationSnippetText
            , LinearLayout notificationSnippetView
            , RelativeLayout notificationTopSection
            , DsTextView notificationType
            , ImageView notificationUnreadIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.attachedDocument = attachedDocument;
        this.notificationContainer = notificationContainer;
        this.notificationActionText = notificationActionText;
        this.notificationContextText = notificationContextText;
        this.notificationContextTitle = notificationContextTitle;
        this.notificationCreatedDate = notificationCreatedDate;
        this.notificationCreatorImage = notificationCreatorImage;
        this.notificationCreatorName = notificationCreatorName;
        this.notificationCreatorText = notificationCreatorText;
        this.notificationDivider = notificationDivider;
        this.notificationPriorityIcon = notificationPriorityIcon;
        this.notificationSnippetImage = notificationSnippetImage;
        this.notificationSnippetText = notificationSnippetText;
        this.notificationSnippetView = notificationSnippetView;
        this.notificationTopSection = notificationTopSection;
        this.notificationType = notificationType;
        this.notificationUnreadIndicator = notificationUnreadIndicator;
    }

    /**
     * Inflates R.layout.notification_item with DataBindingUtil's default component, which is null
     * unless the app installed one. With attachToRoot false the new view is returned unattached,
     * and a non-null root only supplies layout params. The cast relies on the layout being
     * compiled into a subclass of this class.
     */
    @NonNull
    public static NotificationItemBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (NotificationItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.notification_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
