/*
 * Holds the categories fetched from SubmitApi and the chosen ids as LiveData that screens observe
 * against a lifecycle. fetch loads on the background executor and posts either the categories or
 * the failed response. Every selection change publishes a new set, so observers see each change.
 */
package com.garlevio.android.voicestorm.submit.cache;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.SubmitApi;
import com.garlevio.dsapi.v1.type.DsApiCategories;
import com.garlevio.dsapi.v1.type.DsApiCategory;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The categories the new post may go in, and the ids of those chosen.
 */
public class CategorySelectionCache {
    private static final CategorySelectionCache INSTANCE = new CategorySelectionCache();

    private final MutableLiveData<DsApiCategories> categories = new MutableLiveData<>();
    private final MutableLiveData<DsApiResponse> error = new MutableLiveData<>();
    /**
     * Starts as an empty set and is only ever replaced by a copy, so getValue never returns null
     * here.
     */
    private final MutableLiveData<Set<Long>> selection = new MutableLiveData<>(new LinkedHashSet<>());

    public static CategorySelectionCache getInstance() {
        return INSTANCE;
    }

    /** Null until fetched. */
    public List<DsApiCategory> getCategories() {
        DsApiCategories loaded = categories.getValue();
        return loaded != null ? loaded.categories : null;
    }

    public boolean isSelected(DsApiCategory category) {
        return selection.getValue().contains(category.id);
    }

    public Set<Long> getSelected() {
        return new LinkedHashSet<>(selection.getValue());
    }

    public void setSelected(long categoryId, boolean selected) {
        Set<Long> ids = getSelected();
        // A new set is published only when it differs; picking id 3 while {3} is already selected
        // emits nothing.
        if (selected ? ids.add(categoryId) : ids.remove(categoryId)) {
            // setValue must run on the main thread, as must the calls in setSelection and clear.
            selection.setValue(ids);
        }
    }

    public void setSelection(Set<Long> ids) {
        selection.setValue(new LinkedHashSet<>(ids));
    }

    public void observeCategories(Lifecycle lifecycle, Consumer<DsApiCategories> consumer) {
        categories.observe(() -> lifecycle, consumer::accept);
    }

    public void observeError(Lifecycle lifecycle, Consumer<DsApiResponse> consumer) {
        error.observe(() -> lifecycle, consumer::accept);
    }

    public void observeSelection(Lifecycle lifecycle, Consumer<Set<Long>> consumer) {
        selection.observe(() -> lifecycle, consumer::accept);
    }

    public void fetch() {
        BackgroundExecutor.getInstance().execute(() -> {
            DsApiResponse<DsApiCategories> response = SubmitApi.getSubmitCategories();
            if (ResponseUtils.isSuccess(response)) {
                // On failure the old categories stay in place and only error is posted.
                categories.postValue(response.result);
            } else {
                error.postValue(response);
            }
        });
    }

    public void clear() {
        categories.setValue(null);
        selection.setValue(new LinkedHashSet<>());
    }
}
