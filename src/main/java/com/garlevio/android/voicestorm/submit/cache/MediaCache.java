/*
 * Holds, for the whole process, a LiveData list of media items that starts empty and is reset
 * through CacheCleaner.
 */
package com.garlevio.android.voicestorm.submit.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The media items of a manager's post.
 */
public class MediaCache {
    private static final MediaCache INSTANCE = new MediaCache();

    private final MutableLiveData<Collection<Object>> media = new MutableLiveData<>(new ArrayList<>());

    public static MediaCache getInstance() {
        return INSTANCE;
    }

    public LiveData<Collection<Object>> getMedia() {
        return media;
    }

    void clear() {
        // Posted, so the empty list appears on the main thread after this returns.
        media.postValue(new ArrayList<>());
    }
}
