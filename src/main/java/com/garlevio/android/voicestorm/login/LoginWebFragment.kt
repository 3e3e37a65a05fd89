package com.garlevio.android.voicestorm.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlevio.android.voicestorm.databinding.LoginSsoBaseBinding
import com.garlevio.android.voicestorm.login.LoginViewModel.Companion.EXTRA_EMAIL
import com.garlevio.android.voicestorm.login.LoginViewModel.Companion.EXTRA_USER_NAME
import com.garlevio.android.voicestorm.login.LoginViewModel.Companion.EXTRA_VERIFICATION_CODE
import com.garlevio.android.voicestorm.login.LoginViewModel.Companion.EXTRA_WEB_REG_FLOW_MODE
import com.garlevio.android.voicestorm.util.ErrorMessages
import com.garlevio.android.voicestorm.util.ViewUtils
import com.garlevio.dsapi.v1.DsApiError
import com.garlevio.enterprise.sutter.R

/**
 * The community's web sign-in: asks the server for the page, shows it in an
 * ObfuscatedLoginWebFragment over the community's loading screen, and trades the ticket the page
 * hands back for a session.
 */
class LoginWebFragment : LoginScreenFragment(), LoginUrlProvider {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoginSsoBaseBinding.inflate(inflater, container, false)
        binding.loginLoadingSsoCommunityName.text = viewModel.community?.name
        binding.loginBack.setOnClickListener { loginActivity.onBackPressed() }
        // The web page's fragment is placed in this screen's root.
        binding.root.id = R.id.login_web_container
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (childFragmentManager.findFragmentById(R.id.login_web_container) != null) return
        val args = requireArguments()
        viewModel.loadWebSignInUrl(WebRegFlowMode.valueOf(args.getString(EXTRA_WEB_REG_FLOW_MODE)!!),
            args.getString(EXTRA_EMAIL), args.getString(EXTRA_USER_NAME), args.getString(EXTRA_VERIFICATION_CODE),
            LoginWebViewClient.RETURN_URL).observe(viewLifecycleOwner) { r ->
            if (r.success) {
                childFragmentManager.beginTransaction()
                    .add(R.id.login_web_container, ObfuscatedLoginWebFragment()).commit()
            } else close(r.error)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION") // fragment 1.2 has no attach listener
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is ObfuscatedLoginWebFragment) {
            childFragment.loginUrlProvider = this
            childFragment.sessionState = SessionFragmentState { ticket ->
                viewModel.signInWithTicket(ticket).observe(this) { r -> if (!r.success) close(r.error) }
            }
        }
    }

    override fun getUrl() = viewModel.webSignInUrl

    // Each web sign-in starts without the sign-in service's cookies of an earlier one.
    override fun shouldClearCookies() = true

    private fun close(error: DsApiError?) {
        ViewUtils.showToast(requireActivity(), ErrorMessages.getErrorMessage(context, null, error))
        loginActivity.popBackStackTo()
    }
}
