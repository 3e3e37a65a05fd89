package com.garlevio.android.voicestorm.submit.cache;

/**
 * Empties the manager flow's caches once the submit screen is done.
 */
public class CacheCleaner {

    public static void clean() {
        ArticleCache.getInstance().clear();
        AttachmentCache.getInstance().clear();
        MediaCache.getInstance().clear();
    }
}
