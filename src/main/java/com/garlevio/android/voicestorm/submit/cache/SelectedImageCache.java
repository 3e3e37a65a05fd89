/*
 * Keeps the picked image URIs for the whole process behind the instance lock, handing out copies
 * so callers never share the live list.
 */
package com.garlevio.android.voicestorm.submit.cache;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery images picked for the new post, in the order picked.
 */
public class SelectedImageCache {
    private static final SelectedImageCache INSTANCE = new SelectedImageCache();

    private final List<Uri> uris = new ArrayList<>();

    public static SelectedImageCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<Uri> getUris() {
        return new ArrayList<>(uris);
    }

    public synchronized void saveSelection(List<Uri> selection) {
        uris.clear();
        // Replaces the whole list, keeping the order given.
        uris.addAll(selection);
    }

    public synchronized void clear() {
        uris.clear();
    }
}
