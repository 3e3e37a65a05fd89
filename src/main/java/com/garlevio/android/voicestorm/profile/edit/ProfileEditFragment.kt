/*
 * Lets the user edit their profile: a new picture from the gallery or camera, which is
 * size-checked, resized and cropped, plus profile fields shown in a list and edited in separate
 * sub-fragments. Field state lives in ProfileEditViewModel, which is scoped to the host activity.
 * save() starts up to two async jobs, an image upload through ProfileController and a field save
 * through the view model, tracking them in pendingImageUploads and fieldSavePending. The upload
 * callback and the LiveData observers each clear their part and call finishEditing once nothing is
 * pending; finishEditing sets the activity result and closes the activity. createCallback is given
 * several of this class's method names as strings, so those names and strings must change
 * together.
 */
package com.garlevio.android.voicestorm.profile.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.garlevio.android.voicestorm.ListDividerDecoration
import com.garlevio.android.voicestorm.BundleBuilder
import com.garlevio.android.voicestorm.ImagePickerDialog
import com.garlevio.android.voicestorm.activity.ActivityNavigator
import com.garlevio.android.voicestorm.activity.BaseFragment2
import com.garlevio.android.voicestorm.activity.Callback
import com.garlevio.android.voicestorm.activity.CallbackKeep
import com.garlevio.android.voicestorm.activity.GenericDialogFragment
import com.garlevio.android.voicestorm.activity.ImagePickerHelper
import com.garlevio.android.voicestorm.databinding.ProfileEditBinding
import com.garlevio.android.voicestorm.profile.ProfileController
import com.garlevio.android.voicestorm.profile.ProfileFieldItem
import com.garlevio.android.voicestorm.profile.manager.ProfileManager
import com.garlevio.android.voicestorm.util.DisplayUtils
import com.garlevio.android.voicestorm.util.ErrorMessages
import com.garlevio.android.voicestorm.util.ImageSizes
import com.garlevio.dsapi.v1.CurrentUser
import com.garlevio.dsapi.v1.DsApiError
import com.garlevio.dsapi.v1.DsApiResponse
import com.garlevio.dsapi.v1.DsApiSettings
import com.garlevio.dsapi.v1.ResponseUtils
import com.garlevio.dsapi.v1.session.DsApiHelper
import com.garlevio.dsapi.v1.type.DsApiSuccess
import com.garlevio.enterprise.sutter.R

/**
 * Acts as listener for its own dialogs, the field list adapter and the view model, so most of its
 * entry points are callbacks rather than direct calls.
 */
class ProfileEditFragment : BaseFragment2(), GenericDialogFragment.DialogCallback,
    ProfileFieldAdapter.ProfileFieldListener, ProfileEditViewModel.ProfileEditListener {
    private lateinit var profileEditViewModel: ProfileEditViewModel
    /**
     * Set in onCreateView; every use goes through !!, so touching it before the view exists
     * throws.
     */
    private var binding: ProfileEditBinding? = null
    /**
     * Non-null only after the crop activity returns a result. When set, save() uploads it. It
     * survives recreation through onSaveInstanceState and onCreateView.
     */
    private var imageUri: Uri? = null
    /**
     * Reset to 0 at each save, raised once per upload started and lowered in onSaveImage; 0 means
     * no upload is outstanding.
     */
    private var pendingImageUploads = 0
    /**
     * True from the start of a view-model field save until either LiveData observer sees a result.
     */
    private var fieldSavePending = false
    /**
     * Chooses RESULT_OK over RESULT_CANCELED in finishEditing; any field edit or any save that has
     * real work sets it.
     */
    private var profileChanged = false
    /**
     * Lets observers close the screen only after save() has run, not on the emissions of the
     * initial load.
     */
    private var finishPending = false
    private var fieldAdapter: ProfileFieldAdapter? = null

    @CallbackKeep
    fun onImageClick(view: View) {
        // Option ids 4 and 5 are the values of BRANCH_GALLERY and BRANCH_CAMERA, and the chosen id
        // comes back through onPickImageBranch.
        val builder = ImagePickerDialog.builder()
        builder.addOption(R.string.pick_image_choose_image, 4)
        builder.addOption(R.string.pick_image_take_photo, 5)
        builder.setCallback(createCallback("onPickImageBranch"))
        builder.show(parentFragmentManager)
    }

    @CallbackKeep
    private fun onPickImageBranch(branchId: Int) {
        // The helper is attached to the parent fragment manager, so its result is delivered to
        // onPickImage by name.
        val imagePickerHelper = ImagePickerHelper.attach(
            parentFragmentManager
        )
        val onPickImage = createCallback("onPickImage")
        when (branchId) {
            BRANCH_GALLERY -> imagePickerHelper.pickImage(onPickImage)
            BRANCH_CAMERA -> imagePickerHelper.startPicker(true, onPickImage)
            // known branch IDs that need no action here
            6, 7 -> Unit
            else -> Log.e(FRAGMENT_TAG, "onPickImageBranch: unknown branch ID: $branchId")
        }
    }

    @CallbackKeep
    private fun onPickImage(resultCode: Int, resultUri: Uri?) {
        // Any result code other than RESULT_OK, such as a user cancel, is ignored without
        // feedback.
        if (resultCode == Activity.RESULT_OK) {
            if (resultUri != null) {
                val size = ImageSizes.getFileSize(context, resultUri)
                // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. For example, a 6,000,000-byte
                // file gets the confirm dialog, while a 4,000,000-byte file goes straight to
                // resize; both paths end in startResize with the same limit.
                if (MAX_IMAGE_SIZE < size) {
                    val dialogFragment = GenericDialogFragment.newInstance(null, getString(R.string.profile_image_size_exceeded_error), null)
                    dialogFragment.setPositiveButtonText(getString(R.string.image_resize))
                    dialogFragment.setNegativeButtonText(getString(R.string.cancel))
                    val builder = BundleBuilder.create()
                    // The URI travels in the dialog's extras because onDialogButtonPressed
                    // receives only that bundle; the key must match the one read there.
                    builder.put("com.garlevio.android.voicestorm.ImageUri", resultUri)
                    dialogFragment.setExtras(builder.build())
                    dialogFragment.setCallback(this, this)
                    dialogFragment.show(parentFragmentManager, GenericDialogFragment.TAG)
                } else {
                    // Resizing is posted to the root view's queue instead of being started
                    // directly inside the picker callback.
                    binding!!.root.post {
                        ImagePickerHelper.attach(parentFragmentManager)
                            .startResize(resultUri, MAX_IMAGE_SIZE, createCallback("onResizeImage"))
                    }
                }
            } else {
                // A successful result without a URI counts as a failed load.
                GenericDialogFragment.showAlertDialog(
                    activity,
                    ErrorMessages.getMessage(context, R.string.error_load_image), true
                )
            }
        }
    }

    /**
     * Opens the crop screen with the resized image. Its result returns to onActivityResult under
     * RESIZE_IMAGE, which sets imageUri.
     */
    @CallbackKeep
    fun onResizeImage(imageUri: Uri) {
        val activity = activity
        val target = ActivityNavigator.NavigationTarget.ImageCrop
        val builder = BundleBuilder.create()
        builder.put("com.garlevio.android.voicestorm.ImageUri", imageUri)
        val intent = ActivityNavigator.intentFor(
            activity,
            target,
            builder.build(),
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivityForResult(intent, RESIZE_IMAGE)
    }

    @CallbackKeep
    override fun onDialogButtonPressed(args: Bundle) {
        // Only the positive button continues; pressing cancel drops the oversized image and leaves
        // imageUri unchanged.
        if (args.getInt(GenericDialogFragment.BUTTON_KEY) == DialogInterface.BUTTON_POSITIVE) {
            val imagePickerHelper = ImagePickerHelper.attach(parentFragmentManager)
            val uri = args.getParcelable<Uri>("com.garlevio.android.voicestorm.ImageUri")!!
            imagePickerHelper.startResize(uri, MAX_IMAGE_SIZE, createCallback("onResizeImage"))
        }
    }

    private fun setImageContainerClickable(clickable: Boolean) {
        binding!!.profileEditImageContainer.isClickable = clickable
    }

    /**
     * Keeps the chosen but unsaved image across recreation; onCreateView reads it back with the
     * same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val uri = imageUri
        if (uri != null) {
            outState.putParcelable("com.garlevio.android.voicestorm.ImageUri", uri)
        }
    }

    @CallbackKeep
    fun save() {
        // An invalid form returns with no dialog, leaving the screen as it was.
        if (!profileEditViewModel.isValid) {
            return
        }
        hostActivity.hideKeyboard(null)
        showProgressDialog(getString(R.string.progress_bar_saving), true)
        // Counters are reset so leftovers from an earlier failed save cannot block or trigger
        // finishing.
        pendingImageUploads = 0
        fieldSavePending = false
        if (imageUri != null) {
            pendingImageUploads++
            val user = DsApiHelper.getInstance(context).currentUser
            // The current picture URL is bound as the callback's first argument and arrives as
            // previousImage in onSaveImage.
            val callback = createCallback("onSaveImage").withArgs(user.pictureUrl)
            ProfileController.FACTORY.getOrAddInstance(parentFragmentManager)
                .uploadImage(requireContext(), imageUri!!, callback)
        }
        if (profileEditViewModel.hasFieldChanges()) {
            val titleField = profileEditViewModel.primaryField()
            // Unset title and subtitle fields are sent as null, while the description value is
            // always sent.
            val title = if (titleField.isSet) titleField.value else null
            val subtitleField = profileEditViewModel.secondaryField()
            val subtitle = if (subtitleField.isSet) subtitleField.value else null
            val description = profileEditViewModel.descriptionField().value
            fieldSavePending = true
            profileEditViewModel.saveProfile(title, subtitle, description)
        }

        finishPending = true

        // check if we actually need to wait for responses
        if (pendingImageUploads <= 0 && !profileEditViewModel.hasFieldChanges()) {
            finishEditing()
            return
        }
        profileChanged = true
        // The picture stays locked until finishEditing or showError makes it clickable again.
        setImageContainerClickable(false)
        finishPending = true
    }

    @CallbackKeep
    private fun onSaveImage(previousImage: String?, logo: Bitmap?, response: DsApiResponse<DsApiSuccess>) {
        // The decrement happens before the success check, so a failed upload also stops counting
        // as pending.
        pendingImageUploads--
        if (ResponseUtils.isSuccess(response)) {
            val user = CurrentUser.getInstance()
            // On success the local copy of the user points at the uploaded file's local URI
            // string.
            user.setPictureUrl(imageUri!!.toString())
            // Closes only when the field save has also finished; otherwise a LiveData observer
            // does it.
            if (pendingImageUploads == 0 && !fieldSavePending) {
                finishEditing()
            }
            return
        }
        val error = response.error
        if (error != null) {
            showError(true, null, null, error)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are registered again each time
     * onCreateView runs.
     */
    private fun observeViewModel() {
        profileEditViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            // Should we update our local copy of the user record?
            if (user.id == DsApiHelper.getInstance(context).currentUser.userId) {
                DsApiHelper.getInstance(context).currentUser.updateUser(user)
            }
            // In edit mode a user emission only triggers a ProfileManager refresh and returns;
            // fieldSavePending is then cleared by profileLiveData.
            if (profileEditViewModel.isEditable) {
                ProfileManager.refresh(profileEditViewModel.user!!.id)
                return@observe
            }
            fieldSavePending = false
            if (finishPending && pendingImageUploads <= 0) {
                finishEditing()
            }
        }
        // Any profile emission ends the field save; the screen closes only if save() ran and no
        // upload is outstanding.
        profileEditViewModel.profileLiveData.observe(viewLifecycleOwner) {
            fieldSavePending = false
            if (finishPending && pendingImageUploads <= 0) {
                finishEditing()
            }
        }
        profileEditViewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            val error = event.error
            if (error != null) {
                // In edit mode the error offers a retry that calls save again by name.
                if (profileEditViewModel.isEditable) {
                    showError(
                        true,
                        getString(R.string.profile_load_error_default),
                        createCallback("save"),
                        error
                    )
                } else {
                    showError(true, null, null, error)
                }
            }
        }
    }

    /**
     * Clears pending state, re-enables the picture and hides progress before closing, so the
     * caller sees RESULT_OK only if something changed.
     */
    fun finishEditing() {
        finishPending = false
        setImageContainerClickable(true)
        showProgressDialog(null, false)
        hostActivity!!.setResult(if (profileChanged) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        hostActivity!!.finish()
        hostActivity!!.hideKeyboard(null)
    }

    override fun hasUnsavedChanges(): Boolean {
        return profileEditViewModel.hasUnsavedChanges()
    }

    /**
     * Keeps the retry task so a later successful activity result can rerun the failed request; the
     * alert appears only if the common handler did not take the error.
     */
    override fun onRequestError(errorResponse: DsApiResponse<*>, errorForThisTask: Runnable) {
        errorRetryTask = errorForThisTask
        if (!handleCommonError(errorResponse.error)) {
            GenericDialogFragment.showAlertDialog(
                hostActivity,
                ErrorMessages.getErrorMessage(hostActivity, null, errorResponse.error),
                false
            )
        }
    }

    private var errorRetryTask: Runnable? = null
    override fun handleActivityResult(resultCode: Int, data: Intent): Boolean {
        // A RESULT_OK runs the stored retry and consumes the result; other results go to the base
        // class.
        if (resultCode == Activity.RESULT_OK && errorRetryTask != null) {
            errorRetryTask!!.run()
            return true
        }
        return super.handleActivityResult(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoping to the host activity lets the field sub-fragments that replace this one share
        // the same view model. initialize must run here, before onCreateView reads it.
        profileEditViewModel = ViewModelProviders.of(hostActivity!!).get(
            ProfileEditViewModel::class.java
        )
        profileEditViewModel.initialize()
        hostActivity.setNavigationIconWithDescription(
            R.drawable.ic_cross,
            R.string.close_image_description
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        hostActivity!!.title = null
        hostActivity!!.hideKeyboard(null)
        hostActivity!!.applyMenuTint()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileEditBinding.inflate(inflater, container, false)
        binding!!.profile = this
        // The header image prefers a restored, unsaved local URI over the server picture URL; an
        // empty value leaves the binding unset.
        var title = DsApiHelper.getInstance(context).currentUser.pictureUrl
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable<Uri>("com.garlevio.android.voicestorm.ImageUri")
            if (imageUri != null) {
                title = imageUri!!.toString()
            }
        }

        if (!TextUtils.isEmpty(title)) {
            binding!!.title = title
        }

        // If ability to edit the User avatar image is turned off then hide the element and disable user interaction.
        if (DsApiSettings.getInstance().settings.enableEditProfileImage) {
            binding!!.profileEditImageContainer.isEnabled = true
            binding!!.profileEditCamera.visibility = View.VISIBLE
        } else {
            binding!!.profileEditImageContainer.isEnabled = false
            binding!!.profileEditCamera.visibility = View.GONE
        }

        // init list view
        fieldAdapter = ProfileFieldAdapter(profileEditViewModel)
        binding!!.profileFieldRecyclerView.adapter = fieldAdapter
        binding!!.profileFieldRecyclerView.isNestedScrollingEnabled = false // disable nested scrolling of vertical RV
        binding!!.profileFieldRecyclerView.addItemDecoration(
            ListDividerDecoration(
                DisplayUtils.dpToPx(requireContext(), 1F),
                ContextCompat.getColor(hostActivity!!, R.color.divider)
            )
        )
        fieldAdapter!!.setListener(this)
        profileEditViewModel.setEditListener(this)
        // The loading dialog is dismissed by onProfileFieldsLoaded once the view model reports its
        // fields.
        if (!profileEditViewModel.isLoaded) {
            showProgressDialog(getString(R.string.progress_bar_loading), true)
        }
        observeViewModel()
        return binding!!.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful crop result is used; it replaces imageUri and the header image, which
        // save() will then upload.
        if (resultCode == Activity.RESULT_OK && requestCode == RESIZE_IMAGE) {
            imageUri = data!!.getParcelableExtra<Uri>("com.garlevio.android.voicestorm.ImageUri")
            binding!!.title = imageUri!!.toString()
        }
    }

    /**
     * Maps the entry's fragmentClass to an editor fragment in R.id.container. Each transaction
     * goes on the back stack so Back returns here. Entries without a class do nothing, and any
     * exception is printed and the click is dropped.
     */
    override fun onProfileFieldClicked(profileField: ProfileFieldEntry, position: Int) {
        if (profileField.fragmentClass != null && parentFragmentManager != null) {
            try {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_left_enter, R.anim.slide_left_exit,
                    R.anim.slide_right_enter, R.anim.slide_right_exit
                )
                if (profileField.fragmentClass == ProfileTextFieldFragment::class.java) {
                    transaction.replace(
                        R.id.container,
                        ProfileTextFieldFragment.newInstance(profileField.field)
                    )
                    transaction.addToBackStack(ProfileTextFieldFragment.backStackTag())
                } else if (profileField.fragmentClass == ProfileDateFieldFragment::class.java) {
                    // The date editor is created without the field argument, unlike the others.
                    transaction.replace(R.id.container, ProfileDateFieldFragment())
                    transaction.addToBackStack(ProfileDateFieldFragment.backStackTag())
                } else if (profileField.fragmentClass == ProfileSelectFieldFragment::class.java) {
                    transaction.replace(
                        R.id.container,
                        ProfileSelectFieldFragment.newInstance(profileField.field)
                    )
                    transaction.addToBackStack(ProfileSelectFieldFragment.backStackTag())
                } else if (profileField.fragmentClass == ProfileListFieldFragment::class.java) {
                    transaction.replace(
                        R.id.container,
                        ProfileListFieldFragment.newInstance(profileField.field)
                    )
                    transaction.addToBackStack(ProfileListFieldFragment.backStackTag())
                } else {
                    val aClass = profileField.fragmentClass
                    // Other classes are built through their no-arg constructor and pushed without
                    // a back-stack name.
                    transaction.replace(R.id.container, aClass!!.newInstance() as Fragment)
                    transaction.addToBackStack(null)
                }
                transaction.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onProfileFieldChanged(index: Int, profileField: ProfileFieldItem) {
        // Marks the profile changed as soon as a field is edited, even before saving, so closing
        // afterwards reports RESULT_OK.
        profileChanged = true
        fieldAdapter!!.notifyItemChanged(index)
    }

    override fun onProfileFieldsLoaded(profileFields: List<ProfileFieldItem>) {
        showProgressDialog(null, false)
        fieldAdapter!!.notifyDataSetChanged()
    }

    override fun onCancelled() {
        finishEditing()
    }

    override fun onConfirmed() {
        save()
    }

    override fun getProfileFieldValue(profileField: ProfileField, position: Int): String? {
        return profileEditViewModel.fieldValue(profileField)
    }

    /**
     * If the base class does not handle Back, an editable profile is saved (closing later, when
     * the save completes) and a read-only one closes at once. The return value is always true.
     */
    override fun onBackPressed(): Boolean {
        if (!super.onBackPressed()) {
            if (profileEditViewModel.isEditable) {
                save()
            } else {
                finishPending = false
                finishEditing()
            }
        }
        return true
    }

    override fun showError(
        showDialog: Boolean,
        defaultErrorMsg: String?,
        resumeAtMethod: Callback?,
        vararg errors: DsApiError?
    ): Boolean {
        // Any error shown here unlocks the picture and hides progress, so a failed save leaves the
        // screen usable.
        setImageContainerClickable(true)
        showProgressDialog(null, false)
        return super.showError(showDialog, defaultErrorMsg, resumeAtMethod, *errors)
    }

    private fun showProgressDialog(message: String?, visible: Boolean) {
        if (visible) {
            // Passes whether the activity state is saved so showProgress can allow for it.
            GenericDialogFragment.showProgress(hostActivity, message, hostActivity.isStateSaved)
        } else {
            // Hiding dismisses every GenericDialogFragment in the parent manager, not only the
            // progress dialog.
            GenericDialogFragment.dismissAll(parentFragmentManager)
        }
    }

    companion object {
        private val FRAGMENT_TAG = ProfileEditFragment::class.java.name + ".FRAGMENT_TAG"

        val fragmentTag: String
            get() = FRAGMENT_TAG
        // maximum allowed size for imported image files in bytes (5 MB)
        private const val MAX_IMAGE_SIZE = 5 * 1024 * 1024
        /**
         * These values match the option ids passed in onImageClick.
         */
        private const val BRANCH_GALLERY = 4
        private const val BRANCH_CAMERA = 5
        /**
         * Request code for the crop activity, checked in onActivityResult.
         */
        private const val RESIZE_IMAGE = 1111
    }

}
