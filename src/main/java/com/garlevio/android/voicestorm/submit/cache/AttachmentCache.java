/*
 * Holds, for the whole process, a LiveData list of attachments that starts empty and is reset by
 * CacheCleaner.
 */
package com.garlevio.android.voicestorm.submit.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The attachments of a manager's post.
 */
public class AttachmentCache {
    private static final AttachmentCache INSTANCE = new AttachmentCache();

    private final MutableLiveData<Collection<Object>> attachments = new MutableLiveData<>(new ArrayList<>());

    public static AttachmentCache getInstance() {
        return INSTANCE;
    }

    public LiveData<Collection<Object>> getAttachments() {
        return attachments;
    }

    void clear() {
        // postValue delivers later on the main thread, so a read right after clear can still see
        // the old list.
        attachments.postValue(new ArrayList<>());
    }
}
