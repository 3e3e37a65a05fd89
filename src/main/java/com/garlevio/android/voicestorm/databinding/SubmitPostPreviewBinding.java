/*
 * Drives the submit-preview layout from a PostViewModel. Seven observable values of the model are
 * registered in slots 0–6, and each change sets one low bit of mDirtyFlags; setting the model sets
 * 0x80 and invalidateAll sets 0x100. The data-binding base class then runs executeBindings, which
 * takes and clears the bits and reads only the model values whose bits are set. It then sets
 * higher per-pass bits to choose which secondary values to read, and finally shows, hides or
 * checks views. Changes to the notify check box go back to the model through onCheckedChanged.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.garlevio.android.voicestorm.BindingAdapters;
import com.garlevio.android.voicestorm.binding.callback.CheckedChangeAdapter;
import com.garlevio.android.voicestorm.customviews.CreatorView;
import com.garlevio.android.voicestorm.customviews.DocumentsView;
import com.garlevio.android.voicestorm.customviews.DsApiCheckBox;
import com.garlevio.android.voicestorm.customviews.DsTextView;
import com.garlevio.android.voicestorm.customviews.LinkButton;
import com.garlevio.android.voicestorm.customviews.MediaView;
import com.garlevio.android.voicestorm.customviews.PostView;
import com.garlevio.android.voicestorm.submit.PostViewModel;
import com.garlevio.enterprise.sutter.R;

public class SubmitPostPreviewBinding extends FragmentSubmitPreviewBinding implements CheckedChangeAdapter.CheckedChangeListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and attached to notifyCheckBox only in a pass that carries bit
     * 0x100.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    /**
     * Bits 0x01–0x40 mean that registration slots 0–6 changed, 0x80 means a new model and 0x100 a
     * full invalidation. The -1 start value is replaced by 0x100 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mRootView;

    static {
        sIncludes = null;
        // Views listed here fill slots 15–34 of the bindings array, which holds 35 entries with
        // the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit_preview_post_view, 15);
        sViewsWithIds.put(R.id.post_upper_view_container, 16);
        sViewsWithIds.put(R.id.post_creator_view, 17);
        sViewsWithIds.put(R.id.post_title_alt, 18);
        sViewsWithIds.put(R.id.post_media_banner_container, 19);
        sViewsWithIds.put(R.id.post_media_container, 20);
        sViewsWithIds.put(R.id.post_points_banner, 21);
        sViewsWithIds.put(R.id.post_details, 22);
        sViewsWithIds.put(R.id.post_title, 23);
        sViewsWithIds.put(R.id.post_subtitle, 24);
        sViewsWithIds.put(R.id.post_author, 25);
        sViewsWithIds.put(R.id.post_body, 26);
        sViewsWithIds.put(R.id.post_lower_view_container, 27);
        sViewsWithIds.put(R.id.documents_view, 28);
        sViewsWithIds.put(R.id.post_permalink_view_count_container, 29);
        sViewsWithIds.put(R.id.post_permalink, 30);
        sViewsWithIds.put(R.id.menu_layout, 31);
        sViewsWithIds.put(R.id.submit_shareable_text, 32);
        sViewsWithIds.put(R.id.submit_broadcast_text, 33);
        sViewsWithIds.put(R.id.submit_preview_layer, 34);
    }

    public SubmitPostPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private SubmitPostPreviewBinding(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // 7 is the count of observed local fields and matches slots 0–6 used by updateRegistration
        // and onFieldChange. The arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 7,
                (ImageButton) bindings[5],
                (DocumentsView) bindings[28], // documents_view
                (LinearLayout) bindings[31], // menu_layout
                (ImageButton) bindings[6],
                (DsTextView) bindings[25],    // post_author
                (DsTextView) bindings[26],    // post_body
                (CreatorView) bindings[17], // post_creator_view
                (LinearLayout) bindings[22], // post_details
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[27], // post_lower_view_container
                (RelativeLayout) bindings[19], // post_media_banner_container
                (MediaView) bindings[20], // post_media_container
                (LinkButton) bindings[30], // post_permalink
                (LinearLayout) bindings[29], // post_permalink_view_count_container
                (DsTextView) bindings[21], // post_points_banner
                (DsTextView) bindings[24],    // post_subtitle
                (DsTextView) bindings[23],    // post_title
                (DsTextView) bindings[18],    // post_title_alt
                (LinearLayout) bindings[16], // post_upper_view_container
                (DsApiCheckBox) bindings[12],
                (DsTextView) bindings[33],    // submit_broadcast_text
                (TextView) bindings[13],
                (ConstraintLayout) bindings[11],
                (TextView) bindings[1],
                (DsTextView) bindings[7],
                (View) bindings[34],  // submit_preview_layer
                (LinearLayout) bindings[8],
                (PostView) bindings[15], // submit_preview_post_view
                (TextView) bindings[3],
                (TextView) bindings[2],
                (DsApiCheckBox) bindings[10],
                (ConstraintLayout) bindings[9],
                (DsTextView) bindings[32]);   // submit_shareable_text

        // Resets the tags that mapBindings used to locate these views.
        this.closeButton.setTag(null);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        // Slot 14 is bound with AuthorViewBinding only when mapBindings found a view there.
        if (bindings[14] != null) {
            AuthorViewBinding.bind((View) bindings[14]);
        }
        this.attachButton.setTag(null);
        this.attachmentsContainer.setTag(null);
        this.anonymousCheckBox.setTag(null);
        this.titleLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.previewLabel.setTag(null);
        this.bodyText.setTag(null);
        this.mediaContainer.setTag(null);
        this.createdByLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.notifyCheckBox.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mCheckedChangeListener = new CheckedChangeAdapter(this, 1);
        // Sets 0x100, which every mask below includes, so the first pass reads all model values,
        // wires the listener and expands the touch areas.
        invalidateAll();
    }

    /**
     * Each onChangeViewModel handler marks one slot's bit: slot N sets 1 << N, so slot 0 here sets
     * 0x01. Only fieldId 0 counts; any other id returns false, which tells the base class that no
     * rebind is needed.
     */
    private boolean onChangeViewModelFlag1(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag2(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag4(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag8(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag16(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (hidden) sets 0x20, so passes under mask 0x1a2 re-read the item state too.
     */
    private boolean onChangeViewModelFlag20(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets 0x40, the visibility-to-all bit inside mask 0x1c0.
     */
    private boolean onChangeViewModelFlag64(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called by CheckedChangeAdapter for notifyCheckBox; with no model set the change is dropped,
     * and sourceId is not used.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton view, boolean isChecked) {
        PostViewModel submitModel = this.mSubmitModel;
        if (submitModel != null) {
            submitModel.onNotifyCheckedChanged(view, isChecked);
        }
    }

    /**
     * The masks combine source bits: 0x1a2 is full, model, hidden and item state; 0x184 is notify;
     * 0x188 is post type; 0x191 is anonymous and topic; 0x180 is full or model only; 0x1c0 is
     * visibility to all. A block runs when any of its bits is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // localized variables
        int attachmentsVisibility = 0;
        // These defaults apply whenever a block is skipped or the model is null; for example, a
        // null model leaves every ObservableBoolean false and every ObservableInt 0.
        int dateVisibility = 0;
        int descriptionVisibility = 0;
        boolean hasStandardHeader = false;
        boolean hasTitle = false;
        boolean isMediaAvailable = false;
        boolean isNotificationVisible = false;
        boolean isVisibilityToAll = false;
        PostViewModel submitModel = this.mSubmitModel;
        // view model vars
        boolean viewModelVisibility = false;
        boolean viewModelNotVisible = false;
        boolean viewModelAnonymous = false;
        // 0x1ff covers all nine source bits; the per-pass bits from 0x200 up are set only inside
        // this method.
        if ((dirtyFlags & 0x1ffL) != 0L) {

            if ((dirtyFlags & 0x1a2L) != 0L) {
                ObservableInt itemState = submitModel != null ? submitModel.getItemState() : null;
                // Registration is redone on each such pass, so slot 1 follows whichever
                // ObservableInt the current model returns.
                updateRegistration(1, itemState);
                int viewModelState = itemState != null ? itemState.get() : 0;
                // every state except 2 counts here
                isVisibilityToAll = viewModelState != 2;
                if ((dirtyFlags & 0x1a2L) != 0) {
                    if (isVisibilityToAll) {
                        // Example: state 1 sets 0x1000, so hidden is read below; state 2 sets
                        // 0x800, and hidden stays false.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // Runs for notify changes (0x04) or for model and full passes; a missing field reads
            // as unchecked.
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableBoolean notifyChecked = submitModel != null ? submitModel.getNotifyChecked() : null;
                updateRegistration(2, notifyChecked);
                isNotificationVisible = notifyChecked != null ? notifyChecked.get() : false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableInt postType = submitModel != null ? submitModel.getPostType() : null;
                updateRegistration(3, postType);
                int postTypeValue = postType != null ? postType.get() : 0;
                // Any type other than 3 shows bodyText; with no model the type reads 0, so
                // bodyText is shown.
                hasStandardHeader = postTypeValue != 3;
            }
            if ((dirtyFlags & 0x191L) != 0L) {
                ObservableBoolean viewModelAnonymous_ = submitModel != null ? submitModel.getAnonymousPost() : null;
                updateRegistration(4, viewModelAnonymous_);
                viewModelAnonymous = viewModelAnonymous_ != null ? viewModelAnonymous_.get() : false;
                if ((dirtyFlags & 0x191) != 0) {
                    // Only the anonymous case sets 0x400, which triggers the topic read below.
                    if (viewModelAnonymous) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // hasDescription and hasTitle are plain calls with no registration, so a later change
            // inside the model reaches these views only when a new model is set or everything is
            // invalidated.
            if ((dirtyFlags & 0x180L) != 0L) {
                boolean hasDescription = false;
                if (submitModel != null) {
                    hasDescription = submitModel.hasDescription();
                    hasTitle = submitModel.hasTitle();
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    if (hasDescription) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableBoolean isVisibilityToAll_ = submitModel != null ? submitModel.getVisibilityToAll() : null;
                updateRegistration(6, isVisibilityToAll_);
                viewModelVisibility = isVisibilityToAll_ != null ? isVisibilityToAll_.get() : false;

                if ((dirtyFlags & 0x1c0) != 0) {
                    if (viewModelVisibility) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Exactly one of 0x10000 (read isVisibilityValid) and 0x40000 (read isDateValid)
                // ends up set, since the second branch tests the negation.
                viewModelNotVisible = !viewModelVisibility;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModelNotVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        boolean hasLabel = false;
        // Slot 0 is registered only in a pass where the post is anonymous, so topic changes are
        // observed only after one such pass. hasLabel is true when there is no topic.
        if ((dirtyFlags & 0x400L) != 0L) {
            ObservableBoolean hasTopic = submitModel != null ? submitModel.getHasTopic() : null;
            updateRegistration(0, hasTopic);
            hasLabel = !(hasTopic != null ? hasTopic.get() : false);
        }

        boolean dateIsValid = false;
        // Each validity method is called only on the branch that needs it; otherwise the value
        // stays false.
        if ((dirtyFlags & 0x40000L) != 0L && submitModel != null) {
            dateIsValid = submitModel.isDateValid();
        }
        boolean visibilityIsValid = false;
        if ((dirtyFlags & 0x10000L) != 0L && submitModel != null) {
            visibilityIsValid = submitModel.isVisibilityValid();
        }
        boolean isHidden = false;
        // Slot 5 is registered only when the item state is not 2.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableBoolean isHidden_ = submitModel != null ? submitModel.getHidden() : null;
            updateRegistration(5, isHidden_);
            isHidden = isHidden_ != null ? isHidden_.get() : false;
        }
        // the label only applies to anonymous posts
        if ((dirtyFlags & 0x191L) == 0L || !viewModelAnonymous) {
            hasLabel = false;
        }
        // Example: state 2 forces isHidden false even if hidden is true. A pass without 0x1a2 also
        // leaves it false, though footerLayout is not written then.
        if ((dirtyFlags & 0x1a2L) != 0L) {
            if (!isVisibilityToAll) {
                isHidden = false;
            }
            if ((dirtyFlags & 0x1a2L) != 0) {
                if (isHidden) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            isHidden = false;
        }
        // Trace: visible to all with isVisibilityValid true shows createdByLabel and hides
        // dateLabel; not visible to all with isDateValid true does the reverse. The two labels are
        // never shown together.
        if ((dirtyFlags & 0x1c0L) != 0L) {
            if (!viewModelVisibility) {
                visibilityIsValid = false;
            }
            if (!viewModelNotVisible) {
                dateIsValid = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (visibilityIsValid) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (dateIsValid) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            attachmentsVisibility = visibilityIsValid ? View.VISIBLE : View.GONE;
            dateVisibility = dateIsValid ? View.VISIBLE : View.GONE;
        }
        // hasTitle is read again here because a pass driven only by hidden or item state skips the
        // 0x180 block, yet mediaContainer still needs the title.
        if ((dirtyFlags & 0x800000L) != 0L && submitModel != null) {
            hasTitle = submitModel.hasTitle();
        }
        if ((dirtyFlags & 0x1a2L) != 0L) {
            // Example: hidden true with state 1 shows mediaContainer whatever the title; with
            // state 2 it shows only when the model has a title.
            isMediaAvailable = isHidden || hasTitle;
        }

        // Only full invalidation reaches this block, so setting a new model does not rewire the
        // listener or the touch areas.
        if ((dirtyFlags & 0x100L) != 0L) {
            BindingAdapters.expandTouchArea(this.closeButton, 20.0f);
            BindingAdapters.expandTouchArea(this.attachButton, 20.0f);
            CompoundButtonBindingAdapter.setListeners(this.notifyCheckBox, mCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // 0x190 leaves out the topic bit, so a topic change does not reapply the anonymous
            // check state.
            CompoundButtonBindingAdapter.setChecked(this.anonymousCheckBox, viewModelAnonymous);
        }
        if ((dirtyFlags & 0x191L) != 0L) {
            BindingAdapters.setVisible(this.titleLabel, hasLabel);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, hasTitle);
            this.previewLabel.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdapters.setVisible(this.bodyText, hasStandardHeader);
        }
        if ((dirtyFlags & 0x1a2L) != 0L) {
            BindingAdapters.setVisible(this.mediaContainer, isMediaAvailable);
            BindingAdapters.setVisible(this.footerLayout, isHidden);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.createdByLabel.setVisibility(attachmentsVisibility);
            this.dateLabel.setVisibility(dateVisibility);
        }
        // CompoundButtonBindingAdapter.setChecked skips the call when the box already matches, so
        // rebinding after a user tap does not fire onCheckedChanged again.
        if ((dirtyFlags & 0x184L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.notifyCheckBox, isNotificationVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns rather than ORs 0x100; that bit sits in every mask, so any pending source bits are
     * still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 74 is the variable id for submitModel, the same id passed to notifyPropertyChanged; any
        // other id returns false.
        if (74 == variableId) {
            setSubmitModel((PostViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets 0x80 under the lock before notifying, so the rebind requested next sees the new model.
     * mSubmitModel is the inherited field that executeBindings and onCheckedChanged read.
     */
    @Override
    public void setSubmitModel(@Nullable PostViewModel submitModel) {
        this.mSubmitModel = submitModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 topic, 1 item state, 2 notify, 3
     * post type, 4 anonymous, 5 hidden, 6 visibility to all. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag1((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelFlag2((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelFlag4((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelFlag8((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelFlag16((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelFlag20((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelFlag64((ObservableBoolean) object, fieldId);
        }
        return false;
    }
}
