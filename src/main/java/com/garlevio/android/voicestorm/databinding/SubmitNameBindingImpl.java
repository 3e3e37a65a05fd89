/*
 * Binds a submit-target row: a check box mirrors the checked state of the bound SubmitTarget, and
 * toggling the box writes back to the target. setVariable routes id 75 to setTarget, which records
 * flag 0x2; a change on the target's ObservableBoolean arrives through onFieldChange as flag 0x1;
 * invalidateAll sets 0x4. executeBindings reads the observable, re-registers it as observed field
 * 0 and sets the box from its value, and it attaches the check listener only when 0x4 is set.
 * onCheckedChanged is that listener's callback and passes the new state to target.setChecked.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.android.voicestorm.binding.callback.CheckedChangeAdapter;
import com.garlevio.android.voicestorm.submit.SubmitTarget;
import com.garlevio.enterprise.sutter.R;

public class SubmitNameBindingImpl extends SubmitTargetAllUserItemBinding  implements CheckedChangeAdapter.CheckedChangeListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The check box takes slot 1 from its binding tag, so only the name view needs an id
        // entry.
        sViewsWithIds.put(R.id.item_submit_name, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public SubmitNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubmitNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the single slot used for target.checked.
        super(bindingComponent, root, 1
            , (com.garlevio.android.voicestorm.customviews.DsApiCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckedChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag that attaches the listener, and no setter sets it.
                mDirtyFlags = 0x4L;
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
        switch (variableId) {
            case 75 :
                setTarget((SubmitTarget) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setTarget(@Nullable SubmitTarget Target) {
        this.target = Target;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedObservable(androidx.databinding.ObservableBoolean TargetCheckedObservableField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change an ObservableBoolean reports from set(), so it
            // marks target.checked dirty; other ids are ignored.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean targetCheckedGet = false;
        SubmitTarget target = this.target;
        androidx.databinding.ObservableBoolean targetChecked = null;

        // Any of the three flags re-reads target.checked. With a null target, targetChecked stays
        // null and the box is set unchecked.
        if ((dirtyFlags & 0x7L) != 0) {



                if (target != null) {
                    // read target.checked
                    targetChecked = target.getChecked();
                }
                // Replaces the object observed in slot 0 with the current observable, or stops
                // observing when it is null, so a replaced target's observable no longer reaches
                // this binding.
                updateRegistration(0, targetChecked);


                if (targetChecked != null) {
                    // read target.checked.get()
                    targetCheckedGet = targetChecked.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, targetCheckedGet);
        }
        // Listeners are attached only on a full invalidation; the null inverse listener means no
        // two-way callback is installed.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impl
    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        boolean TargetJavaLangObjectNull = false;
        SubmitTarget target = this.target;



        // True when a target is bound; with none, the toggle is not passed on.
        TargetJavaLangObjectNull = (target) != (null);
        if (TargetJavaLangObjectNull) {




            target.setChecked(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): target.checked
        flag 1 (0x2L): target
        flag 2 (0x4L): null
    flag mapping end*/
}
