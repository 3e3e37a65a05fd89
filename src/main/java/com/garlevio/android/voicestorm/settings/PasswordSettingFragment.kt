/*
 * Lets the user change their password through three fields (current, new, verify), each with its
 * own clear button. The new-password field also shows a requirements hint built from the
 * community's password complexity rules. onCreate creates the view model and starts loading those
 * rules, and onActivityCreated observes the result to fill the hint. The done menu item and the
 * keyboard's go or enter action both lead to one validation routine, which then hands the change
 * to ChangePasswordTask. Its callback reaches onChangePassword by name: success shows a toast and
 * finishes the host activity, and failure shows the server's first message unless handleError
 * returns true.
 */
package com.garlevio.android.voicestorm.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garlevio.android.voicestorm.activity.CallbackKeep
import com.garlevio.android.voicestorm.activity.BaseFragment
import com.garlevio.android.voicestorm.databinding.FragmentPasswordSettingBinding
import com.garlevio.dsapi.v1.DsApiResponse
import com.garlevio.dsapi.v1.ResponseUtils
import com.garlevio.dsapi.v1.type.DsApiCommunitySecurity
import com.garlevio.dsapi.v1.type.DsApiPasswordComplexity
import com.garlevio.dsapi.v1.type.DsApiUser
import com.garlevio.enterprise.sutter.R

class PasswordSettingFragment : BaseFragment() {
    private lateinit var binding: FragmentPasswordSettingBinding
    private lateinit var viewModel: CommunitySecurityViewModel

    companion object {
        /**
         * Built from the fully qualified class name plus a suffix, so the tag is tied to this
         * class.
         */
        private val FRAGMENT_TAG = PasswordSettingFragment::class.java.name + ".FRAGMENT_TAG"
        val fragmentTag get() = FRAGMENT_TAG
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items contributed by others, so only the done item is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_done, menu)
        hostActivity.applyMenuTint()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The done item follows the same validation and submit path as the keyboard action in
        // handleEditorAction.
        return if (item.itemId == R.id.menu_done) {
            submitPasswordChange()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call onCreateOptionsMenu is never invoked and the done item never appears.
        setHasOptionsMenu(true)

        binding = FragmentPasswordSettingBinding.inflate(inflater, container, false)
        binding.errorContainer.visibility = View.GONE
        // The hint starts hidden and becomes visible only while the new-password field has focus,
        // through the messageView handling in setupEditText.
        binding.newPwdRequirements.visibility = View.GONE

        setupEditText(binding.currentPwdEdit, binding.currentPwdClear)
        // Only this field passes a message view, so only its focus changes toggle the requirements
        // hint.
        setupEditText(
            binding.newPwdEdit, binding.newPwdClear,
            binding.newPwdRequirements
        )
        setupEditText(binding.verifyPwdEdit, binding.verifyPwdClear)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This relies on viewModel having been assigned in onCreate, which runs before
        // onActivityCreated. The fragment itself is the lifecycle owner.
        viewModel.getCommunitySecurity().observe(this, Observer { onSecurityChanged(it) })
    }

    //#region viewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(CommunitySecurityViewModel::class.java)
        // The load is started on every onCreate, including when the fragment is recreated.
        viewModel.loadCommunitySecurity()
    }

    private fun onSecurityChanged(communitySecurity: DsApiCommunitySecurity) {
        val passwordComplexity = communitySecurity.passwordComplexity
        // When the complexity is null, the hint keeps whatever text it already had.
        passwordComplexity?.also {
            binding.newPwdRequirements.text = buildPasswordRequirements(it)
        }
    }
    //#endregion

    //#region name and view
    private fun setupEditText(editText: EditText, clearButton: Button, messageView: TextView? = null) {
        // Each field starts without a visible clear button. One appears only once there is text
        // and the field has focus.
        hideClearButton(clearButton)
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                return handleEditorAction(textView, actionId, event)
            }
        })
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // don't care
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty change hides the error banner, so a stale error disappears as soon
                // as the user edits. A null s falls into this branch too.
                if (s != null && s.isEmpty()) {
                    hideClearButton(clearButton)
                } else {
                    binding.errorContainer.visibility = View.GONE
                    bindClearButton(clearButton, editText)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // don't care
            }
        })
        editText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // When the field regains focus and already holds text, the clear button comes
                    // back.
                    if (!editText.text.isNullOrEmpty()) {
                        bindClearButton(clearButton, editText)
                    }
                    if (messageView != null) {
                        messageView.visibility = View.VISIBLE
                    }
                } else {
                    // Losing focus always hides the button, even when there is text, so only the
                    // focused field shows one.
                    hideClearButton(clearButton)
                    if (messageView != null) {
                        messageView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showErrorResource(@StringRes resourceId: Int) {
        showError(getString(resourceId))
    }

    private fun showError(message: String) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorMessage.text = message
    }

    private fun handleEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Accepts either the soft keyboard's go action or a hardware enter key event.
        if (actionId == EditorInfo.IME_ACTION_GO ||
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            // A hardware enter press sends a down event and then an up event. Only the down event
            // submits, so one press causes one submit, but both events are reported as handled.
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                submitPasswordChange()
            }
            handled = true
        }
        return handled
    }

    private fun bindClearButton(clearButton: Button, editText: EditText) {
        clearButton.visibility = View.VISIBLE
        // The runnable is posted on the parent, so it runs later on the UI thread, after this
        // visibility change.
        postClearButtonLayout(clearButton)
        clearButton.setOnClickListener {
            // setText("") also fires onTextChanged with empty text, which hides the button. The
            // explicit hide below covers the same state directly.
            editText.setText("")
            hideClearButton(clearButton)
        }
    }

    private fun postClearButtonLayout(clearButton: Button) {
        val parent = clearButton.parent as View
        parent.post(ClearButtonRunnable(clearButton, parent))
    }

    private fun hideClearButton(clearButton: Button) {
        // INVISIBLE rather than GONE keeps the button's space, so the field's layout does not
        // shift when it toggles.
        clearButton.visibility = View.INVISIBLE
        clearButton.setOnClickListener(null)
    }

    private fun getPluralText(@PluralsRes resourceId: Int, quantity: Int): String {
        // The quantity is passed twice: once to choose the plural form and once as the format
        // argument. For example, minUpper = 1 selects the singular form and fills in 1.
        return resources.getQuantityString(resourceId, quantity, quantity)
    }

    /**
     * The two fixed rules always come first. Each minimum above zero adds one more line, and zero
     * or negative values add nothing. For example, minLength 8 with minUpper 1 and all other
     * minimums 0 gives four lines, with a trailing newline after the uppercase line.
     */
    private fun buildPasswordRequirements(complexity: DsApiPasswordComplexity): String {
        val message = StringBuilder()
        message.append(getString(R.string.password_requirements_no_angle_brackets))
        message.append("\n")
        message.append(getString(R.string.password_requirements_no_common_phrases))
        message.append("\n")
        if (complexity.minLength > 0) {
            message.append(
                getString(
                    R.string.password_requirements_length,
                    complexity.minLength
                )
            )
            message.append("\n")
        }
        if (complexity.minUpper > 0) {
            message.append(getPluralText(R.plurals.password_requirements_upper, complexity.minUpper))
            message.append("\n")
        }
        if (complexity.minLower > 0) {
            message.append(getPluralText(R.plurals.password_requirements_lower, complexity.minLower))
            message.append("\n")
        }
        if (complexity.minNumber > 0) {
            message.append(
                getPluralText(
                    R.plurals.password_requirements_number,
                    complexity.minNumber
                )
            )
            message.append("\n")
        }
        // This last entry gets no trailing newline. If it is skipped, the text ends with the
        // newline left by the previous entry.
        if (complexity.minSpecial > 0) {
            message.append(
                getPluralText(
                    R.plurals.password_requirements_special,
                    complexity.minSpecial
                )
            )
        }
        return message.toString()
    }
    //#endregion

    //#region submit
    private fun submitPasswordChange() {
        val oldPassword = binding.currentPwdEdit.text.toString()
        val newPassword = binding.newPwdEdit.text.toString()
        val newPasswordConfirmation = binding.verifyPwdEdit.text.toString()
        // 0 marks "no error", because valid resource ids are non-zero.
        var errorResource = 0
        // The first failing check wins, in this order: current, new, verify, match. For example,
        // an empty current password together with mismatched new passwords reports only the
        // missing current password.
        when {
            (TextUtils.isEmpty(oldPassword)) -> {
                errorResource = R.string.em_missing_current_password
            }
            (TextUtils.isEmpty(newPassword)) -> {
                errorResource = R.string.em_missing_new_password
            }
            (TextUtils.isEmpty(newPasswordConfirmation)) -> {
                errorResource = R.string.em_missing_verify_password
            }
            (newPassword != newPasswordConfirmation) -> {
                errorResource = R.string.em_verify_password_no_match
            }
        }
        if (errorResource != 0) {
            showErrorResource(errorResource)
            return
        }
        // The spinner stays visible until onChangePassword hides it.
        binding.pwdProgress.visibility = View.VISIBLE
        // The string given to createCallback must match the callback method's name exactly.
        // Renaming onChangePassword without updating it breaks the result delivery.
        ChangePasswordTask.getInstance(fragmentManager!!)
            .changePassword(
                context!!,
                oldPassword,
                newPassword,
                createCallback("onChangePassword")
            )
    }

    // Invoked by name through the callback created in submitPasswordChange()
    @CallbackKeep
    private fun onChangePassword(response: DsApiResponse<DsApiUser>) {
        // The spinner is hidden first, whether the result is a success or a failure.
        binding.pwdProgress.visibility = View.GONE
        if (ResponseUtils.isSuccess(response)) {
            hostActivity?.also {
                it.setSoftInputAdjustResize()

                Toast.makeText(it, R.string.password_success_message, Toast.LENGTH_LONG).show()
                // Finishing closes the whole host activity, not just this fragment.
                it.finish()
            }
        } else {
            // handleError gets the first chance at the error. Only when it returns false is the
            // first message of response.error shown in the banner.
            if (!handleError(
                    false,
                    null,
                    null,
                    response.error
                )
            ) {
                val error = response.error
                showError(error!!.messages!![0])
            }
        }
    }
    //#endregion
}
