package com.garlevio.android.voicestorm.submit;

import androidx.lifecycle.ViewModel;

import com.garlevio.android.voicestorm.submit.cache.SubmitCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag choice of the tags screen. Changes go to SubmitCache at once; reset restores the tags
 * as they were when the screen loaded.
 */
public class SubmitState extends ViewModel {
    private List<String> loadedTags = new ArrayList<>();

    public void load() {
        loadedTags = SubmitCache.getInstance().getTags();
    }

    public void reset() {
        SubmitCache.getInstance().setTags(loadedTags);
    }

    public boolean isTagSelected(String tag) {
        return SubmitCache.getInstance().getTags().contains(tag);
    }

    public void setTagSelected(String tag, boolean selected) {
        List<String> tags = SubmitCache.getInstance().getTags();
        tags.remove(tag);
        if (selected) {
            tags.add(tag);
        }
        SubmitCache.getInstance().setTags(tags);
    }
}
