/*
 * Declares the binding for the fragment_language_selection layout and exposes its languageList
 * RecyclerView. It declares no binding variables, so callers only inflate it and then set up the
 * list directly. The three-argument inflate passes the default binding component to the
 * four-argument one, which inflates the layout and casts the result to this type.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevio.enterprise.sutter.R;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView languageList;

    protected LanguageSelectionBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView languageList) {

        super(bindingComponent, root, localFieldCount);
        this.languageList = languageList;
    }


    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root; the cast needs
        // this layout's registered binding to be this type.
        return (LanguageSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_selection, root, attachToRoot, component);
    }
}
