package com.garlevio.android.voicestorm

import com.garlevio.dsapi.v1.DsApiError
import com.garlevio.dsapi.v1.type.DsApiCommunity

/** The outcome of looking a community up for the login screens. */
sealed class LoginResult {
    /** The community was found. */
    class Community(val community: DsApiCommunity) : LoginResult()

    /** A lookup that tells only whether a community was found (with the server's error if not). */
    class Login(private val value: Value) : LoginResult() {
        fun value() = value

        class Value(val communityFound: Boolean, val error: DsApiError? = null)
    }
}
