package com.garlevio.dsapi.v1;

import java.util.logging.Level;

/**
 * Log output of the API client (java.util.logging, which Android sends to logcat).
 */
public class DsLog {
    public static void log(String tag, String message) {
        log(tag, Level.INFO, message);
    }

    static void log(String tag, Level level, String message) {
        java.util.logging.Logger.getLogger(tag).log(level, message);
    }
}
