package com.garlevio.android.voicestorm.util

import android.util.Patterns

/** True when the text has the form of an e-mail address. */
val CharSequence?.isEmail: Boolean
    get() = this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()
