package com.garlevio.android.voicestorm.submit.adapter;

/**
 * How a category list is shown.
 */
public class CategoryListState {

    public enum CategoryState {
        /** The bottom sheet: tapping a name picks that category alone. */
        BOTTOM_CATEGORY_STATE,
        /** The full list, searchable, with check boxes only. */
        FULL_STATE
    }
}
