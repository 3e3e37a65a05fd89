package com.garlevio.android.voicestorm.login

/** A value handed out once: content() returns it the first time, then null. */
class Event<T>(private val value: T) {
    private var handled = false

    fun content(): T? {
        if (handled) return null
        handled = true
        return value
    }
}
