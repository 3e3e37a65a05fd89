package com.garlevio.android.voicestorm.login

import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.garlevio.android.voicestorm.ApiRequestTask
import com.garlevio.android.voicestorm.LoginResult
import com.garlevio.android.voicestorm.login.LoginConfig.LoginMethod
import com.garlevio.dsapi.v1.CommunityManager
import com.garlevio.dsapi.v1.DsApiResponse
import com.garlevio.dsapi.v1.session.DsApiSession
import com.garlevio.dsapi.v1.session.SessionManager
import com.garlevio.dsapi.v1.type.DsApiCommunity
import com.garlevio.dsapi.v1.type.DsApiSuccess
import com.garlevio.enterprise.sutter.R

/**
 * The login flow: what it was started with, the community found, and the calls of the login
 * screens. loginState tells the activity where to go next; screenState shows the loading screen
 * while a call runs.
 */
class LoginViewModel(params: StartupParams) : ViewModel() {

    sealed class LoginState {
        object Unknown : LoginState()
        object Idle : LoginState()
        object Busy : LoginState()
        object SsoSignIn : LoginState()
        object SignIn : LoginState()
        object Start : LoginState()
        class Error(private val message: CharSequence) : LoginState() {
            fun message() = message
        }
        object Done : LoginState()
        object Find : LoginState()
        object RecoverSent : LoginState()
    }

    sealed class ScreenState {
        class Loading(val message: String) : ScreenState()
        object Content : ScreenState()
    }

    private val app = params.app
    private val extras = params.extras
    private val sessionManager = SessionManager.getInstance(app)
    private var started = false

    val loginState = MutableLiveData(Event<LoginState>(LoginState.Unknown))
    private val screen = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = screen

    val sphereId = extras.getLong(EXTRA_SPHERE_ID)
    val loginResultCode: Int? = if (extras.containsKey(EXTRA_LOGIN_RESULT)) extras.getInt(EXTRA_LOGIN_RESULT) else null
    val communityCode: String? = extras.getString(EXTRA_COMMUNITY_CODE)
    val returnIntent: Intent? = extras.getParcelable(EXTRA_RETURN_INTENT)
    val postId: String? = extras.getString(EXTRA_POST_ID)
    val isInviteFlow = extras.getBoolean(EXTRA_FROM_INVITE)
    val inviteUserName: String? = extras.getCharSequence(EXTRA_USER_NAME)?.toString()
    val verificationCode: String? = extras.getString(EXTRA_VERIFICATION_CODE)
    val isWebRegPending = extras.containsKey(EXTRA_WEB_REG_FLOW_MODE)
    val webRegFlowMode = extras.getString(EXTRA_WEB_REG_FLOW_MODE)?.let { WebRegFlowMode.valueOf(it) }
        ?: WebRegFlowMode.SsoSignIn

    /** The e-mail address or user name the user goes by; empty when unknown. */
    var emailOrUserName: String =
        (extras.getCharSequence(EXTRA_EMAIL) ?: extras.getCharSequence(EXTRA_USER_NAME) ?: "").toString()
    val hasEmailOrUserName get() = emailOrUserName.isNotBlank()

    /** The sign-in method the user picked; null until picked. */
    var loginMethod: LoginMethod? = null

    /** The community to sign in to: the one found last, else the known sphere started with. */
    var community: DsApiCommunity? = null
        get() = field ?: CommunityManager.getInstance().findSphere(sphereId)
        private set
    val isSsoAvailable get() = community?.settings?.enableSso == true
    val isSsoEnforced get() = community?.settings?.enforceSso == true

    /** The community's web sign-in page, once loadWebSignInUrl found it. */
    var webSignInUrl: String? = null
        private set

    fun setState(state: LoginState) {
        loginState.value = Event(state)
    }

    fun resetState() = setState(LoginState.Idle)

    fun start() {
        if (!started) {
            started = true
            resetState()
        }
    }

    fun getStartDestination() = R.id.loginWelcome

    fun findCommunityById(id: Long) = lookup(false) { sessionManager.findCommunityById(id) }

    fun findCommunityByCode(code: String?) = lookup(false) { sessionManager.findCommunityByCode(code) }

    fun findCommunityByEmail(email: String): LiveData<LoginResult> {
        emailOrUserName = email
        return lookup(true) { sessionManager.findCommunityByEmail(email) }
    }

    /** Found by code or id: the community; by e-mail address (or not found): whether one was found. */
    private fun lookup(byEmail: Boolean, call: () -> DsApiResponse<DsApiCommunity>): LiveData<LoginResult> =
        Transformations.map(request(R.string.login_finding_community, call) { community = it }) { r ->
            if (r.success && !byEmail) LoginResult.Community(r.result)
            else LoginResult.Login(LoginResult.Login.Value(r.success, r.error))
        }

    fun signIn(userName: String, password: String): LiveData<DsApiResponse<DsApiSession>> {
        emailOrUserName = userName
        return request(R.string.login_signing_in, { sessionManager.signIn(community!!.id, userName, password) }) {
            setState(LoginState.Done)
        }
    }

    fun recoverPassword(userName: String): LiveData<DsApiResponse<DsApiSuccess>> {
        emailOrUserName = userName
        return request(R.string.login_sending, { sessionManager.recoverPassword(community!!.id, userName) }) {
            setState(LoginState.RecoverSent)
        }
    }

    /** Asks the server for the web page of the mode; the page hands back to returnUrl. */
    fun loadWebSignInUrl(mode: WebRegFlowMode, email: String?, userName: String?, code: String?,
                         returnUrl: String): LiveData<DsApiResponse<String>> =
        request(R.string.login_finding_community, {
            sessionManager.getWebSignInUrl(community!!.id, mode.name, email ?: userName, code, returnUrl)
        }) { webSignInUrl = it }

    /** Trades the ticket the web page handed back for a session. */
    fun signInWithTicket(ticket: String): LiveData<DsApiResponse<DsApiSession>> =
        request(R.string.login_signing_in, { sessionManager.signInWithTicket(ticket) }) {
            setState(LoginState.Done)
        }

    /** Runs the call in the background with the loading screen up; onSuccess gets the result. */
    private fun <T> request(@StringRes message: Int, call: () -> DsApiResponse<T>,
                            onSuccess: (T) -> Unit): LiveData<DsApiResponse<T>> {
        val data = MutableLiveData<DsApiResponse<T>>()
        setState(LoginState.Busy)
        screen.value = ScreenState.Loading(app.getString(message))
        app.jobManager.addJobInBackground(object : ApiRequestTask<T>(JOB_TAG) {
            override fun request() = call()

            override fun onComplete(success: Boolean) {
                screen.value = ScreenState.Content
                data.value = response
                if (success) onSuccess(response.result) else resetState()
            }
        })
        return data
    }

    companion object {
        const val JOB_TAG = "login"
        private const val PKG = "com.garlevio.android.voicestorm."
        const val EXTRA_SPHERE_ID = PKG + "SphereId"
        const val EXTRA_LOGIN_RESULT = PKG + "LoginResult"
        const val EXTRA_COMMUNITY_CODE = PKG + "CommunityCode"
        const val EXTRA_RETURN_INTENT = PKG + "ReturnIntent"
        const val EXTRA_POST_ID = PKG + "PostId"
        const val EXTRA_EMAIL = PKG + "Email"
        const val EXTRA_USER_NAME = PKG + "UserName"
        const val EXTRA_FROM_INVITE = PKG + "FromInvite"
        const val EXTRA_VERIFICATION_CODE = PKG + "verificationCode"
        const val EXTRA_WEB_REG_FLOW_MODE = PKG + "WebRegFlowMode"
    }
}
