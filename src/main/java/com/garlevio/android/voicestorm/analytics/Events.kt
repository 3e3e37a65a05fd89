package com.garlevio.android.voicestorm.analytics

/** The home screen opened for a user already signed in. */
data class PerformanceExistingUserAutoLogin(val name: String = "PerformanceExistingUserAutoLogin")

/** The sign-in screen was shown. */
data class PerformanceLoginDialogShown(val name: String = "PerformanceLoginDialogShown")

/** A post was submitted; properties: articleId and submitPostType. */
data class CreatingPost(val name: String, val properties: Map<String, Any?>)

/** A search match fell outside the text it was reported for. */
class SearchPostsCaughtException(text: String, textLength: Int, start: Int, length: Int) :
    Exception("match at $start (+$length) outside a text of $textLength: $text")

/** A quick link or other custom link was opened. */
data class CustomLinkClicked(val linkId: Any?, val linkType: Any?, val reason: Any?, val activityId: String?)

/** The feed of a category was shown. */
data class FeedViewed(val categoryId: Long)

/** A post was opened. */
data class PostViewed(val postId: String, val reason: Any?, val activityId: String?)

/** The feed was searched. */
data class SearchPosts(val query: String)

/** A document of a post was opened. */
data class DocumentDownloadTrack(val documentId: Long, val reason: Any?, val activityId: String?)

/** A post's media was played, paused or ended. */
data class MediaViewed(val eventType: Any?, val postId: String?, val reason: Any?, val activityId: String?)

/** The first-use tips were shown over the home screen. */
class OverlayTipsDisplayed

/** A broadcast or newsletter was shown; broadcastId is -1 for a newsletter opened without one. */
data class BroadcastViewed(val broadcastId: Long)

/** How long a post was shown, in milliseconds. */
data class PostViewTime(val postId: String?, val reason: Any?, val activityId: String?, val millis: Long)

/** A post's comments were shown. */
data class DiscussionViewed(val postId: String?, val reason: Any?, val activityId: String?)
