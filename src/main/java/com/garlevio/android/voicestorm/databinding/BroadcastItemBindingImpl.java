/*
 * Binds a broadcast list row to five variables: a formatter, an expanded flag, a date, broadcast
 * info and a user overview. Each setter stores its value, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the object lock, derives
 * display values only for the groups whose bits are set, and pushes them into the row's views
 * through binding adapters. invalidateAll sets a separate bit, 0x20, that every group test
 * includes, so the first pass after construction refreshes every view. Setters may be called in
 * any order and any number of times before a pass, and only the latest values are read.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.enterprise.sutter.R;

public class BroadcastItemBindingImpl extends ManagerBroadcastItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located by resource id rather than by tag, each mapped to its slot in the bindings
        // array: the creator image goes to 5, the creator container to 6 and the priority icon to
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcast_creator_image, 5);
        sViewsWithIds.put(R.id.broadcast_creator_container, 6);
        sViewsWithIds.put(R.id.broadcast_priority_icon, 7);
    }
    /**
     * Pending-change bits are 0x1 broadcast, 0x2 expanded, 0x4 date, 0x8 broadcast info, 0x10 user
     * overview and 0x20 full refresh. The -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public BroadcastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the row's eight views into an array, indexed by tag or by the id table above,
        // and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BroadcastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast and passed in the order the parent constructor declares its view
        // parameters, so slot numbers and parameter positions must stay in step.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (DsTextView) bindings[3]
            , (ImageView) bindings[5]
            , (DsTextView) bindings[1]
            , (ImageView) bindings[7]
            , (DsTextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (DsTextView) bindings[4]
            );
        // Resets the tags of the tag-located views to null once the array has been built.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.statusText.setTag(null);
        this.actionContainer.setTag(null);
        this.attachedTag.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x20 alone already selects every group in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until a pass clears the bits, and again after any setter
        // runs.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and stores nothing. A value of the wrong type under a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (29 == variableId) {
            setBroadcast((com.garlevio.android.voicestorm.broadcast.BroadcastFormatter) variable);
        }
        else if (36 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setDate((java.util.Date) variable);
        }
        else if (8 == variableId) {
            setBroadcastInfo((com.garlevio.dsapi.v1.type.DsApiBroadcastInfo) variable);
        }
        else if (72 == variableId) {
            setUserOverview((com.garlevio.dsapi.v1.type.DsApiUserOverview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBroadcast(@Nullable com.garlevio.android.voicestorm.broadcast.BroadcastFormatter Broadcast) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of its property id, then request a rebind.
        this.mBroadcast = Broadcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.util.Date date) {
        this.mDate = date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setBroadcastInfo(@Nullable com.garlevio.dsapi.v1.type.DsApiBroadcastInfo broadcastInfo) {
        this.mBroadcastInfo = broadcastInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setUserOverview(@Nullable com.garlevio.dsapi.v1.type.DsApiUserOverview userOverview) {
        this.mUserOverview = userOverview;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setter that runs during the pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works on a single snapshot.
        com.garlevio.android.voicestorm.broadcast.BroadcastFormatter broadcast = mBroadcast;
        boolean expanded = mExpanded;
        java.util.Date date = mDate;
        com.garlevio.dsapi.v1.type.DsApiBroadcastInfo broadcastInfo = mBroadcastInfo;
        com.garlevio.dsapi.v1.type.DsApiUserOverview userOverview = mUserOverview;
        java.util.List<java.lang.Long> broadcastInfoSurveyIds = null;
        boolean broadcastInfoHasSurveyIds = false;
        java.lang.CharSequence formattedDate = null;
        java.lang.String broadcastInfoHeadline = null;
        boolean dateNotNull = false;
        boolean hasSurveys = false;
        boolean showSurveyTag = false;
        java.lang.String userOverviewDisplayName = null;
        java.lang.String attachedTagText = null;

        // 0x25 is broadcast, date or full refresh. The formatted text needs both the formatter and
        // the date, so a change to either recomputes it.
        if ((dirtyFlags & 0x25L) != 0) {
            // Visibility depends only on the date, hence the narrower 0x24 test. When only the
            // broadcast bit is set, the value stays false but is never applied below.
            dateNotNull = (dirtyFlags & 0x24L) != 0 && date != null;
            if (broadcast != null) {
                formattedDate = broadcast.format(date);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if (broadcastInfo != null) {
                    broadcastInfoHeadline = broadcastInfo.headline;
                    broadcastInfoSurveyIds = broadcastInfo.surveyIds;
                }
                // Null info leaves both the ids and the headline null, which sends the survey
                // check to the newsletter case.
                broadcastInfoHasSurveyIds = broadcastInfoSurveyIds != null;
            if((dirtyFlags & 0x28L) != 0) {
                if(broadcastInfoHasSurveyIds) {
                        // Bits 0x40 and 0x80 exist only in this local copy and record which branch
                        // the ids took. 0x80 gates the size check below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if (userOverview != null) {
                    userOverviewDisplayName = userOverview.displayName;
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // For example, ids [] set 0x80 and a size of 0 gives false; ids [3, 9] give true;
                // null ids leave 0x80 clear and hasSurveys false.
                hasSurveys = (broadcastInfoSurveyIds != null ? broadcastInfoSurveyIds.size() : 0) > 0;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // the survey tag is shown only when the survey list exists and is not empty
            showSurveyTag = broadcastInfoHasSurveyIds && hasSurveys;
            if((dirtyFlags & 0x28L) != 0) {
                if(showSurveyTag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The text is read from the tag view's own resources: survey_attached_tag when
            // showSurveyTag holds, otherwise newsletter_attached_tag.
            attachedTagText = attachedTag.getResources().getString(showSurveyTag ? R.string.survey_attached_tag : R.string.newsletter_attached_tag);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, formattedDate);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.garlevio.android.voicestorm.BindingAdapters.setVisible(this.title, dateNotNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, userOverviewDisplayName);
            com.garlevio.android.voicestorm.BindingAdapters.setTextOrHide(this.subtitle, userOverviewDisplayName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // statusText receives the headline through setTextOrHide first and then through
            // applyHeadline.
            com.garlevio.android.voicestorm.BindingAdapters.setTextOrHide(this.statusText, broadcastInfoHeadline);
            com.garlevio.android.voicestorm.broadcast.BroadcastBindingAdapters.applyHeadline(this.statusText, broadcastInfoHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachedTag, attachedTagText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The background depends on no variable, so it is applied only on a full refresh.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionContainer, com.garlevio.android.voicestorm.util.ViewUtils.getBackgroundDrawable());
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The attached tag's visibility follows expanded (0x2), while its text follows the
            // survey check under 0x8.
            com.garlevio.android.voicestorm.BindingAdapters.setVisible(this.attachedTag, expanded);
        }
    }
}
