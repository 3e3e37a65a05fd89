package com.garlevio.android.voicestorm.post;

import android.net.Uri;

import java.io.File;

/**
 * A post whose file is uploaded along with it.
 */
public abstract class PendingPost {

    /** The file sent with the post. */
    public abstract Uri getSupportingFileUri();

    /** A pending post kept as a draft file until it is submitted. */
    public static class Deferred extends PendingPost {
        private final File draft;

        public Deferred(File draft) {
            this.draft = draft;
        }

        public File getDraft() {
            return draft;
        }

        @Override
        public Uri getSupportingFileUri() {
            return Uri.fromFile(draft);
        }
    }
}
