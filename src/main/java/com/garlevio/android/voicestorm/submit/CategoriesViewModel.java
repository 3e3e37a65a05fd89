/*
 * Keeps a pending set of category ids apart from the cache's selection. load and cancel copy the
 * cache's selection into the set, setSelected edits only the set, and apply writes the set back to
 * CategorySelectionCache. The LinkedHashSet keeps ids in the order they were picked and ignores
 * duplicates.
 */
package com.garlevio.android.voicestorm.submit;

import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.submit.cache.CategorySelectionCache;
import com.garlevio.dsapi.v1.type.DsApiCategory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A category choice in progress: apply keeps it in CategorySelectionCache, cancel drops it.
 */
public class CategoriesViewModel extends ViewModel {
    private final Set<Long> pending = new LinkedHashSet<>();

    public void load() {
        // Loading is the same as cancelling: the pending set starts as the cache's current
        // selection.
        cancel();
    }

    public void apply() {
        CategorySelectionCache.getInstance().setSelection(pending);
    }

    public void cancel() {
        pending.clear();
        pending.addAll(CategorySelectionCache.getInstance().getSelected());
    }

    public List<DsApiCategory> getCategories() {
        List<DsApiCategory> categories = CategorySelectionCache.getInstance().getCategories();
        // When the cache has no categories, the caller gets an empty list to iterate instead of
        // null.
        return categories != null ? categories : new ArrayList<>();
    }

    public boolean isSelected(long categoryId) {
        return pending.contains(categoryId);
    }

    /**
     * Adding an id that is already selected, or removing one that is not, leaves the set
     * unchanged.
     */
    public void setSelected(long categoryId, boolean selected) {
        if (selected) {
            pending.add(categoryId);
        } else {
            pending.remove(categoryId);
        }
    }
}
