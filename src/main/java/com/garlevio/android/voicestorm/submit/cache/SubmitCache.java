/*
 * Keeps the tags chosen for the post under the instance lock, and the tags the server offers in
 * LiveData fetched on the background executor.
 */
package com.garlevio.android.voicestorm.submit.cache;

import androidx.lifecycle.MutableLiveData;

import com.garlevio.android.voicestorm.executor.BackgroundExecutor;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.SubmitApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of the new post, and the tags the community offers.
 */
public class SubmitCache {
    private static final SubmitCache INSTANCE = new SubmitCache();

    private final List<String> tags = new ArrayList<>();
    private final MutableLiveData<List<String>> availableTags = new MutableLiveData<>(new ArrayList<>());

    public static SubmitCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public synchronized void setTags(List<String> selected) {
        tags.clear();
        tags.addAll(selected);
    }

    public List<String> getAvailableTags() {
        return availableTags.getValue();
    }

    public void fetch() {
        BackgroundExecutor.getInstance().execute(() -> {
            DsApiResponse<List<String>> response = SubmitApi.getSubmitTags();
            if (ResponseUtils.isSuccess(response)) {
                // Only a successful response is posted; on failure the previous list stays.
                availableTags.postValue(response.result);
            }
        });
    }

    public synchronized void clear() {
        tags.clear();
        // Chosen tags are cleared at once, but the offered list is emptied only when the post
        // reaches the main thread.
        availableTags.postValue(new ArrayList<>());
    }
}
