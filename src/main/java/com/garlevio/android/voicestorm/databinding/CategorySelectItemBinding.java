/*
 * Binds one category row, a checkbox and a name text inside a constraint layout, from a category
 * overview and a categories view model. The overview setter marks bit 0x2 and the view model
 * setter marks bit 0x4, each storing its value and scheduling a rebind. invalidateAll sets bit
 * 0x8, and a change to the observed selection boolean sets bit 0x1. executeBindings reads name,
 * selectability, parent id and id from the overview, asks the view model whether that id is
 * selected, and applies checked state, text, colour, indent and listener according to the dirty
 * bits. Toggling the checkbox returns through onCheckedChanged, which reports the new state to the
 * view model.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.submit.CategoriesViewModel;
import com.garlevio.enterprise.sutter.R;

public class CategorySelectItemBinding extends SubmitCategoryListItemBinding implements com.garlevio.android.voicestorm.binding.callback.CheckedChangeAdapter.CheckedChangeListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; the root, name and checkbox are all located by their
     * layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
	@Nullable
	private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedListener;

    public CategorySelectItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the name at 1 and the checkbox at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategorySelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the selection ObservableBoolean that executeBindings
        // registers under slot 0.
        super(bindingComponent, root, 1
                , (com.garlevio.android.voicestorm.customviews.DsApiCheckBox) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.categoryCheckBox.setTag(null);
        this.categoryName.setTag(null);

        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The source id 1 is passed back as sourceId in onCheckedChanged; with a single listener
        // the handler does not need to check it.
        mCheckedListener = new com.garlevio.android.voicestorm.binding.callback.CheckedChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside every mask executeBindings tests (0xf, 0xa and 0x8), so a
                // full invalidation redoes all work, including attaching the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 routes to the overview and id 75 to the view model; any other id returns false.
        if (11 == variableId) {
            setCategoryOverview((com.garlevio.dsapi.v1.type.DsApiCategorySelectOverview) variable);
        }
        else if (75 == variableId) {
            setCategoryViewModel((CategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryOverview(@Nullable com.garlevio.dsapi.v1.type.DsApiCategorySelectOverview CategoryOverview) {
        // Bit 0x2 falls in masks 0xa and 0xf, so a new overview redoes text, colour,
        // selectability, padding and checked state.
        this.mCategoryOverview = CategoryOverview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCategoryViewModel(@Nullable CategoriesViewModel CategoryViewModel) {
        // Bit 0x4 falls only in mask 0xf, so a new view model refreshes the checked state but
        // leaves text and padding alone.
        this.mCategoryViewModel = CategoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selection boolean; any other field reports no change.
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding library's whole-object change id; returning true
            // makes the base class schedule a rebind, and bit 0x1 makes the pass reread the
            // boolean.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.garlevio.dsapi.v1.type.DsApiCategorySelectOverview cOverview = mCategoryOverview;
        CategoriesViewModel cViewModel = mCategoryViewModel;
        // A toggle that arrives with no view model or no overview is dropped without effect.
        boolean cBoolean = (cViewModel != null) ? true : false;
        boolean cOverviewField = (cOverview == null) ? false : true;
        if (cBoolean && cOverviewField) {
            // Sends the category id and the new checked state, so selection lives in the view
            // model rather than in this row.
            cViewModel.setSelected(cOverview.id, callbackArg_1);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the overview is null: no name, not selectable, parent id 0 and
        // so no indent.
        java.lang.String adapterSetTextCategoryOverviewName = null;
        int paddingStart = 0;
        com.garlevio.dsapi.v1.type.DsApiCategorySelectOverview CategoryOverview = mCategoryOverview;
        CategoriesViewModel CategoryViewModel = mCategoryViewModel;
        androidx.databinding.ObservableBoolean selected = null;
        boolean categoryOverviewIsUserSelectable = false;
        long categoryOverviewParentCategoryId = 0;
        boolean selectedValue = false;
        int nameTextColor = 0;
        boolean categoryOverviewParentCategoryIdId0 = false;

        // Example: after only setCategoryOverview the flags are 0x2, so this block and the inner
        // 0xa block run, but the 0x8 listener block does not.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                if (CategoryOverview != null) {
                    // read CategoryOverview.isUserSelectable
                    categoryOverviewIsUserSelectable = CategoryOverview.isUserSelectable;
                    // read CategoryOverview.name
                    adapterSetTextCategoryOverviewName = CategoryOverview.name;
                    // read CategoryOverview.parentCategoryId
                    categoryOverviewParentCategoryId = CategoryOverview.parentCategoryId;
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(categoryOverviewIsUserSelectable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Selectable categories get primary_black and others primary_gray, resolved
                // through the name view's context.
                nameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(categoryName, categoryOverviewIsUserSelectable ? R.color.primary_black : R.color.primary_gray);
                // read CategoryOverview.parentCategoryId>0
                categoryOverviewParentCategoryIdId0 = 0 < categoryOverviewParentCategoryId;
                if((dirtyFlags & 0xaL) != 0) {
                    if(categoryOverviewParentCategoryIdId0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // child categories are indented by 16dp
                paddingStart = categoryOverviewParentCategoryIdId0 ? com.garlevio.android.voicestorm.util.DisplayUtils.dpToPx(getRoot().getContext(),16.0f) : 0;
            }

                long categoryOverviewId = 0;
                // With a null overview the id stays 0, and that 0 is still passed to isSelected.
                if (CategoryOverview != null) {
                    // read CategoryOverview.id
                    categoryOverviewId = CategoryOverview.id;
                }
                if (CategoryViewModel != null) {
                    // Each pass builds a fresh ObservableBoolean from the view model's current
                    // answer; with no view model it stays null.
                    selected = new androidx.databinding.ObservableBoolean(CategoryViewModel.isSelected(categoryOverviewId));
                }
                    // Replaces whatever boolean was observed in slot 0, so changes to the new one
                    // reach onBooleanChanged; a null drops the observation.
                    updateRegistration(0, selected);


                if (selected != null) {
                    // read Selected.get()
                    selectedValue = selected.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any dirty bit, and shows unchecked when there is no view model because
            // selectedValue keeps its false default.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categoryCheckBox, selectedValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.garlevio.android.voicestorm.BindingAdapters.setUserSelectable(this.categoryCheckBox, categoryOverviewIsUserSelectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, adapterSetTextCategoryOverviewName);
            this.categoryName.setTextColor(nameTextColor);
            // Padding goes on the root, so the whole row, checkbox included, shifts for child
            // categories.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mRootLayout, paddingStart);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // No inverse listener is passed, so nothing writes the checked state back through
            // two-way binding; changes reach the view model only through onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.categoryCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
