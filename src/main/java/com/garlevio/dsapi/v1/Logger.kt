package com.garlevio.dsapi.v1

import java.util.logging.Level

/** A tagged logger; messages are built only when the level is logged. */
class Logger(val tag: String) {
    fun e(message: () -> String) = log(Level.SEVERE, message)

    internal fun log(level: Level, message: () -> String) {
        if (java.util.logging.Logger.getLogger(tag).isLoggable(level)) {
            DsLog.log(tag, level, message())
        }
    }
}

fun Logger.debug(message: () -> String) = log(Level.FINE, message)

fun Logger.info(message: () -> String) = log(Level.INFO, message)
