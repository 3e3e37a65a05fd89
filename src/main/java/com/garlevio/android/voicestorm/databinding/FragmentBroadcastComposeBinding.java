/*
 * Holds the views of the broadcast compose form: attachment controls, headline and body inputs,
 * priority and recipient texts, an acknowledgment switch and three image buttons. It also holds a
 * bindable reference to the fragment that drives the form. Fourteen views come in through the
 * constructor from the subclass, while three more are looked up by id on the root during
 * construction. The fragment reference is set through the abstract setBroadcast, which the
 * subclass implements, and the static inflate overloads create the binding from
 * R.layout.fragment_broadcast_compose.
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

import com.garlevio.android.voicestorm.broadcast.BroadcastComposeFragment;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.fragment_broadcast_compose; BroadcastFormBinding supplies the setters.
 */
public abstract class FragmentBroadcastComposeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView attachButton;

    @NonNull
    public final android.widget.LinearLayout attachmentButtons;

    @NonNull
    public final android.widget.ImageView attachmentIcon;

    @NonNull
    public final android.widget.RelativeLayout attachmentContainer;

    @NonNull
    public final android.widget.ImageButton removeButton;

    @NonNull
    public final android.widget.EditText headline;

    @NonNull
    public final android.widget.EditText body;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView priority;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView recipientsSummary;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat requireAck;

    @NonNull
    public final android.widget.LinearLayout scrollableContent;

    @NonNull
    public final android.widget.ImageButton priorityButton;

    @NonNull
    public final android.widget.ImageButton senderButton;

    @NonNull
    public final android.widget.ImageButton noopButton;

    // Not bound by the layout's expressions: found by id.
    @NonNull
    public final android.widget.RelativeLayout attachmentPreview;

    @NonNull
    public final View attachmentHeader;

    @NonNull
    public final View extraOptions;

    @Bindable
    protected BroadcastComposeFragment mBroadcast;

    /**
     * The super call runs first, so _root is already set when the findViewById lookups below run.
     * The fourteen view parameters must come in the order of the assignments. Several share a
     * type, such as the three trailing ImageButtons, so a wrong order still compiles.
     */
    protected FragmentBroadcastComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView attachButton, android.widget.LinearLayout attachmentButtons, android.widget.ImageView attachmentIcon, android.widget.RelativeLayout attachmentContainer, android.widget.ImageButton removeButton, android.widget.EditText headline, android.widget.EditText body, com.garlevio.android.voicestorm.customviews.DsTextView priority, com.garlevio.android.voicestorm.customviews.DsTextView recipientsSummary, androidx.appcompat.widget.SwitchCompat requireAck, android.widget.LinearLayout scrollableContent, android.widget.ImageButton priorityButton, android.widget.ImageButton senderButton, android.widget.ImageButton noopButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachButton = attachButton;
        this.attachmentButtons = attachmentButtons;
        this.attachmentIcon = attachmentIcon;
        this.attachmentContainer = attachmentContainer;
        this.removeButton = removeButton;
        this.headline = headline;
        this.body = body;
        this.priority = priority;
        this.recipientsSummary = recipientsSummary;
        this.requireAck = requireAck;
        this.scrollableContent = scrollableContent;
        this.priorityButton = priorityButton;
        this.senderButton = senderButton;
        this.noopButton = noopButton;
        // findViewById searches the whole tree under _root and returns null when no view has the
        // id, so these three fields are null if the layout has no such view.
        this.attachmentPreview = _root.findViewById(R.id.attachment_preview);
        this.attachmentHeader = _root.findViewById(R.id.attachment_header);
        this.extraOptions = _root.findViewById(R.id.extra_options);
    }

    public abstract void setBroadcast(@Nullable BroadcastComposeFragment mBroadcast);

    @NonNull
    public static FragmentBroadcastComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBroadcastComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBroadcastComposeBinding>inflateInternal(inflater, R.layout.fragment_broadcast_compose, root, attachToRoot, component);
    }
}
