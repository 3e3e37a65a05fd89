/*
 * Hosts a login page in a WebView and mirrors the page's host and HTTPS state in an address bar
 * above it. On a fresh start it clears cookies if the provider asks for that and loads the
 * provider's URL. On recreation it reloads the URL saved in the instance state. When the page
 * opens a file chooser, the page's callback is kept in a field while an image picker dialog runs,
 * and onImagesPicked later answers it. Because onViewCreated reads loginUrlProvider, that provider
 * must be assigned before the view is created.
 */
package com.garlevio.android.voicestorm.login

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.garlevio.android.voicestorm.BundleBuilder
import com.garlevio.android.voicestorm.ImagePickerDialog
import com.garlevio.android.voicestorm.LinkWebViewClient
import com.garlevio.android.voicestorm.activity.BaseFragment
import com.garlevio.android.voicestorm.activity.UploadTaskFragment
import com.garlevio.android.voicestorm.activity.WebViewFragment
import com.garlevio.android.voicestorm.customviews.AlertDialogBuilder
import com.garlevio.android.voicestorm.databinding.FragmentDsWebBinding
import com.garlevio.android.voicestorm.util.WebViewHelper
import com.garlevio.dsapi.v1.DsLog
import com.garlevio.dsapi.v1.Logger
import com.garlevio.enterprise.sutter.R

class ObfuscatedLoginWebFragment : BaseFragment(), ImagePickerDialog.Listener, UploadTaskFragment.Listener {

    private val logger = Logger(LogTags.forFragment(this))
    private lateinit var binding: FragmentDsWebBinding

    var loginUrlProvider: LoginUrlProvider? = null
    /**
     * The close button removes this fragment only while this is non-null and not finished.
     */
    var sessionState: SessionFragmentState? = null
    /**
     * Holds the page's pending chooser callback from onShowFileChooser until onImagesPicked
     * answers it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun clearCookiesIfRequired() {
        if (loginUrlProvider?.shouldClearCookies() == true) {
            WebViewHelper.clearCookies()
        }
    }

    private fun removeFragmentIfSessionOpen() {
        if (sessionState != null && !sessionState!!.isFinished) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    private fun updateAddressBar(address: String?) {
        // If parsing throws, the method returns and the address bar keeps its previous text.
        val uri = try {
            Uri.parse(address)
        } catch (ex: Exception) {
            return
        }
        // A detached fragment has no context for colours, so the bar is not updated.
        val context = context ?: return
        binding.addressBar.text = uri.host
        if (uri.scheme?.startsWith("https") == true) {
            binding.addressBar.setTextColor(context.getColor(R.color.secure_connection))
            binding.padLock.visibility = View.VISIBLE
        } else {
            binding.addressBar.setTextColor(context.getColor(R.color.black))
            binding.padLock.visibility = View.GONE
        }
    }

    override fun onSelectBranch(branchId: Int) {
        val uploadTaskFragment = UploadTaskFragment.find(parentFragmentManager)
        // This fragment is set as the branch listener before either source is started.
        uploadTaskFragment.setBranchListener(this)
        when (branchId) {
            BRANCH_ID_GALLERY -> uploadTaskFragment.openGallery()
            BRANCH_ID_CAMERA -> uploadTaskFragment.setUseCamera(true)
            else -> DsLog.log(FRAGMENT_TAG, "onSelectBranch: unknown branch ID: $branchId")
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true once a page of the WebView's history has been stepped back. With no history
        // left, the base class decides.
        return if (binding.loginWebView.canGoBack()) {
            binding.loginWebView.goBack()
            true
        } else super.onBackPressed()
    }

    override fun onImagesPicked(resultCode: Int, vararg imageUri: Uri) {
        if(resultCode == Activity.RESULT_OK) {
            // The vararg is spread into the array the WebView expects. Any result other than
            // RESULT_OK passes null instead.
            filePathCallback?.onReceiveValue(arrayOf(*imageUri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        // Cleared so that each chooser request gets only one answer.
        filePathCallback = null
    }

    // Offers the image sources when the web page opens a file chooser

    fun showImagePicker(view: View?){
        val builder = ImagePickerDialog.builder()
        builder.addOption(R.string.pick_image_choose_image, BRANCH_ID_GALLERY)
        builder.addOption(R.string.pick_image_take_photo, BRANCH_ID_CAMERA)
        builder.setListener(this)
        builder.show(parentFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = try {
            inflater.inflate(R.layout.fragment_ds_web, container, false)
        } catch (ex: Exception) {
            logger.e { "Unable to inflate the login web view" }
            WebViewFragment.closeWithError(this)
            return null
        }
        binding = FragmentDsWebBinding.bind(view)
        // The loading indicator stays visible until some page reports progress 100.
        binding.progressBarLoading.setMessage(getString(R.string.progress_bar_loading))
        binding.progressBarLoading.show()

        binding.loginWebView.settings.apply {
            // The login page is given JavaScript and DOM storage.
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.loginWebView.webChromeClient = object : ProgressWebChromeClient(binding.progressBarHorizontal) {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)
                // The bar is refreshed on every progress tick, so redirects show up while loading.
                updateAddressBar(view?.url)
                if (progress == 100) {
                    binding.progressBarLoading.hide()
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                // The qualified this stores the callback in the fragment's field, which has the
                // same name as this parameter.
                this@ObfuscatedLoginWebFragment.filePathCallback = filePathCallback
                showImagePicker(webView)
                // Returning true tells the WebView that the app handles the chooser and will call
                // the callback.
                return true
            }
        }

        binding.loginWebView.webViewClient = LoginWebViewClient(this)
        binding.closeButton.setOnClickListener { removeFragmentIfSessionOpen() }

        // The hardware back key navigates back inside the web view first
        binding.loginWebView.setOnKeyListener { v, keyCode, event ->
            if (event != null && (event.action == KeyEvent.ACTION_DOWN) && (event.keyCode == KeyEvent.KEYCODE_BACK)) {
                // The back key is consumed only if onBackPressed reports that it handled it.
                onBackPressed()
            } else {
                false
            }
        }

        return view
    }

    override fun onDestroyView() {
        // The WebView is released first, then the cookies are cleared if the provider requires it.
        WebViewHelper.release(binding.loginWebView)
        clearCookiesIfRequired()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the current URL so a recreated view returns to the same page, not the start URL.
        outState.putString(CURRENT_URL, binding.loginWebView.url)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            clearCookiesIfRequired()
            binding.loginWebView.loadUrl(loginUrlProvider?.getUrl())
        } else {
            // A missing or empty saved URL falls back to the provider's URL.
            var url = savedInstanceState.getString(CURRENT_URL)
            if (TextUtils.isEmpty(url)) {
                url = loginUrlProvider?.getUrl()
            }
            binding.loginWebView.loadUrl(url)
        }
        // Sets the bar right away, without waiting for the first progress callback.
        updateAddressBar(binding.loginWebView.url)
    }

    /**
     * Shows a retry dialog when a load times out. The field keeps the latest dialog so that the
     * next completed page load dismisses it.
     */
    open inner class TimeoutDialogHandler : LinkWebViewClient(), LinkWebViewClient.PlayerEventListener {

        private var dialog: AlertDialog? = null

        override fun onPageLoaded(url: String?) {
            dialog?.dismiss()
        }

        override fun onTimeout(url: String?) {
            // No dialog is shown while the fragment has no context.
            val context = context ?: return
            val builder = AlertDialogBuilder(context)
            builder.setMessage(context.getString(R.string.error_webview_request_timeout_error))
            builder.setCancelable(true)
            // Retry calls extendTimeout(2f) and then reloads the URL that timed out. Cancel only
            // closes the dialog.
            builder.setPositiveButton(context.getString(R.string.retry)) { dialogInterface: DialogInterface, i: Int ->
                extendTimeout(2f)
                binding.loginWebView.loadUrl(url)
            }
            builder.setNegativeButton(context.getString(R.string.cancel), null)
            dialog = builder.show()
        }
    }

    companion object {
        /**
         * Used as the log tag when onSelectBranch gets an unknown branch ID.
         */
        private val FRAGMENT_TAG = ObfuscatedLoginWebFragment::class.java.name + ".FRAGMENT_TAG"
        private const val CURRENT_URL = "CURRENT_URL"
        /**
         * These IDs link the options added in showImagePicker to the branches in onSelectBranch,
         * so both must use the same values.
         */
        private const val BRANCH_ID_GALLERY = 4
        private const val BRANCH_ID_CAMERA = 5

        fun newInstance(url: String): ObfuscatedLoginWebFragment {
            val fragment = ObfuscatedLoginWebFragment()
            // The URL is stored in the arguments under the given key.
            fragment.arguments = BundleBuilder.of("com.garlevio.android.voicestorm.Url", url).build()
            return fragment
        }
    }


}
