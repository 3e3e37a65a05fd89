package com.garlevio.android.voicestorm.login

import androidx.navigation.NavController

object NavHelper {
    /** The parameters of the latest login start; the login view model is made from them. */
    var startupParams: StartupParams? = null
        private set

    fun start(params: StartupParams) {
        startupParams = params
    }

    fun clear() {
        startupParams = null
    }

    /** True when the current screen sits in the root graph, not in a nested one. */
    fun isAtRoot(navController: NavController): Boolean {
        val destination = navController.currentDestination ?: return false
        return destination.parent == navController.graph
    }
}
