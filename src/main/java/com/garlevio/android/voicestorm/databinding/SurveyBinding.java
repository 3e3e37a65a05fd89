/*
 * Binds the survey question pager, and its one bound behaviour is the previous arrow's click. The
 * constructor wraps this binding in the ClickListener held in mCallback4, and the pass that
 * follows invalidateAll attaches that listener to previousArrow. The click steps the current
 * SurveyPage back one page if a page has been set. setSurveyPage sets dirty bit 0x2 and requests a
 * rebind, but executeBindings acts only on the constant bit 0x8.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

/**
 * Binds the survey pager views. As a ClickCallback, it receives the previous arrow's clicks in
 * handleClick.
 */
public class SurveyBinding extends FragmentSurveyQuestionsBinding implements com.garlevio.android.voicestorm.binding.callback.ClickListener.ClickCallback {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

        @Nullable
        private static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        // Slots 2 to 7 are found by these ids, slot 0 is rootLayout and slot 1 is the tagged
        // previousArrow, so mapBindings is sized 8.
        VIEW_IDS.put(R.id.survey_scroll_container, 2);
        VIEW_IDS.put(R.id.survey_scroll_horizontal, 3);
        VIEW_IDS.put(R.id.survey_question_list, 4);
        VIEW_IDS.put(R.id.survey_arrow_right, 5);
        VIEW_IDS.put(R.id.survey_view_pager, 6);
        VIEW_IDS.put(R.id.survey_button_next, 7);
    }
        // views
        @NonNull
    private final android.widget.LinearLayout rootLayout;
        // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

        public SurveyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_IDS));
        }
        private SurveyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.garlevio.android.voicestorm.customviews.DsButton) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (com.garlevio.android.voicestorm.survey.NoSwipingViewPager) bindings[6]
            );
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            // previousArrow is the only view this class binds, so it and the root layout are the
            // only tags cleared.
            this.previousArrow.setTag(null);
            setRootTag(root);
            // listeners
            mCallback4 = new com.garlevio.android.voicestorm.binding.callback.ClickListener(this, 1);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Sets only the constant bit, the one bit executeBindings tests.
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
            // Ids 64, 29 and 54 are survey, surveyPage and currentPage. setCurrentPage takes an
            // int, so a null currentPage throws NullPointerException on unboxing, a wrong type
            // throws ClassCastException, and any other id returns false.
            if (64 == variableId) {
                setSurvey((com.garlevio.dsapi.v1.type.DsApiSurveyWithAnswers) variable);
            }
            else if (29 == variableId) {
                setSurveyPage((com.garlevio.android.voicestorm.survey.SurveyPage) variable);
            }
            else if (54 == variableId) {
                setCurrentPage((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }


        @Override
        public void setSurvey(@Nullable com.garlevio.dsapi.v1.type.DsApiSurveyWithAnswers Survey) {
            this.survey = Survey;
        }
        @Override
        public void setSurveyPage(@Nullable com.garlevio.android.voicestorm.survey.SurveyPage SurveyPage) {
            this.surveyPage = SurveyPage;
            synchronized(this) {
                // Bit 0x2 has no block in executeBindings, so the rebind only clears it; the new
                // page still takes effect because handleClick reads this.surveyPage at click time.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
        @Override
        public void setCurrentPage(int CurrentPage) {
            this.currentPage = CurrentPage;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and clear under the lock, so that bits set during the pass survive for
                // the next one.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Example: after setSurveyPage the flags are 0x2, and 0x2 & 0x8 is 0, so the listener
            // is not reattached; after invalidateAll the flags are 0x8 and it is.
            if ((dirtyFlags & 0x8L) != 0) {

                this.previousArrow.setOnClickListener(mCallback4);
            }
        }
        // callback impls
    @Override
    public final void handleClick(int flag, android.view.View view) {

        // localize variables for thread safety
        boolean surveyPageNotNull = false;
        // Reads the field once, so a setSurveyPage(null) from another thread between the null
        // check and previousPage cannot cause a NullPointerException.
        com.garlevio.android.voicestorm.survey.SurveyPage surveyPage = this.surveyPage;



        surveyPageNotNull = (surveyPage) != (null);
        // With no page set, a click does nothing.
        if (surveyPageNotNull) {

            surveyPage.previousPage();
        }
    }
        // dirty flag bits: 0x2 surveyPage, 0x8 constant bindings
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
