package com.garlevio.android.voicestorm.analytics

/** The home screen opened for a user already signed in. */
data class PerformanceExistingUserAutoLogin(val name: String = "PerformanceExistingUserAutoLogin")

/** The sign-in screen was shown. */
data class PerformanceLoginDialogShown(val name: String = "PerformanceLoginDialogShown")

/** A post was submitted; properties: articleId and submitPostType. */
data class CreatingPost(val name: String, val properties: Map<String, Any?>)
