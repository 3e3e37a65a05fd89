/*
 * Lets the signed-in user view, change, verify or delete their email address, keeping two fields,
 * email and emailVerified, in step with the shared CurrentUser object. onCreateView fills the
 * input from CurrentUser and shows a pin entry when the stored address is unverified. The done
 * menu item either sends a valid new address through ProfileController.updateUser or deletes the
 * stored one when the field is blank. Server replies come back through createCallback to the
 * CallbackKeep methods whose names are passed as strings, so renaming one of those methods means
 * changing its string too. A successful change opens a dialog, its OK button reveals the pin
 * entry, and a complete pin goes to verifyEmail, whose success refreshes the user and marks the
 * address verified.
 */
package com.garlevio.android.voicestorm.settings;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlevio.android.voicestorm.activity.BaseFragment;
import com.garlevio.android.voicestorm.activity.CallbackKeep;
import com.garlevio.android.voicestorm.activity.GenericDialogFragment;
import com.garlevio.android.voicestorm.databinding.EmailSettingBinding;
import com.garlevio.android.voicestorm.profile.ProfileController;
import com.garlevio.dsapi.v1.CurrentUser;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.ResponseUtils;
import com.garlevio.dsapi.v1.type.DsApiSuccess;
import com.garlevio.dsapi.v1.type.DsApiUser;
import com.garlevio.enterprise.sutter.R;

public class EditEmailFragment extends BaseFragment implements GenericDialogFragment.DialogCallback {
    /**
     * Built from the class name, so the tag differs from that of any other fragment class that
     * uses the same pattern.
     */
    public static final String FRAGMENT_TAG = EditEmailFragment.class.getName() + ".FRAGMENT_TAG";
    /**
     * The address last known to be stored for the user; it is null after a delete and is used to
     * restore CurrentUser when an update fails.
     */
    private String email;
    /**
     * Cleared on every edit of the input, which lets the done menu item reappear as soon as the
     * user types.
     */
    private boolean emailVerified;
    private EmailSettingBinding binding;
    /**
     * Error layout: the main container and email label show the message, and the verification area
     * is hidden.
     */
    private void showError(int messageId) {
        binding.mainContainer.setVisibility(View.VISIBLE);
        binding.verifyContainer.setVisibility(View.GONE);
        binding.emailContainer.setVisibility(View.VISIBLE);
        binding.emailLabel.setText(messageId);
    }

    /**
     * Message layout: the reverse of showError, showing the verification label and hiding the
     * email area.
     */
    private void showMessage(int messageId) {
        binding.mainContainer.setVisibility(View.VISIBLE);
        binding.verifyContainer.setVisibility(View.VISIBLE);
        binding.verifyLabel.setText(messageId);
        binding.emailContainer.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the input does not shift when it
     * toggles; the listener is removed as well.
     */
    private void hideVerifyButton() {
        binding.saveButton.setVisibility(View.INVISIBLE);
        binding.saveButton.setOnClickListener(null);
    }

    /**
     * On gaining focus the button appears only if the input holds text; losing focus always hides
     * it.
     */
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (hasFocus){
            if(binding.emailInput.getText().length()!=0) showVerifyButton();
        } else {
            hideVerifyButton();
        }
    }

    /**
     * The result goes to onVerifyEmail; the user id comes from CurrentUser, not from the input.
     */
    private void sendVerificationPin(String pin) {
        EmailDialog dialog = EmailDialog.getOrAddInstance(getFragmentManager());
        DsApiUser user = CurrentUser.getInstance().getUser();
        dialog.verifyEmail(user.id, pin, createCallback("onVerifyEmail"));
    }

    /**
     * Sends the text now in the input, not this.email, so an edited but unsaved address is the one
     * the verification goes to.
     */
    private void resendEmail(View v) {
        EmailDialog dialog = EmailDialog.getOrAddInstance(getFragmentManager());
        DsApiUser user = CurrentUser.getInstance().getUser();
        String email = binding.emailInput.getText().toString();
        dialog.resendVerification(user.id, email, createCallback("onResendEmail"));
    }

    /**
     * Grows the button's hit area by 100 pixels on each side; for example, a hit rect of
     * (10,10,58,58) becomes (-90,-90,158,158). getHitRect only gives real bounds after layout,
     * which is why scheduleTouchArea posts this call.
     */
    private void expandTouchArea(View parent) {
        final Rect newTouchArea = new Rect();
        binding.saveButton.getHitRect(newTouchArea);
        // Top
        newTouchArea.top = newTouchArea.top - 100;
        // Left
        newTouchArea.left = newTouchArea.left - 100;
        // Bottom
        newTouchArea.bottom = newTouchArea.bottom + 100;
        // Right
        newTouchArea.right = newTouchArea.right + 100;

        TouchDelegate ktdel = new TouchDelegate(newTouchArea, binding.saveButton);
        parent.setTouchDelegate(ktdel);
    }

    /**
     * A failed response leaves the screen as it is; success refreshes the user before updating the
     * UI in onRefreshDeleteUser.
     */
    @CallbackKeep
    private void onDeleteEmail(DsApiResponse<DsApiUser> response) {
        if(ResponseUtils.isSuccess(response)) {
            ProfileController pc = ProfileController.FACTORY.getOrAddInstance(getFragmentManager());
            pc.refreshUser(createCallback("onRefreshDeleteUser"));
        }
    }

    @CallbackKeep
    private void onRefreshDeleteUser() {
        getActivity().invalidateOptionsMenu();
        showMessage(R.string.message_email_deleted);
        this.email = null;
    }

    /**
     * Takes the address from the refreshed user and marks it verified, which removes the done item
     * when the menu is rebuilt.
     */
    @CallbackKeep
    private void onRefreshVerifyUser() {
        this.email = CurrentUser.getInstance().getUser().email;
        this.emailVerified = true;
        getActivity().invalidateOptionsMenu();
        showMessage(R.string.message_verification_successful);
        binding.pinContainer.setVisibility(View.GONE);
        binding.emailInput.setSelection(binding.emailInput.length());
    }

    @CallbackKeep
    private void onResendEmail(DsApiResponse<DsApiSuccess> response) {
        // On success the dialog's OK button leads back to the pin entry through
        // onDialogButtonPressed.
        if (ResponseUtils.isSuccess(response))
            showVerificationDialog();
        else showError(true, null, null, response.error);
    }

    @CallbackKeep
    private void onSendEmail(DsApiResponse<DsApiUser> response) {
        // sendEmailChange has already written the new address into the shared user, so on failure
        // it is put back to the last stored value.
        if (ResponseUtils.isSuccess(response)) {
            this.email = response.result.email;
            showVerificationDialog();
        } else {
            CurrentUser.getInstance().getUser().email = this.email;
            showError(true, null, null, response.error);
        }
    }

    @CallbackKeep
    private void onVerifyEmail(DsApiResponse<DsApiSuccess> response) {
        // On failure the pin entry stays visible and focused, so the user can enter the pin again.
        if (ResponseUtils.isSuccess(response)) {
            ProfileController pc = ProfileController.FACTORY.getOrAddInstance(getFragmentManager());
            pc.refreshUser(createCallback("onRefreshVerifyUser"));
        } else {
            showError(R.string.message_verification_failed);
            binding.pinContainer.setVisibility(View.VISIBLE);
            binding.pinEntry.requestFocus();
        }
    }

    /**
     * Setting empty text fires onTextChanged, which hides the button, marks the address unverified
     * and rebuilds the menu.
     */
    private void clearEmail(View v) {
        binding.emailInput.setText("");
    }

    /**
     * Changes the shared CurrentUser object before the request is sent; onSendEmail restores it if
     * the server rejects the change.
     */
    private void sendEmailChange(String address) {
        ProfileController pc = ProfileController.FACTORY.getOrAddInstance(getFragmentManager());
        DsApiUser user = CurrentUser.getInstance().getUser();
        user.email = address;
        pc.updateUser(user, true, createCallback("onSendEmail"));
    }

    /**
     * Posting to the parent defers the hit rect calculation until after the next layout pass.
     */
    private void scheduleTouchArea() {
        final View parent = (View) binding.saveButton.getParent();  // button: the view  you want to enlarge hit area
        parent.post(() -> expandTouchArea(parent));
    }

    private void showVerificationDialog() {
        GenericDialogFragment df = GenericDialogFragment.newInstance(null,
                getString(R.string.message_verification_email_title),
                getString(R.string.message_verification_email_content));
        df.setPositiveButtonText(getString(R.string.ok));
        // Registers this fragment as the callback, so pressing OK calls onDialogButtonPressed.
        df.setCallback(this, this);
        df.show(getFragmentManager(), GenericDialogFragment.TAG);
    }

    private void showVerifyButton() {
        binding.saveButton.setVisibility(View.VISIBLE);
        scheduleTouchArea();
        // A click on this button clears the input.
        binding.saveButton.setOnClickListener(v -> clearEmail(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first stops a second done item from being added each time the menu is
        // invalidated and rebuilt.
        menu.clear();
        // The done item shows only while the address is unverified and there is either a stored
        // address or typed text. For example, a verified user sees no item until typing one
        // character, because onTextChanged clears emailVerified and invalidates the menu.
        if(!this.emailVerified && (this.email !=null || !TextUtils.isEmpty(binding.emailInput.getText())))
            menuInflater.inflate(R.menu.menu_done, menu);
        getHostActivity().applyMenuTint();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmailSettingBinding.inflate(inflater, container,false);
        // Hidden until an error or message is shown.
        binding.mainContainer.setVisibility(View.GONE);
        hideVerifyButton();
        DsApiUser user = CurrentUser.getInstance().getUser();
        // A stored but unverified address gets a prompt and the pin entry straight away.
        if(!user.isEmailVerified && user.email != null) {
            showError(R.string.message_verify_email_address);
            binding.pinContainer.setVisibility(View.VISIBLE);
            binding.pinEntry.requestFocus();
        } else binding.pinContainer.setVisibility(View.GONE);
        emailVerified = user.isEmailVerified;
        this.email = user.email;
        // The text is set before the watcher is added, so filling in the stored address does not
        // clear emailVerified or show the button.
        binding.emailInput.setText(this.email);
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the current message or error, marks the address unverified and
                // rebuilds the menu.
                if (charSequence.length() != 0) showVerifyButton();
                else hideVerifyButton();
                getActivity().invalidateOptionsMenu();
                binding.mainContainer.setVisibility(View.GONE);
                emailVerified = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.emailInput.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
        binding.pinEntry.setOnPinEnteredListener(str -> sendVerificationPin(str));
        // This button resends the verification email for the address in the input.
        binding.cancelButton.setOnClickListener(v -> resendEmail(v));
        return binding.getRoot();
    }

    @Override
    public void onDialogButtonPressed(Bundle args) {
        binding.pinContainer.setVisibility(View.VISIBLE);
        binding.pinEntry.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            String addr = binding.emailInput.getText().toString();
            if (!TextUtils.isEmpty(addr)) {
                if (Patterns.EMAIL_ADDRESS.matcher(addr).matches()) {
                    // Hides any earlier message before the request goes out; the event is consumed
                    // only on this path.
                    binding.mainContainer.setVisibility(View.GONE);
                    sendEmailChange(addr);
                    return true;
                }else {
                    showError(R.string.message_enter_valid_email_address);
                    return super.onOptionsItemSelected(item);
                }
            } else {
                if(!TextUtils.isEmpty(this.email)) {
                    EmailDialog.getOrAddInstance(getFragmentManager())
                            .deleteEmail(CurrentUser.getInstance().getUser().id, createCallback("onDeleteEmail"));
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
