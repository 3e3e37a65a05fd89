package com.garlevio.android.voicestorm;

/**
 * The analytics session of the running app: started once the user sees content.
 */
public class TrackingSession {
    private static final TrackingSession INSTANCE = new TrackingSession();
    private long startTime;

    public static TrackingSession getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return startTime != 0;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }
}
