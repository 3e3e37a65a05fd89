package com.garlevio.android.voicestorm.submit;

/**
 * Work for the app's task runner to do off the main thread.
 */
public abstract class BackgroundTask {
    public abstract void doInBackground();
}
