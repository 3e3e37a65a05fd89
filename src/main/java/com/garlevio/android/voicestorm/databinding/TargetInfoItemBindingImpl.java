/*
 * Binds one selectable submit-target row: a name, a check box or an icon, a description and a
 * start padding. These come from a DsApiTargetInfoOverview, a SubmitTarget view model and a
 * selection id. The three setters and three observables each set one bit in mDirtyFlags and
 * schedule a rebind. executeBindings takes the bits and asks the view model for per-target state,
 * keyed by targetInfo.id or by the targetInfo itself. It re-registers the returned observables in
 * slots 0 to 2 so later changes reach onFieldChange, and updates only the views whose mask
 * overlaps the pending bits.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garlevio.android.voicestorm.submit.SubmitTarget;
import com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview;
import com.garlevio.enterprise.sutter.R;

public class TargetInfoItemBindingImpl extends SubmitTargetItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title container is found by id; slot 0 is the root, and slots 1 to 4 are the
        // name, check box, icon and description.
        sViewsWithIds.put(R.id.item_submit_title_container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout itemContainer;

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes inside the checked, title and secondary observables. Bits
     * 0x8, 0x10 and 0x20 mark new selectionId, targetInfo and viewModel values, and 0x40 marks a
     * full invalidation.
     */
    private long mDirtyFlags;

    public TargetInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private TargetInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the checked state, 1 for the title and 2 for the secondary
        // state, each returned by the view model.
        super(bindingComponent, root, 3
                , (com.garlevio.android.voicestorm.customviews.DsApiCheckBox) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
        );
        this.mDirtyFlags = -1;
        this.checkBox.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.iconView.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value for id 48 is unboxed into the primitive selectionId, so a null value throws
        // NullPointerException; unknown ids return false.
        if (48 == variableId) {
            setSelectionId((java.lang.Long) variable);
        } else if (66 == variableId) {
            setTargetInfo((com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview) variable);
        } else if (75 == variableId) {
            setViewModel((SubmitTarget) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectionId(long SelectionId) {
        this.selectionId = SelectionId;
        synchronized (this) {
            // Bit 0x8 appears only in the padding mask 0x78, so a new selection id recomputes
            // indentation and nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setTargetInfo(@Nullable com.garlevio.dsapi.v1.type.DsApiTargetInfoOverview TargetInfo) {
        this.targetInfo = TargetInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SubmitTarget ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask except the name mask 0x50, because the name comes from
            // targetInfo alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so a full pass refreshes all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These observables report changes with field id 0, the only id each handler accepts;
        // returning true after setting the bit makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSecondaryState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedState(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title,
                                  int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryState(androidx.databinding.ObservableBoolean SecondaryState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps every step of this pass working from the same
        // inputs, even if a setter runs in between.
        long selectionId = this.selectionId;
        DsApiTargetInfoOverview targetInfo = this.targetInfo;
        SubmitTarget viewModel = this.viewModel;
        java.lang.String targetInfoName = null;
        java.lang.String title = null;
        int paddingStart = 0;
        int iconVisibility = 0;
        int titleVisibility = 0;
        int checkBoxVisibility = 0;
        boolean checkedStateGet = false;

        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x50L) != 0) {
                if (targetInfo != null) {
                    // read targetInfo.name
                    targetInfoName = targetInfo.name;
                }
            }
            // The icon, title and secondary lookups all need the id, hence the union mask 0x76;
            // with no targetInfo they still run, using id 0.
            if ((dirtyFlags & 0x76L) != 0) {
                long targetInfoId = 0;
                if (targetInfo != null) {
                    // read targetInfo.id
                    targetInfoId = targetInfo.id;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    boolean iconShown = false;
                    // A null viewModel leaves iconShown false, so the check box shows and the icon
                    // is hidden.
                    if (viewModel != null) {
                        // read viewModel.isIconShown(targetInfo.id)
                        iconShown = viewModel.isIconShown(targetInfoId);
                    }
                    if (iconShown) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                    // the icon replaces the check box
                    iconVisibility = iconShown ? View.VISIBLE : View.GONE;
                    checkBoxVisibility = iconShown ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x72L) != 0) {
                    ObservableField<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.getTitle(targetInfo.id)
                        viewModelTitle = viewModel.getTitle(targetInfoId);
                    }
                    // Registering on each lookup moves the slot-1 listener onto whichever
                    // ObservableField the model now returns and drops the old one, so a stale
                    // field no longer triggers rebinds; a null result only unregisters.
                    updateRegistration(1, viewModelTitle);
                    if (viewModelTitle != null) {
                        title = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x74L) != 0) {
                    ObservableBoolean secondaryState = null;
                    if (viewModel != null) {
                        // read viewModel.getSecondaryState(targetInfo.id)
                        secondaryState = viewModel.getSecondaryState(targetInfoId);
                    }
                    updateRegistration(2, secondaryState);
                    boolean secondaryStateGet = false;
                    if (secondaryState != null) {
                        secondaryStateGet = secondaryState.get();
                    }
                    if (secondaryStateGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                    // The description is hidden whenever the state is false, including when the
                    // model or its observable is null.
                    titleVisibility = secondaryStateGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x71L) != 0) {
                ObservableBoolean CheckedState = null;
                // Unlike the other lookups, this one passes the whole targetInfo object, which may
                // be null, rather than its id.
                if (viewModel != null) {
                    // read viewModel.getCheckedState(targetInfo)
                    CheckedState = viewModel.getCheckedState(targetInfo);
                }
                updateRegistration(0, CheckedState);
                if (CheckedState != null) {
                    checkedStateGet = CheckedState.get();
                }
            }
            // Example: a new selection id alone sets 0x8, which matches 0x78 but no other mask, so
            // only getIndentation runs and only the start padding changes.
            if ((dirtyFlags & 0x78L) != 0) {
                if (viewModel != null) {
                    // The row's own context is handed to the indentation lookup; with no view
                    // model, the padding stays 0.
                    paddingStart = viewModel.getIndentation(getRoot().getContext(), selectionId, targetInfo);
                }
            }
        }
        // Each view is written under the same mask that computed its value, so a local still
        // holding its default is never applied.
        if ((dirtyFlags & 0x71L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedStateGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, targetInfoName);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.descriptionText.setVisibility(titleVisibility);
        }
        // The description's visibility and text come from different observables, so a title change
        // (0x2) updates the text without touching its visibility.
        if ((dirtyFlags & 0x72L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, title);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.itemContainer, paddingStart);
        }
    }
}
