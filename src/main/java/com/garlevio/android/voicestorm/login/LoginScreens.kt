/*
 * Fragments for each step of the login: welcome, finding the community by code or e-mail, choosing
 * single sign-on or password, signing in, and the notice that recovery was sent. Each reaches the
 * hosting LoginActivity for navigation and shares its view model, so state one screen sets, such
 * as the community or the entered name, is read by the next. Calls to the view model return
 * results the screen observes for its own view lifetime.
 */
package com.garlevio.android.voicestorm.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlevio.android.voicestorm.LoginResult
import com.garlevio.android.voicestorm.databinding.FragmentLoginSignInBinding
import com.garlevio.android.voicestorm.databinding.FragmentLoginWelcomeBinding
import com.garlevio.android.voicestorm.databinding.LoginChooseMethodBinding
import com.garlevio.android.voicestorm.databinding.LoginRecoverSentBinding
import com.garlevio.android.voicestorm.login.LoginConfig.LoginMethod
import com.garlevio.android.voicestorm.login.LoginViewModel.Companion.EXTRA_EMAIL
import com.garlevio.android.voicestorm.login.LoginViewModel.Companion.EXTRA_USER_NAME
import com.garlevio.android.voicestorm.login.LoginViewModel.LoginState
import com.garlevio.android.voicestorm.util.ErrorMessages
import com.garlevio.android.voicestorm.util.isEmail
import com.garlevio.dsapi.v1.DsApiError
import com.garlevio.enterprise.sutter.R

/** Base of the login screens: the hosting LoginActivity and its view model. */
abstract class LoginScreenFragment : Fragment() {
    /**
     * Read on each use and cast with as, so a fragment hosted outside LoginActivity throws
     * ClassCastException.
     */
    protected val loginActivity get() = requireActivity() as LoginActivity
    protected val viewModel get() = loginActivity.viewModel

    /** The field's text, or null (and the field marked) when it is empty. */
    protected fun required(field: EditText): String? {
        // Whitespace is trimmed, so "  abc " gives "abc" and a field of only spaces counts as
        // empty.
        val text = field.text.toString().trim()
        if (text.isEmpty()) field.error = getString(R.string.login_field_required)
        return text.ifEmpty { null }
    }

    protected fun showError(field: EditText, error: DsApiError?) {
        field.error = ErrorMessages.getErrorMessage(context, null, error)
    }

    /**
     * Throws a NullPointerException when the id is not in the view instead of returning null.
     */
    protected fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
}

/** The first screen: leads to finding the community. */
class LoginWelcomeFragment : LoginScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginWelcomeBinding.inflate(inflater, container, false)
        binding.loginWelcomeFindYourCommunity.setOnClickListener { loginActivity.navigateTo(R.id.loginFindByCode) }
        return binding.root
    }
}

/** Finds the community by its code or, with the ByEmail argument, by a member's e-mail address. */
class LoginFindFragment : LoginScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login_find, container, false)
        // False when there are no arguments or no ByEmail flag, which gives the by-code screen.
        val byEmail = arguments?.getBoolean("ByEmail") == true
        val input = view.find<EditText>(R.id.login_find_input)
        view.find<TextView>(R.id.login_find_title)
            .setText(if (byEmail) R.string.login_find_by_email_title else R.string.login_find_by_code_title)
        input.setHint(if (byEmail) R.string.login_find_email_hint else R.string.login_find_code_hint)
        view.find<View>(R.id.login_back).setOnClickListener { loginActivity.onBackPressed() }
        view.find<View>(R.id.login_find_by_email).apply {
            // The link to the e-mail search shows only on the by-code screen.
            visibility = if (byEmail) View.GONE else View.VISIBLE
            setOnClickListener { loginActivity.navigateTo(R.id.loginFindByEmail) }
        }
        view.find<View>(R.id.login_find_button).setOnClickListener {
            val text = required(input) ?: return@setOnClickListener
            val result = if (byEmail) viewModel.findCommunityByEmail(text) else viewModel.findCommunityByCode(text)
            // Each tap observes a new result for the view's lifetime; a found community, directly
            // or through a login result, moves the flow to Start, and a login result without one
            // puts its error on the field.
            result.observe(viewLifecycleOwner) { r ->
                when {
                    r is LoginResult.Community -> viewModel.setState(LoginState.Start)
                    r is LoginResult.Login && r.value().communityFound -> viewModel.setState(LoginState.Start)
                    r is LoginResult.Login -> showError(input, r.value().error)
                }
            }
        }
        return view
    }
}

/** Single sign-on or password, as the community allows. */
class LoginChooseMethodFragment : LoginScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoginChooseMethodBinding.inflate(inflater, container, false)
        binding.mTitle.text = viewModel.community?.name
        binding.mLoginBackButton.setOnClickListener { loginActivity.onBackPressed() }
        binding.mCreateAccountLink.visibility = View.GONE
        binding.mPrimaryButton.setText(R.string.login_sso_sign_in)
        // Single sign-on shows only when the community offers it, and the password button hides
        // when single sign-on is enforced, so a community that offers and enforces it leaves one
        // choice.
        binding.mPrimaryButton.visibility = if (viewModel.isSsoAvailable) View.VISIBLE else View.GONE
        binding.mPrimaryButton.setOnClickListener {
            viewModel.loginMethod = LoginMethod.Sso
            // A blank name is passed as null; otherwise it fills the e-mail slot when it has an
            // e-mail's form and the user name slot when not.
            val name = viewModel.emailOrUserName.ifBlank { null }
            loginActivity.navigateToWebRegistration(WebRegFlowMode.SsoSignIn,
                name.takeIf { it.isEmail }, name.takeUnless { it.isEmail }, null, false)
        }
        binding.mSecondaryButton.setText(R.string.login_password_sign_in)
        binding.mSecondaryButton.visibility = if (viewModel.isSsoEnforced) View.GONE else View.VISIBLE
        binding.mSecondaryButton.setOnClickListener {
            viewModel.loginMethod = LoginMethod.EmailOrUserName
            loginActivity.navigateTo(R.id.loginSignIn)
        }
        return binding.root
    }
}

/**
 * Sign-in with user name (or e-mail address) and password, and the request of a new password.
 * Also the screen that completes the sign-in of the Email or UserName argument.
 */
class LoginSignInFragment : LoginScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginSignInBinding.inflate(inflater, container, false)
        binding.titleText.text = getString(R.string.login_sign_in_title, viewModel.community?.name)
        binding.emailField.setHint(R.string.login_email_or_username_hint)
        binding.passwordField.setHint(R.string.login_password_hint)
        // Only on a fresh start, so text the field restored after recreation is not overwritten;
        // the Email argument comes before UserName, then the name held in the view model.
        if (savedInstanceState == null) {
            val name = arguments?.getCharSequence(EXTRA_EMAIL) ?: arguments?.getCharSequence(EXTRA_USER_NAME)
            binding.emailField.setText(name ?: viewModel.emailOrUserName)
        }
        binding.backButton.setOnClickListener { loginActivity.onBackPressed() }
        binding.newAccountButton.visibility = View.GONE
        binding.signInButton.setText(R.string.login_sign_in_button)
        binding.signInButton.setOnClickListener {
            val name = required(binding.emailField) ?: return@setOnClickListener
            // The password is not trimmed: spaces count as characters.
            val password = binding.passwordField.text.toString()
            if (password.isEmpty()) {
                binding.passwordField.error = getString(R.string.login_field_required)
                return@setOnClickListener
            }
            viewModel.signIn(name, password).observe(viewLifecycleOwner) { r ->
                if (!r.success) showError(binding.passwordField, r.error)
            }
        }
        binding.forgotPasswordButton.setText(R.string.login_forgot_password)
        binding.forgotPasswordButton.setOnClickListener {
            val name = required(binding.emailField) ?: return@setOnClickListener
            // Recovery uses the name field and shows its errors there.
            viewModel.recoverPassword(name).observe(viewLifecycleOwner) { r ->
                if (!r.success) showError(binding.emailField, r.error)
            }
        }
        return binding.root
    }

    // The password must not show in screenshots or the recent-apps list.
    override fun onStart() {
        super.onStart()
        loginActivity.setSecureScreen(true)
    }

    override fun onStop() {
        // Turned off again when the screen stops, so the screens after it can be captured.
        loginActivity.setSecureScreen(false)
        super.onStop()
    }
}

/** The new password's instructions went out; back to sign-in. */
class LoginRecoverSentFragment : LoginScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoginRecoverSentBinding.inflate(inflater, container, false)
        binding.root.find<TextView>(R.id.login_recover_sent_title).setText(R.string.login_recover_sent_title)
        binding.root.find<TextView>(R.id.login_recover_sent_description).text =
            getString(R.string.login_recover_sent_description, viewModel.emailOrUserName)
        binding.recoverReturnButton.setText(R.string.login_recover_sent_return)
        // Both buttons pop back to the sign-in screen rather than one step, taking this notice off
        // the back stack.
        binding.recoverReturnButton.setOnClickListener { loginActivity.popBackStackTo(R.id.loginSignIn) }
        binding.backButton.setOnClickListener { loginActivity.popBackStackTo(R.id.loginSignIn) }
        return binding.root
    }
}
