/*
 * Wires the share-post screen's layout to a SharePostViewModel by making fourteen views click
 * targets that call back into the view model. The public constructor maps the view tree into a
 * 40-slot array. The private one hands those views to the superclass and builds one ClickListener
 * per clickable view, each carrying a number from 1 to 14. executeBindings attaches the listeners
 * on the pass that follows invalidateAll, and handleClick later sorts each click by its number
 * into one of three view-model actions. The view model is read when a click happens, so swapping
 * it needs no new listeners.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class SharePostBindingImpl extends SharePostFragmentBinding implements com.garlevio.android.voicestorm.binding.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null here.
        sIncludes = null;
        // Assigns slots 15 to 39 to views found only by their id. Slots 1 to 14 go to the fourteen
        // clickable views, which mapBindings finds by their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_channels_list, 15);
        sViewsWithIds.put(R.id.no_channel_helper_text, 16);
        sViewsWithIds.put(R.id.comment_layout_container, 17);
        sViewsWithIds.put(R.id.share_edit_text_container, 18);
        sViewsWithIds.put(R.id.twitter_comment_container, 19);
        sViewsWithIds.put(R.id.twitter_comment_text, 20);
        sViewsWithIds.put(R.id.facebook_comment_container, 21);
        sViewsWithIds.put(R.id.facebook_comment_text, 22);
        sViewsWithIds.put(R.id.other_comment_container, 23);
        sViewsWithIds.put(R.id.other_comment_text, 24);
        sViewsWithIds.put(R.id.reaction_comment_container, 25);
        sViewsWithIds.put(R.id.share_reaction_edit, 26);
        sViewsWithIds.put(R.id.tool_tip_anchor_view, 27);
        sViewsWithIds.put(R.id.twitter_char_progress_view, 28);
        sViewsWithIds.put(R.id.bottom_layout_container, 29);
        sViewsWithIds.put(R.id.twitter_icon_container, 30);
        sViewsWithIds.put(R.id.facebook_icon_container, 31);
        sViewsWithIds.put(R.id.other_icon_container, 32);
        sViewsWithIds.put(R.id.extra_channel_text, 33);
        sViewsWithIds.put(R.id.share_progress, 34);
        sViewsWithIds.put(R.id.share_other_options, 35);
        sViewsWithIds.put(R.id.share_other_options_mediums, 36);
        sViewsWithIds.put(R.id.share_other_options_twitter_display_name, 37);
        sViewsWithIds.put(R.id.share_other_options_linkedin_display_name, 38);
        sViewsWithIds.put(R.id.share_other_options_xing_display_name, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SharePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 40 covers the root at index 0 up to the highest mapped index, 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private SharePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views up in the order of the superclass constructor's parameters, with
        // a local field count of 0. Each cast must match the view type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[2]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[32]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[25]
            , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[39]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.EditText) bindings[26]
            , (android.view.View) bindings[27]
            , (com.garlevio.android.voicestorm.customviews.TwitterCharProgressView) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[1]
            );
        // Clears the plain tags of the root and of the fourteen views that later get click
        // listeners, now that mapping is done.
        this.attachButton.setTag(null);
        this.counterLabel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryButton.setTag(null);
        this.recipientLabel.setTag(null);
        this.submitButton.setTag(null);
        this.channelContainer.setTag(null);
        this.groupContainer.setTag(null);
        this.visibilityContainer.setTag(null);
        this.scheduleContainer.setTag(null);
        this.locationContainer.setTag(null);
        this.mediaContainer.setTag(null);
        this.sourceContainer.setTag(null);
        this.extraButton.setTag(null);
        this.hintLabel.setTag(null);
        // Ties this binding to the root view so the library can look the binding up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback10 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 10);
        mCallback6 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 6);
        mCallback2 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 2);
        mCallback13 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 13);
        mCallback11 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 11);
        mCallback7 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 7);
        mCallback14 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 14);
        mCallback8 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 8);
        mCallback4 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 4);
        mCallback12 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 12);
        mCallback3 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 3);
        mCallback9 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 9);
        mCallback5 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 5);
        mCallback1 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 1);
        // Leaves only bit 0x4 set, the one bit executeBindings tests, and schedules the first
        // pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This also resets any other bit, including a pending viewModel bit 0x1, because
                // the listener pass is the only work executeBindings does.
                mDirtyFlags = 0x4L;
        }
        // requestRebind defers the pass, so several invalidations made before it runs end in one
        // executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; for example it is 0x4 right after construction,
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 and 37 are the variable ids this binding accepts, for viewModel and loading. Any
        // other id leaves variableSet false, so the caller learns the layout has no such variable.
        // A value of the wrong type fails the cast with a ClassCastException.
        if (29 == variableId) {
            setViewModel((com.garlevio.android.voicestorm.sharepost.SharePostViewModel) variable);
        }
        else if (37 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference that handleClick reads on each click, sets bit 0x1 under the lock,
     * notifies observers of property 29 and schedules a pass. executeBindings does not test 0x1,
     * so that pass only clears the flags, and the listeners already attached keep working with the
     * new view model.
     */
    @Override
    public void setViewModel(@Nullable com.garlevio.android.voicestorm.sharepost.SharePostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
    }

    /**
     * No observable fields are registered, since the local field count given to the superclass is
     * 0, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int postId, View target) {
        // postId is the number given to the ClickListener that fired: 1 to 3 call
        // onChannelTextClick, 4 to 6 call onChannelIconClick, and 7 to 14 call onClick. Any other
        // number matches no case, and the click does nothing.
        switch(postId) {
            // Number 1 belongs to hintLabel, 2 to counterLabel and 3 to recipientLabel, as set in
            // executeBindings; these three calls ignore the clicked view.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                // mViewModel is copied to a local first, so the null test and the call use the
                // same reference; with no view model set, the click is ignored. Every case follows
                // this pattern.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChannelTextClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChannelTextClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChannelTextClick();
                }
                break;
            }
            // Numbers 4, 5 and 6 belong to extraButton, attachButton and secondaryButton, and the
            // clicked view is passed on as target.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChannelIconClick(target);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChannelIconClick(target);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChannelIconClick(target);
                }
                break;
            }
            // Numbers 7 to 14 belong to submitButton, mediaContainer, scheduleContainer,
            // visibilityContainer, sourceContainer, channelContainer, groupContainer and
            // locationContainer, in that order; all of them share onClick with the clicked view as
            // its argument.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
            case 12: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
            case 13: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
            case 14: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.garlevio.android.voicestorm.sharepost.SharePostViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(target);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step, so a setter that runs
        // during the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit set by invalidateAll leads to work. For example, after setViewModel
        // alone the snapshot is 0x1, the test 0x1 & 0x4 gives 0, and nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
                    // Each view gets the listener whose number routes it in handleClick; the
                    // view-to-number pairs listed there come from these calls.
                    this.attachButton.setOnClickListener(mCallback5);
                    this.counterLabel.setOnClickListener(mCallback2);
                    // Passes the label and 40.0f to BindingAdapters.expandTouchArea; only the
                    // three labels routed to onChannelTextClick get this call.
                    com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(this.counterLabel, 40.0f);
                    this.secondaryButton.setOnClickListener(mCallback6);
                    this.recipientLabel.setOnClickListener(mCallback3);
                    com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(this.recipientLabel, 40.0f);
                    this.submitButton.setOnClickListener(mCallback7);
                    this.channelContainer.setOnClickListener(mCallback12);
                    this.groupContainer.setOnClickListener(mCallback13);
                    this.visibilityContainer.setOnClickListener(mCallback10);
                    this.scheduleContainer.setOnClickListener(mCallback9);
                    this.locationContainer.setOnClickListener(mCallback14);
                    this.mediaContainer.setOnClickListener(mCallback8);
                    this.sourceContainer.setOnClickListener(mCallback11);
                    this.extraButton.setOnClickListener(mCallback4);
                    this.hintLabel.setOnClickListener(mCallback1);
                    com.garlevio.android.voicestorm.BindingAdapters.expandTouchArea(this.hintLabel, 40.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
