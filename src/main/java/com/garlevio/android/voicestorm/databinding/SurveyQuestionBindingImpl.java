/*
 * Holds the views of the survey question layout for a bound question without writing to any of
 * them. The constructor maps the root and seven views with ids, hands them to the base binding
 * class and marks everything dirty. setQuestion or setVariable stores the question and sets a
 * dirty bit. executeBindings only takes and clears the bits, so no view content comes from the
 * question here.
 */
package com.garlevio.android.voicestorm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlevio.dsapi.v1.type.DsApiQuestionWithOptions;
import com.garlevio.enterprise.sutter.BR;
import com.garlevio.enterprise.sutter.R;

/**
 * Plain binding for survey_question_layout; the layout binds no expressions.
 */
public class SurveyQuestionBindingImpl extends SurveyQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index in the bindings array for each view with an id; index 0 is the root, which is why
        // mapBindings is asked for 8 slots for these seven ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options_list, 1);
        sViewsWithIds.put(R.id.answer_input, 2);
        sViewsWithIds.put(R.id.prompt, 3);
        sViewsWithIds.put(R.id.left_label, 4);
        sViewsWithIds.put(R.id.right_label, 5);
        sViewsWithIds.put(R.id.value_text, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2. Bit
     * 0x1 means the question changed and 0x2 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public SurveyQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SurveyQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
                , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[6]
                , (com.garlevio.android.voicestorm.survey.NoInitialValueSeekBar) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has found the views; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this lock, so a setter on another thread
        // cannot lose a bit while executeBindings is clearing them.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Any other id returns false and leaves the question untouched.
        if (BR.question == variableId) {
            setQuestion((DsApiQuestionWithOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable DsApiQuestionWithOptions question) {
        this.question = question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock makes hasPendingBindings false
            // afterwards; no view is written from them here.
            mDirtyFlags = 0;
        }
    }
}
