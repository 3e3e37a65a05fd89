/*
 * Logging for the login screens: one shared logger, a navigation listener that logs each
 * destination, and tags named after fragments.
 */
package com.garlevio.android.voicestorm.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.garlevio.dsapi.v1.Logger
import com.garlevio.dsapi.v1.debug

val loginLogger = Logger("Login")

/** Logs each login screen shown. */
object DestinationLogger : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The label when the destination has one, else its numeric id.
        loginLogger.debug { "destination: ${destination.label ?: destination.id}" }
    }
}

object LogTags {
    fun forFragment(fragment: Fragment): String = "Login." + fragment.javaClass.simpleName
}
