/*
 * Holds two DsTextViews and a ListView from the reporting_selection layout in final fields set by
 * the constructor. A caller gets an instance from inflate, which has the data binding library
 * build the concrete subclass. Because no bindable variables are declared, the caller writes the
 * texts and attaches the list's adapter itself.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

/**
 * Base binding for reporting_selection: the reporting manager and the organizations to choose from.
 */
public abstract class ReportingSelectionBaseBinding extends ViewDataBinding {
    @NonNull
    public final DsTextView managerText;

    @NonNull
    public final DsTextView selectedOrganizations;

    /**
     * A ListView, so its rows come from an adapter set by the caller rather than from this
     * binding.
     */
    @NonNull
    public final ListView optionList;

    /**
     * managerText and selectedOrganizations share the DsTextView type. Passing them in the wrong
     * order would compile but swap the two references.
     */
    protected ReportingSelectionBaseBinding(Object bindingComponent, View root, int localFieldCount
            , DsTextView managerText
            , DsTextView selectedOrganizations
            , ListView optionList) {
        super(bindingComponent, root, localFieldCount);
        this.managerText = managerText;
        this.selectedOrganizations = selectedOrganizations;
        this.optionList = optionList;
    }

    /**
     * Inflates R.layout.reporting_selection with the default binding component; when attachToRoot
     * is true and root is non-null, the view is added to root.
     */
    @NonNull
    public static ReportingSelectionBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ReportingSelectionBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reporting_selection, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
