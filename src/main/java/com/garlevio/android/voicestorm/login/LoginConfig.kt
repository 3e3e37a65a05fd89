package com.garlevio.android.voicestorm.login

object LoginConfig {
    /** How the user signs in: through the community's single sign-on page, or with a password. */
    enum class LoginMethod { Sso, EmailOrUserName }
}
