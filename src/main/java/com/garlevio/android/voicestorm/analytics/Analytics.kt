package com.garlevio.android.voicestorm.analytics

import android.util.Log

/** Records the app's analytics events in the app's own log; nothing is sent anywhere. */
object Analytics {
    fun track(event: Any) {
        Log.i("Analytics", event.toString())
    }

    /** An error the app caught and went on from. */
    fun logException(error: Throwable) {
        Log.w("Analytics", error)
    }
}
