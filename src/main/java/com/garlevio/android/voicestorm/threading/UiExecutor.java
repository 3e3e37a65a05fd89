/*
 * Passes Runnables to a Handler on the main looper, so work posted from any thread runs later on
 * the UI thread, in posting order.
 */
package com.garlevio.android.voicestorm.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public class UiExecutor {
    private static final UiExecutor INSTANCE = new UiExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UiExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable work) {
        handler.post(work);
    }
}
