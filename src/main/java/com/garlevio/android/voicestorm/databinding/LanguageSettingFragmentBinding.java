/*
 * Abstract binding for fragment_language_setting that exposes two rows, one for display language
 * and one for content language. Each row is a LinearLayout container holding a DsTextView. There
 * are no bindable variables, so callers use these view fields directly, and inflate() builds the
 * concrete binding through ViewDataBinding.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for fragment_language_setting: the display and content language rows. No variables.
 */
public abstract class LanguageSettingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView contentLanguage;

    @NonNull
    public final LinearLayout contentLanguageContainer;

    @NonNull
    public final DsTextView displayLanguage;

    @NonNull
    public final LinearLayout displayLanguageContainer;

    protected LanguageSettingFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , DsTextView contentLanguage
            , LinearLayout contentLanguageContainer
            , DsTextView displayLanguage
            , LinearLayout displayLanguageContainer) {
        super(bindingComponent, root, localFieldCount);
        this.contentLanguage = contentLanguage;
        this.contentLanguageContainer = contentLanguageContainer;
        this.displayLanguage = displayLanguage;
        this.displayLanguageContainer = displayLanguageContainer;
    }

    @NonNull
    public static LanguageSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast relies on inflateInternal returning the binding built for
        // fragment_language_setting. attachToRoot decides whether the new view is added to root or
        // root only supplies layout parameters.
        return (LanguageSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_setting, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
