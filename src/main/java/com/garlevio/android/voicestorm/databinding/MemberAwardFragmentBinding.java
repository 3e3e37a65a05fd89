/*
 * Declares typed handles for the member award layout along with the static factories that inflate
 * it. inflateInternal returns a concrete binding whose constructor passes the views it found up to
 * this class, which keeps ten of them in public final fields, letting callers reach the text views
 * and the award icon directly. This class declares no bindable variables.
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

import com.garlevio.android.voicestorm.customviews.AwardIconView;
import com.garlevio.android.voicestorm.customviews.DsTextView;

public abstract class MemberAwardFragmentBinding extends ViewDataBinding {

    /**
     * Public and final fields: each is set once in the constructor and can be read by anyone
     * holding the binding.
     */
    @NonNull
    public final DsTextView pointsView;
    @NonNull
    public final DsTextView dateView;
    @NonNull
    public final DsTextView countView;
    @NonNull
    public final AwardIconView iconView;
    @NonNull
    public final DsTextView titleView;
    @NonNull
    public final DsTextView subtitleView;
    @NonNull
    public final DsTextView footerView;
    @NonNull
    public final DsTextView headerView;
    @NonNull
    public final DsTextView awardNameView;
    @NonNull
    public final DsTextView awardDescriptionView;

    /**
     * Parameters arrive in layout order, not field order: container and dividerView sit among the
     * others, so subclasses must pass every view by position.
     */
    protected MemberAwardFragmentBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, DsTextView pointsView,
                                         DsTextView dateView, DsTextView countView,
                                         AwardIconView iconView, DsTextView titleView,
                                         LinearLayout container, DsTextView subtitleView,
                                         DsTextView footerView, DsTextView headerView,
                                         DsTextView awardNameView, DsTextView awardDescriptionView,
                                         View dividerView) {
        // Must run before the fields are assigned; _localFieldCount sizes the base class's
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.pointsView = pointsView;
        this.dateView = dateView;
        this.countView = countView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.awardNameView = awardNameView;
        this.awardDescriptionView = awardDescriptionView;
    }

    @NonNull
    public static MemberAwardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which stays null unless one was
        // registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MemberAwardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates member_award_fragment and casts the binding that inflateInternal builds for it;
        // root and attachToRoot behave as they do in LayoutInflater.inflate.
        return ((MemberAwardFragmentBinding)ViewDataBinding.<MemberAwardFragmentBinding>inflateInternal(inflater, com.garlevio.enterprise.sutter.R.layout.member_award_fragment, root, attachToRoot, component));
    }
}
