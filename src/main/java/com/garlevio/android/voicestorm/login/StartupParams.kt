package com.garlevio.android.voicestorm.login

import android.os.Bundle
import com.garlevio.android.voicestorm.VoiceStormApp

/** What a login flow starts with: the application and the launch intent's extras. */
class StartupParams(val app: VoiceStormApp, val extras: Bundle)
