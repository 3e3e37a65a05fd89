/*
 * Binds the about screen's views and paints its background from one bindable Integer colour. The
 * constructor maps the inflated views into a six-slot array, hands four of them to the base class,
 * keeps the two it binds, and calls invalidateAll so a first pass is scheduled. setBackgroundColor
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears those bits, and repaints backgroundView when bit 0x1
 * or 0x2 is set.
 */
package com.garlevio.android.voicestorm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlevio.enterprise.sutter.R;

public class AboutBinding extends AboutBindingBase  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

        @Nullable
        private static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        // Slots 2 to 5 come from these view ids, and slots 0 and 1 are the tagged container and
        // background view, which is why mapBindings is given a size of 6.
        VIEW_IDS.put(R.id.about_community_logo_image, 2);
        VIEW_IDS.put(R.id.about_community_name, 3);
        VIEW_IDS.put(R.id.about_page, 4);
        VIEW_IDS.put(R.id.about_app, 5);
    }
        // views
        @NonNull
    private final android.widget.FrameLayout backgroundView;
        @NonNull
    private final android.widget.LinearLayout container;

        public AboutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
        }
        private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[3]
            , (com.garlevio.android.voicestorm.customviews.DsTextView) bindings[4]
            );
            this.container = (android.widget.LinearLayout) bindings[0];
            // Clears the binding tag that mapBindings used to find this view, now that the
            // reference is held; the same is done for backgroundView below.
            this.container.setTag(null);
            this.backgroundView = (android.widget.FrameLayout) bindings[1];
            this.backgroundView.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs, which also replaces the all-ones start value from
                    // the field initializer; the constant bit 0x2 alone is enough because
                    // executeBindings tests the mask 0x3.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit means a pass has been requested but has not run yet.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Id 1 is the backgroundColor variable, and a non-Integer value throws
            // ClassCastException; any other id returns false, so the caller knows the value was
            // not consumed.
            if (1 == variableId) {
                setBackgroundColor((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }


        @Override
        public void setBackgroundColor(@Nullable Integer BackgroundColor) {
            this.backgroundColor = BackgroundColor;
            synchronized(this) {
                // Marks only the colour bit, and notifyPropertyChanged(1) tells observers of
                // property 1 before the rebind is requested.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Snapshot and clear under the lock, so that a setter called while this pass runs
                // sets bits for the next pass instead of having them wiped.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.Integer backgroundColor = this.backgroundColor;
            boolean backgroundColorNull = false;
            int androidxDatabindingViewDataBindingSafeUnboxBackgroundColor = 0;

            // Example: setBackgroundColor(null) leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so
            // backgroundColorNull is true and the colour comes from R.color.primary;
            // setBackgroundColor(0xFF000000) instead unboxes that value.
            if ((dirtyFlags & 0x3L) != 0) {


                backgroundColorNull = (backgroundColor) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(backgroundColorNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // safeUnbox turns null into 0, but the next line replaces that case with the
                    // resource colour.
                    androidxDatabindingViewDataBindingSafeUnboxBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor);
                // falls back to the primary color when no background color is set
                androidxDatabindingViewDataBindingSafeUnboxBackgroundColor = backgroundColorNull ? getColorFromResource(backgroundView, R.color.primary) : androidxDatabindingViewDataBindingSafeUnboxBackgroundColor;
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // Converts the int colour into a drawable and sets it as the background of
                // backgroundView.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxBackgroundColor));
            }
        }
        // dirty flag bits: 0x1 backgroundColor, 0x2 constant bindings
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
