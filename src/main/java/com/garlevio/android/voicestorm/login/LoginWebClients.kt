package com.garlevio.android.voicestorm.login

import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/** Where the login web page is, and whether it starts without the cookies of earlier visits. */
interface LoginUrlProvider {
    fun getUrl(): String?
    fun shouldClearCookies(): Boolean
}

/** One web sign-in: finished once the page handed back its ticket, which goes to onTicket. */
class SessionFragmentState(private val onTicket: (String) -> Unit) {
    var isFinished = false
        private set

    fun finish(ticket: String) {
        isFinished = true
        onTicket(ticket)
    }
}

/** Shows the page's loading progress in the bar, hidden once the page is loaded. */
open class ProgressWebChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, progress: Int) {
        progressBar.progress = progress
        progressBar.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }
}

/**
 * Keeps the login page in the web view until it sends the browser to the app's return address;
 * that address carries the ticket of the finished sign-in.
 */
class LoginWebViewClient(private val fragment: ObfuscatedLoginWebFragment) : WebViewClient() {
    @Suppress("OVERRIDE_DEPRECATION") // the newer overload calls this one
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null || !url.startsWith(RETURN_URL)) return false
        Uri.parse(url).getQueryParameter("ticket")?.let { fragment.sessionState?.finish(it) }
        return true
    }

    companion object {
        const val RETURN_URL = "voicestorm-login://done"
    }
}
