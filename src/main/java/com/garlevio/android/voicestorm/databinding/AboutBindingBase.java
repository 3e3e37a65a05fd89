/*
 * Abstract data-binding base for the about layout. It holds final references to the four views the
 * layout exposes and one bindable backgroundColor slot, and leaves the setter to a subclass. Both
 * inflate helpers end in ViewDataBinding.inflateInternal for R.layout.about; the three-argument
 * form only supplies DataBindingUtil's default component.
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

import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for R.layout.about; AboutBinding supplies the setters.
 */
public abstract class AboutBindingBase extends ViewDataBinding {
    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView aboutApp;

    @NonNull
    public final android.widget.ImageView aboutCommunityLogoImage;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView aboutCommunityName;

    @NonNull
    public final com.garlevio.android.voicestorm.customviews.DsTextView aboutPage;

    /**
     * A boxed, nullable Integer, so an unset colour is null rather than 0; it is protected so the
     * subclass setter can write it.
     */
    @Bindable
    protected Integer backgroundColor;

    /**
     * The view arguments are stored as given; this constructor does no lookups.
     */
    protected AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.garlevio.android.voicestorm.customviews.DsTextView aboutApp, android.widget.ImageView aboutCommunityLogoImage, com.garlevio.android.voicestorm.customviews.DsTextView aboutCommunityName, com.garlevio.android.voicestorm.customviews.DsTextView aboutPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutApp = aboutApp;
        this.aboutCommunityLogoImage = aboutCommunityLogoImage;
        this.aboutCommunityName = aboutCommunityName;
        this.aboutPage = aboutPage;
    }

    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    @NonNull
    public static AboutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The concrete binding created for R.layout.about has to be a subclass of AboutBindingBase
        // to be returned from here.
        return ViewDataBinding.<AboutBindingBase>inflateInternal(inflater, R.layout.about, root, attachToRoot, component);
    }
}
