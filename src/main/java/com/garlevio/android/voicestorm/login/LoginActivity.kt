/*
 * Runs the login flow: a navigation host whose graph start destination is rewritten at runtime, a
 * loading overlay, and a view model whose login states are turned into navigation calls. onCreate
 * subscribes to loginState, inflates the layout and starts the view model. On a fresh launch it
 * then either posts Start when the sphere is already known, looks the community up by sphere ID or
 * by community code and routes the result through handleLoginResult, or takes the view model's
 * start destination. Most navigating states rebuild the graph and push screens on top, so back
 * navigation walks the expected stack. Done leaves by starting the main activity in a cleared
 * task.
 */
package com.garlevio.android.voicestorm.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garlevio.android.voicestorm.BundleBuilder
import com.garlevio.android.voicestorm.LoginResult
import com.garlevio.android.voicestorm.VoiceStormApp
import com.garlevio.android.voicestorm.activity.ActivityNavigator
import com.garlevio.android.voicestorm.activity.BaseActivity
import com.garlevio.android.voicestorm.activity.CallbackKeep
import com.garlevio.android.voicestorm.analytics.Analytics
import com.garlevio.android.voicestorm.analytics.PerformanceLoginDialogShown
import com.garlevio.android.voicestorm.databinding.ActivityLoginBinding
import com.garlevio.android.voicestorm.login.LoginConfig.LoginMethod
import com.garlevio.android.voicestorm.util.LocaleUtils
import com.garlevio.android.voicestorm.util.isEmail
import com.garlevio.dsapi.v1.CommunityManager
import com.garlevio.dsapi.v1.CurrentUser
import com.garlevio.dsapi.v1.session.SessionManager
import com.garlevio.dsapi.v1.debug
import com.garlevio.dsapi.v1.info
import com.garlevio.enterprise.sutter.R
import common.util.log.format.describe
import java.util.Locale

class LoginActivity : BaseActivity() {

    /**
     * Created lazily on first access through LoginActivityFactory, which receives this activity.
     */
    val viewModel: LoginViewModel by viewModels { LoginActivityFactory(this) }

    /**
     * Assigned in onCreate after the observers are registered; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityLoginBinding: ActivityLoginBinding

    /**
     * Looked up on every access and not cached; the cast fails if the container holds no
     * NavHostFragment, as before setContentView.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    private val isAtStartDestination: Boolean
        get() {
            // True only when NavHelper reports the root and the current destination is the graph's
            // start; a null current destination compares unequal, giving false.
            return if (NavHelper.isAtRoot(navController)) {
                val startDestinationId = navController.graph.startDestination
                val currentDestinationId = navController.currentDestination?.id
                (startDestinationId == currentDestinationId)

            } else false
        }

    /**
     * Invoked by callback with a branch index; only branch 1 acts, any other value is ignored.
     */
    @Suppress("unused")
    @CallbackKeep
    private fun onKeyboardWarning(branch: Int) {
        if (branch == 1) {
            openInputMethodSettings()
        }
    }

    /**
     * Falls back to the general settings screen when no activity handles input method settings;
     * the fallback start is not itself guarded.
     */
    private fun openInputMethodSettings() {
        try {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /**
     * A non-null local lookup lets onCreate skip the network community search.
     */
    private fun hasSphere(sphereId: Long): Boolean {
        val cm = CommunityManager.getInstance()
        return (cm.findSphere(sphereId) != null)
    }

    /**
     * A fresh graph is inflated on each call and assigned, which moves navigation to the new start
     * destination; later navigateTo calls push on top of it.
     */
    fun setGraphStartDestination(startDestination: Int) {
        val graph = navController.navInflater.inflate(R.navigation.login_nav_graph)
        graph.startDestination = startDestination
        navController.graph = graph
    }

    /**
     * Shows either the fragment container or the loading container, never both. The footer ignores
     * the flag: with hasEmailOrUserName true it stays GONE both while loading and after.
     */
    fun setLoadingVisible(visible: Boolean = true, message: String? = null) {

        loginLogger.debug { "visible: $visible, message: $message" }

        if (visible) {
            activityLoginBinding.fragmentContainer.visibility = View.GONE
            activityLoginBinding.loadingContainer.visibility = View.VISIBLE
            activityLoginBinding.loadingIndicator.start()
            activityLoginBinding.message.text = message
        } else {
            activityLoginBinding.fragmentContainer.visibility = View.VISIBLE
            activityLoginBinding.loadingContainer.visibility = View.GONE
            activityLoginBinding.loadingIndicator.stop()
            activityLoginBinding.message.text = null
        }
        activityLoginBinding.includeLoginFooter.root.visibility =
            if (viewModel.hasEmailOrUserName) View.GONE else View.VISIBLE
    }

    override fun applyLocale() {
        // Uses the saved locale and falls back to the device default when none is saved.
        setLocale(LocaleUtils.savedLocale() ?: Locale.getDefault())
    }

    @Suppress("SameParameterValue")
    private fun isOnFindScreen(): Boolean {
        val d = navController.currentDestination
        return ((d != null) && (d.id == R.id.loginFindByCode)) ||
                ((d != null) && (d.id == R.id.loginFindByEmail))
    }

    /**
     * The Error state's message is treated as the entered identifier; isEmail picks the Email or
     * UserName key before complete registration opens.
     */
    private fun handleEmailOrUserName(emailOrUserName: CharSequence) {
        BundleBuilder.create().apply {
            if (emailOrUserName.isEmail) {
                putCharSequence("com.garlevio.android.voicestorm.Email", emailOrUserName)
            } else {
                putCharSequence("com.garlevio.android.voicestorm.UserName", emailOrUserName)
            }
            navigateTo(R.id.loginCompleteRegistration, build())
        }
    }

    /**
     * A Community result picks a method: the stored one, else Sso when SSO is available, else
     * EmailOrUserName. With SSO enforced and method Sso, a logged-in user whose result code is not
     * session-expired gets Start, but the same user with an expired session gets SsoSignIn.
     * Without enforcement, only a known identifier and a non-expired session give Start.
     */
    private fun handleLoginResult(loginResult: LoginResult) {
        if (loginResult is LoginResult.Community) {
            val method = viewModel.loginMethod
                ?: if (viewModel.isSsoAvailable) LoginMethod.Sso else LoginMethod.EmailOrUserName

            val loginState = if (viewModel.isSsoEnforced && method == LoginMethod.Sso) {
                val cu = CurrentUser.getInstance()
                when {
                    (cu.isLoggedIn && (viewModel.loginResultCode != SessionManager.RESULT_SESSION_EXPIRED)) -> LoginViewModel.LoginState.Start
                    viewModel.hasEmailOrUserName && (viewModel.loginResultCode != SessionManager.RESULT_SESSION_EXPIRED) -> LoginViewModel.LoginState.Start
                    else -> when (method) {
                        LoginMethod.Sso -> LoginViewModel.LoginState.SsoSignIn
                        LoginMethod.EmailOrUserName -> LoginViewModel.LoginState.SignIn
                    }
                }
            } else {
                when {
                    viewModel.hasEmailOrUserName && (viewModel.loginResultCode != SessionManager.RESULT_SESSION_EXPIRED) -> LoginViewModel.LoginState.Start
                    else -> when (method) {
                        LoginMethod.Sso -> LoginViewModel.LoginState.SsoSignIn
                        LoginMethod.EmailOrUserName -> LoginViewModel.LoginState.SignIn
                    }
                }
            }
            viewModel.setState(loginState)
        } else if (loginResult is LoginResult.Login) {
            // A Login result maps communityFound true to Start and false to Find, posted so the
            // observer receives it on the main thread later.
            viewModel.loginState.postValue(Event(when (loginResult.value().communityFound) {
                true -> LoginViewModel.LoginState.Start
                false -> LoginViewModel.LoginState.Find
            }))
        }
    }

    fun navigateTo(destinationId: Int, args: Bundle? = null) {
        navController.navigate(destinationId, args)
    }

    /**
     * isFromInvite defaults from verificationCode: null or "  " gives false, "123" gives true.
     */
    fun navigateToWebRegistration(
        webRegFlowMode: WebRegFlowMode,
        email: String? = null,
        userName: String? = null,
        verificationCode: String? = null,
        isFromInvite: Boolean = verificationCode?.isNotBlank() ?: false
    ) {
        // From sign-in or choose-method the graph's actions are used; from anywhere else loginWeb
        // is navigated to directly.
        val targetId = when (navController.currentDestination?.id) {
            R.id.loginSignIn -> R.id.action_loginSignIn_to_loginWeb
            R.id.loginChooseMethod -> R.id.action_loginChooseMethod_to_loginWeb
            else -> R.id.loginWeb
        }
        // Every key is written even when its value is null; the flow mode travels as the enum's
        // name string.
        val args = BundleBuilder.of("com.garlevio.android.voicestorm.WebRegFlowMode", webRegFlowMode.name)
        args.putString("com.garlevio.android.voicestorm.verificationCode", verificationCode)
        args.putBoolean("com.garlevio.android.voicestorm.FromInvite", isFromInvite)
        args.putString("com.garlevio.android.voicestorm.UserName", userName)
        args.putString("com.garlevio.android.voicestorm.Email", email)
        navigateTo(
            targetId,
            args.build()
        )
    }

    fun resetLoginState() {
        viewModel.resetState()
    }

    /**
     * With a destination, pops back to it, also removing it when inclusive is true; otherwise pops
     * one entry. Returns whether anything was popped.
     */
    fun popBackStackTo(destinationId: Int? = null, inclusive: Boolean = false): Boolean {
        return if (destinationId != null) navController.popBackStack(destinationId, inclusive)
        else navController.popBackStack()
    }

    @Suppress("SameParameterValue")
    fun setSecureScreen(enable: Boolean) {
        loginLogger.info { "enable: $enable" }
        if (enable) window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        else window.setFlags(0, WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun startMainActivity() {
        // NEW_TASK with CLEAR_TASK makes the main activity the root of a fresh task, so back
        // cannot return to login.
        val intent = ActivityNavigator.intentFor(
            this,
            ActivityNavigator.NavigationTarget.Main,
            null,
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        // The HomeUpActivity extra is dropped before fillIn so it is not carried over;
        // FILL_IN_ACTION and FILL_IN_DATA let the return intent's action and data replace the
        // target's. This changes the view model's stored intent.
        viewModel.returnIntent?.let { returnIntent ->
            returnIntent.removeExtra("com.garlevio.android.voicestorm.HomeUpActivity")
            intent.fillIn(returnIntent, 0 or Intent.FILL_IN_ACTION or Intent.FILL_IN_DATA)
        }
        viewModel.postId?.let { postId ->
            intent.putExtra("com.garlevio.android.voicestorm.PostId", postId)
        }
        startActivity(intent)
        finish()
        // Called after finish so the exit uses no enter animation and a fade-out.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    /**
     * At the root start destination, prepareExit runs, then a home-up launch navigates up and any
     * other launch takes the default back handling. At the root but elsewhere it navigates up; off
     * the root the default handling applies.
     */
    override fun onBackPressed() {
        if (NavHelper.isAtRoot(navController)) {
            if (isAtStartDestination) {
                prepareExit()
                if (ActivityNavigator.isHomeUp(this, intent)) {
                    navController.navigateUp()
                } else {
                    super.onBackPressed()
                }
            } else {
                navController.navigateUp()
            }
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An early return skips all observer and navigation setup.
        if (router.shouldFinish()) return

        // Assignment replaces any other system UI flags with the light status bar alone.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val app = application as VoiceStormApp

        // A missing extras bundle becomes an empty one, so NavHelper.start always receives a
        // bundle.
        val extras = intent.extras ?: Bundle()
        NavHelper.start(StartupParams(app, extras))

        // Events whose content() is null are skipped, so a state is acted on only when content is
        // returned.
        viewModel.loginState.observe(this) { loginState ->
            loginState.content()?.let { state ->
                loginLogger.debug { state.javaClass.simpleName }

                when (state) {
                    is LoginViewModel.LoginState.Unknown -> {
                    }
                    is LoginViewModel.LoginState.Idle -> {
                    }
                    is LoginViewModel.LoginState.Busy -> {
                    }
                    is LoginViewModel.LoginState.SsoSignIn -> {
                        // The identifier goes in as email when isEmail holds and as user name
                        // otherwise, never both.
                        setGraphStartDestination(R.id.loginChooseMethod)
                        navigateToWebRegistration(
                            WebRegFlowMode.SsoSignIn,
                            viewModel.emailOrUserName.takeIf { it.isEmail },
                            viewModel.emailOrUserName.takeUnless { it.isEmail },
                            null,
                            false
                        )
                    }
                    is LoginViewModel.LoginState.SignIn -> {
                        // On a find screen sign-in is pushed onto the current stack. Otherwise the
                        // stack is rebuilt; with no identifier it becomes findByCode,
                        // chooseMethod, signIn, plus the web screen for an invite.
                        if (isOnFindScreen()) {
                            navigateTo(R.id.loginSignIn)
                        } else {
                            if (viewModel.hasEmailOrUserName) {
                                setGraphStartDestination(R.id.loginChooseMethod)
                            } else {
                                setGraphStartDestination(R.id.loginFindByCode)
                                navigateTo(R.id.loginChooseMethod)
                            }
                            navigateTo(R.id.loginSignIn)
                            if (viewModel.isInviteFlow)
                                navigateToWebRegistration(
                                    viewModel.webRegFlowMode,
                                    null,
                                    viewModel.inviteUserName,
                                    viewModel.verificationCode,
                                    true
                                )
                        }
                    }
                    is LoginViewModel.LoginState.Start -> {
                        // Same rebuild as SignIn but it stops at chooseMethod; a pending web
                        // registration and an invite can each push a web screen, giving two
                        // entries when both hold.
                        if (isOnFindScreen())
                            navigateTo(R.id.loginChooseMethod)
                        else {
                            if (viewModel.hasEmailOrUserName) {
                                setGraphStartDestination(R.id.loginChooseMethod)
                            } else {
                                setGraphStartDestination(R.id.loginFindByCode)
                                navigateTo(R.id.loginChooseMethod)
                            }
                            if (viewModel.isWebRegPending) navigateToWebRegistration(viewModel.webRegFlowMode)
                            if (viewModel.isInviteFlow)
                                navigateToWebRegistration(
                                    viewModel.webRegFlowMode,
                                    null,
                                    viewModel.inviteUserName,
                                    viewModel.verificationCode,
                                    true
                                )
                        }
                    }
                    is LoginViewModel.LoginState.Error -> handleEmailOrUserName(state.message())
                    is LoginViewModel.LoginState.Done -> {
                        // The login flow is cleared before the main activity starts and this one
                        // finishes.
                        clearLoginFlow()
                        startMainActivity()
                    }
                    is LoginViewModel.LoginState.Find -> setGraphStartDestination(R.id.loginFindByCode)
                    is LoginViewModel.LoginState.RecoverSent -> navigateTo(R.id.loginRecoverSent)
                }
            }

        }
        viewModel.screenState.observe(this, ScreenObserver(this))
        // Inflated after the observers are registered; LiveData delivers only once the activity is
        // started, by which time the navigation host exists.
        activityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(activityLoginBinding.root)
        navController.addOnDestinationChangedListener(DestinationLogger)
        viewModel.start()
        // Runs only on first creation; a recreated activity keeps its restored navigation state.
        if (savedInstanceState == null) {
            if (viewModel.sphereId > 0) {
                loginLogger.debug {
                    "sphere ID: ${viewModel.sphereId}, " +
                            "loginResult: ${
                                describe(viewModel.loginResultCode?.let { SessionManager.getResultName(it) })
                            }"
                }
                // A locally known sphere with a non-expired session goes straight to Start;
                // otherwise the community is fetched by ID behind the loading overlay.
                if (hasSphere(viewModel.sphereId) && (viewModel.loginResultCode != SessionManager.RESULT_SESSION_EXPIRED)) {
                    loginLogger.debug { "sphere found" }
                    viewModel.loginState.postValue(Event(LoginViewModel.LoginState.Start))
                } else {
                    loginLogger.debug { "finding community" }
                    setLoadingVisible(true, getString(R.string.login_finding_community))
                    val loginData = viewModel.findCommunityById(viewModel.sphereId)
                    // Observers are removed on the first result so it is handled once; the overlay
                    // hides before the result is routed.
                    loginData.observe(this) { r ->
                        loginData.removeObservers(this)
                        setLoadingVisible(false)
                        handleLoginResult(r)
                    }
                }
            } else if (viewModel.hasEmailOrUserName) {
                setLoadingVisible(true, getString(R.string.login_finding_community))
                // The community code is used for the lookup whenever an email or user name is
                // present.
                val loginData = viewModel.findCommunityByCode(viewModel.communityCode)
                loginData.observe(this) { r ->
                    loginData.removeObservers(this)
                    setLoadingVisible(false)
                    handleLoginResult(r)
                }
            } else {
                // With neither a sphere ID nor an identifier, the view model alone picks the start
                // screen.
                setGraphStartDestination(viewModel.getStartDestination())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home-up is not handled by this activity.
        return when (item.itemId) {
            // Returning false leaves home-up unconsumed so the event carries on to other handlers.
            android.R.id.home -> false
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from the background records another display.
        Analytics.track(PerformanceLoginDialogShown())
    }
}
