package com.garlevio.android.voicestorm.login

/** What the login web page is opened for. */
enum class WebRegFlowMode { SsoSignIn }
