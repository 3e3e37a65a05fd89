package com.garlevio.android.voicestorm.login

import androidx.lifecycle.Observer
import com.birbit.android.jobqueue.TagConstraint
import com.garlevio.android.voicestorm.VoiceStormApp

/** Shows the activity's loading screen while the view model's calls run. */
class ScreenObserver(private val activity: LoginActivity) : Observer<LoginViewModel.ScreenState> {
    override fun onChanged(state: LoginViewModel.ScreenState) {
        when (state) {
            is LoginViewModel.ScreenState.Loading -> activity.setLoadingVisible(true, state.message)
            is LoginViewModel.ScreenState.Content -> activity.setLoadingVisible(false)
        }
    }
}

/** The flow is over (signed in): a later login starts from its own parameters. */
fun LoginActivity.clearLoginFlow() {
    NavHelper.clear()
    resetLoginState()
}

/** The user leaves the login: its calls still running are dropped. */
fun LoginActivity.prepareExit() {
    VoiceStormApp.getInstance().jobManager.cancelJobsInBackground(null, TagConstraint.ANY, LoginViewModel.JOB_TAG)
    NavHelper.clear()
}
