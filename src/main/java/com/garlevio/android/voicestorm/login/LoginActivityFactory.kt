package com.garlevio.android.voicestorm.login

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garlevio.android.voicestorm.VoiceStormApp

/** Makes the login view model from the parameters NavHelper was started with, else the activity's. */
class LoginActivityFactory(private val activity: LoginActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val params = NavHelper.startupParams
            ?: StartupParams(activity.application as VoiceStormApp, activity.intent.extras ?: Bundle())
        return LoginViewModel(params) as T
    }
}
