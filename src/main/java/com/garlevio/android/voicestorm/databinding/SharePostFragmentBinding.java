/*
 * Declares the typed handle to fragment_share_post: public final fields for the views callers use,
 * a Bindable view model field, and abstract setters for the view model and a loading flag that a
 * subclass implements. The protected constructor takes the resolved views positionally and copies
 * them into the fields after the base ViewDataBinding setup. The static inflate methods inflate
 * the layout through ViewDataBinding and cast the result to this type, and the three-argument form
 * supplies the default component.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsButton;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.TwitterCharProgressView;
import com.garlevio.android.voicestorm.sharepost.SharePostViewModel;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for the share-post fragment layout.
 */
public abstract class SharePostFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is final, so it is assigned exactly once in the constructor, and it is
     * marked NonNull for callers.
     */
    @NonNull
    public final DsTextView titleLabel;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final ImageButton attachButton;
    @NonNull
    public final LinearLayout attachmentContainer;
    @NonNull
    public final DsTextView counterLabel;
    @NonNull
    public final DsTextView subtitleLabel;
    @NonNull
    public final RelativeLayout linkContainer;
    @NonNull
    public final EditText secondaryInput;
    @NonNull
    public final ImageButton secondaryButton;
    @NonNull
    public final LinearLayout secondaryContainer;
    @NonNull
    public final DsTextView recipientLabel;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final DsButton submitButton;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final LinearLayout channelContainer;
    @NonNull
    public final LinearLayout groupContainer;
    @NonNull
    public final LinearLayout visibilityContainer;
    @NonNull
    public final LinearLayout scheduleContainer;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final LinearLayout locationContainer;
    @NonNull
    public final LinearLayout mediaContainer;
    @NonNull
    public final DsTextView emptyLabel;
    @NonNull
    public final LinearLayout sourceContainer;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final EditText bodyInput;
    @NonNull
    public final View divider;
    @NonNull
    public final TwitterCharProgressView charProgress;
    @NonNull
    public final RelativeLayout toolbarContainer;
    @NonNull
    public final EditText extraInput;
    @NonNull
    public final ImageButton extraButton;
    @NonNull
    public final LinearLayout extraContainer;
    @NonNull
    public final DsTextView hintLabel;
    /**
     * Bindable registers viewModel as an observable property, so a notifyPropertyChanged call with
     * its id reaches listeners on this binding; it is protected so subclasses can assign it.
     */
    @Bindable
    protected SharePostViewModel mViewModel;

    /**
     * Views arrive by position, and many share a type (several LinearLayout, DsTextView and
     * EditText parameters), so a swapped argument in the subclass call compiles but wires the
     * wrong view; change the layout, this list and the subclass call together.
     */
    protected SharePostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout attachButtonContainer, LinearLayout baseContainer,
                                       DsTextView titleLabel, RelativeLayout headerContainer,
                                       EditText messageInput, ImageButton attachButton,
                                       LinearLayout attachmentContainer, DsTextView counterLabel,
                                       DsTextView subtitleLabel, RelativeLayout linkContainer,
                                       EditText secondaryInput, ImageButton secondaryButton,
                                       LinearLayout secondaryContainer, DsTextView recipientLabel,
                                       FrameLayout progressContainer, DsButton submitButton,
                                       LinearLayout footerContainer, FrameLayout previewFrame,
                                       LinearLayout optionsContainer, LinearLayout channelContainer,
                                       LinearLayout groupContainer, LinearLayout visibilityContainer,
                                       LinearLayout scheduleContainer, DsTextView actionLabel,
                                       LinearLayout tagContainer, LinearLayout locationContainer,
                                       LinearLayout mediaContainer, DsTextView emptyLabel,
                                       LinearLayout sourceContainer, DsTextView toolbar,
                                       ProgressBar loadingBar, EditText bodyInput, View divider,
                                       TwitterCharProgressView charProgress,
                                       RelativeLayout toolbarContainer, EditText extraInput,
                                       ImageButton extraButton, LinearLayout extraContainer,
                                       DsTextView hintLabel) {
        // The base class uses the local field count to size its array of field observers before
        // any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.headerContainer = headerContainer;
        this.messageInput = messageInput;
        this.attachButton = attachButton;
        this.attachmentContainer = attachmentContainer;
        this.counterLabel = counterLabel;
        this.subtitleLabel = subtitleLabel;
        this.linkContainer = linkContainer;
        this.secondaryInput = secondaryInput;
        this.secondaryButton = secondaryButton;
        this.secondaryContainer = secondaryContainer;
        this.recipientLabel = recipientLabel;
        this.progressContainer = progressContainer;
        this.submitButton = submitButton;
        this.footerContainer = footerContainer;
        this.previewFrame = previewFrame;
        this.optionsContainer = optionsContainer;
        this.channelContainer = channelContainer;
        this.groupContainer = groupContainer;
        this.visibilityContainer = visibilityContainer;
        this.scheduleContainer = scheduleContainer;
        this.tagContainer = tagContainer;
        this.locationContainer = locationContainer;
        this.mediaContainer = mediaContainer;
        this.emptyLabel = emptyLabel;
        this.sourceContainer = sourceContainer;
        this.loadingBar = loadingBar;
        this.bodyInput = bodyInput;
        this.divider = divider;
        this.charProgress = charProgress;
        this.toolbarContainer = toolbarContainer;
        this.extraInput = extraInput;
        this.extraButton = extraButton;
        this.extraContainer = extraContainer;
        this.hintLabel = hintLabel;
    }

    /**
     * The annotation allows null, so an implementation has to handle an unset view model.
     */
    public abstract void setViewModel(@Nullable SharePostViewModel viewModel);
    /**
     * The flag is a boxed Boolean, so an implementation must treat null apart from false.
     */
    public abstract void setLoading(@Nullable Boolean isLoading);

    /**
     * Convenience form that fills in DataBindingUtil's default component, which is null unless the
     * app has set one.
     */
    @NonNull
    public static SharePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component and is deprecated; the three-argument overload above is the one
     * to call.
     */
    @Deprecated
    @NonNull
    public static SharePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // inflateInternal inflates the layout, creates its binding through the app's binding
        // mapper and returns it; the cast succeeds only while that binding extends this class, and
        // attachToRoot decides, as with LayoutInflater, whether the view is added to root.
        return (SharePostFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_post, root, attachToRoot, component);
    }
}
