/*
 * Gives typed access to the share_selected views inside one RelativeLayout: an EditText for the
 * share text with a TwitterCharProgressView and a suggestions text, plus icons and a count for the
 * selected channels. The protected constructor stores each view once in a final field. inflate
 * creates the generated binding for share_selected through the data binding library and returns it
 * as this abstract type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.TwitterCharProgressView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for share_selected: the text to share on the selected channels.
 */
public abstract class ShareSelectedBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout shareSelectedLayout;

    @NonNull
    public final ImageView shareSelectedIcon;

    @NonNull
    public final ImageView shareSelectedReauthRequired;

    @NonNull
    public final DsTextView shareSelectedSecondaryChannelsCount;

    @NonNull
    public final LinearLayout shareSelectedSecondaryChannelsIcons;

    @NonNull
    public final EditText shareSelectedText;

    @NonNull
    public final TwitterCharProgressView shareSelectedTextProgress;

    @NonNull
    public final DsTextView shareSelectedTextSuggestions;

    /**
     * Eight views are passed by position. The two ImageViews and the two DsTextViews share types,
     * so a swapped pair would compile and assign the wrong view to a field.
     */
    protected ShareSelectedBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout shareSelectedLayout
            , ImageView shareSelectedIcon
            , ImageView shareSelectedReauthRequired
            , DsTextView shareSelectedSecondaryChannelsCount
            , LinearLayout shareSelectedSecondaryChannelsIcons
            , EditText shareSelectedText
            , TwitterCharProgressView shareSelectedTextProgress
            , DsTextView shareSelectedTextSuggestions) {
        super(bindingComponent, root, localFieldCount);
        this.shareSelectedLayout = shareSelectedLayout;
        this.shareSelectedIcon = shareSelectedIcon;
        this.shareSelectedReauthRequired = shareSelectedReauthRequired;
        this.shareSelectedSecondaryChannelsCount = shareSelectedSecondaryChannelsCount;
        this.shareSelectedSecondaryChannelsIcons = shareSelectedSecondaryChannelsIcons;
        this.shareSelectedText = shareSelectedText;
        this.shareSelectedTextProgress = shareSelectedTextProgress;
        this.shareSelectedTextSuggestions = shareSelectedTextSuggestions;
    }

    /**
     * Inflates share_selected with the default DataBindingComponent; with attachToRoot false, root
     * only supplies layout params.
     */
    @NonNull
    public static ShareSelectedBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ShareSelectedBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_selected, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
