package com.garlevio.android.voicestorm.submit.cache;

/**
 * Events of a post submission.
 */
public final class SubmitEvent {
    private SubmitEvent() {
    }

    /** A submission started or ended; SubmitManager.isSubmitting tells which. */
    public static class Update {
    }
}
