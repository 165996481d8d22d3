/*
 * Shows the signer's profile from a view model, lets the user replace the signature, initial and
 * stamp images, and saves company, job title and the three images through the sign SDK. onCreate
 * shows a loading dialog, wires clicks and observes the view model: the profile fills the fields
 * and images, and later bitmap updates replace the images. Tapping an image area opens a chooser
 * bottom sheet. Its selection launches the credential creation contract, whose result bitmap goes
 * into the view model and sets isEdited. isEdited enables Save, which runs the SDK update on an IO
 * coroutine and then finishes the screen or shows a toast on the UI thread.
 */
package com.zoho.android.documentscanner.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivitySignSdkprofileBinding
import com.zoho.android.documentscanner.viewmodels.SignProfileViewModel
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is its own click listener, so every tappable view goes through onClick and is told
 * apart by its id.
 */
class SignSDKProfileActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySignSdkprofileBinding
    private lateinit var viewModel: SignProfileViewModel

    /**
     * Only valid after onCreate has assigned the lateinit view model.
     */
    internal fun getViewModel(): SignProfileViewModel = viewModel
    /**
     * One dialog is shared by the load and save flows: it is created once and then reused with new
     * text.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * Registered as a property initializer so the launcher exists before the activity starts.
     * Failed results and results without a bitmap change nothing, and neither does an IMAGE
     * credential.
     */
    private val credentialCreationActivityLauncher =
        registerForActivityResult(ZSSDKCredentialCreationResultContract()) { credentialResult ->
            if (credentialResult.isSuccess) {
                credentialResult.resultBitmap?.let { bitmap ->
                    when (credentialResult.credentialFor!!) {
                        CredentialFor.SIGNATURE -> {
                            viewModel.isEdited.value = true
                            viewModel.signatureBitmap.value = bitmap
                        }

                        CredentialFor.INITIAL -> {
                            viewModel.isEdited.value = true
                            viewModel.initialBitmap.value = bitmap
                        }

                        CredentialFor.IMAGE -> {}
                        CredentialFor.STAMP -> {
                            viewModel.isEdited.value = true
                            viewModel.stampBitmap.value = bitmap
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignSdkprofileBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // The null check keeps a second dialog from being created if one already exists.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(
                this, "Loading Profile..."
            )
        } else {
            mProgressDialog!!.setProgressText("Loading Profile...")
        }
        // The dialog stays up until the profile observer calls dismissProgressDialog.
        mProgressDialog!!.show()

        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes.
        viewModel = ViewModelProvider(this)[SignProfileViewModel::class.java]

        binding.signatureLayout.setOnClickListener(this)
        binding.initialLayout.setOnClickListener(this)
        binding.stampLayout.setOnClickListener(this)
        binding.saveBtn.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)

        // Route the chooser's selection to the credential creation screen
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is CredentialUpdateChooserBottomSheet) {
                // The function reference passes the chooser's CredentialFrom and CredentialFor
                // straight to launchCredentialCreation.
                fragment.setOnItemClickListener(::launchCredentialCreation)
            }
        }

        // Runs for every profile value, null included. With null, the text fields get null text
        // and the images are left as they are.
        viewModel.userProfile.observe(this) { userProfile ->
            binding.name.setText(userProfile?.firstName)
            binding.email.setText(userProfile?.email)
            binding.company.setText(userProfile?.company)
            binding.jobTitle.setText(userProfile?.jobTitle)
            binding.timeZone.setText(userProfile?.timeZone)
            // A null or empty image string leaves the add icon visible.
            userProfile?.signature?.takeIf { it.isNotEmpty() }?.let {
                binding.addSignatureIcon.visibility = View.GONE
                binding.signature.setImageBitmap(decodeBase64Bitmap(it))
            }
            userProfile?.initial?.takeIf { it.isNotEmpty() }?.let {
                binding.addInitialIcon.visibility = View.GONE
                binding.initial.setImageBitmap(decodeBase64Bitmap(it))
            }
            userProfile?.stamp?.takeIf { it.isNotEmpty() }?.let {
                binding.addStampIcon.visibility = View.GONE
                binding.stamp.setImageBitmap(decodeBase64Bitmap(it))
            }
            // The dialog closes once the profile request answers, even without a profile. The
            // watchers are attached after the fields are filled above, so filling them from the
            // profile does not mark the screen as edited.
            run {
                dismissProgressDialog()

                binding.company.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                        // Company marks the screen edited only when the new text is non-empty,
                        // while any job title change marks it, clearing included.
                        if (p0?.isNotEmpty() == true) {
                            viewModel.isEdited.value = true
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                })

                binding.jobTitle.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                        viewModel.isEdited.value = true
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }
                })
            }
        }

        // Save is enabled only while isEdited holds true. Before the first value, its state comes
        // from the layout.
        viewModel.isEdited.observe(this) { isEdited ->
            binding.saveBtn.isEnabled = isEdited
        }

        // Bitmaps picked through the creation contract replace the image shown from the profile.
        viewModel.signatureBitmap.observe(this) {
            binding.addSignatureIcon.visibility = View.GONE
            binding.signature.setImageBitmap(it)
        }

        viewModel.initialBitmap.observe(this) {
            binding.addInitialIcon.visibility = View.GONE
            binding.initial.setImageBitmap(it)
        }

        viewModel.stampBitmap.observe(this) {
            binding.addStampIcon.visibility = View.GONE
            binding.stamp.setImageBitmap(it)
        }
    }

    /**
     * Turns the chooser's choice into the contract input. The result comes back in the
     * credentialCreationActivityLauncher callback.
     */
    private fun launchCredentialCreation(from: CredentialFrom, for_: CredentialFor) {
        val contractInput =
            ZSSDKCredentialCreationResultContract.CredentialCreationMeta(for_, from, "demo.user+3")
        credentialCreationActivityLauncher.launch(contractInput)
    }

    /**
     * Accepts plain Base64 or a "header,payload" form. Everything up to and including the first
     * comma is dropped, so "a,b" decodes only "b".
     */
    fun decodeBase64Bitmap(base64String: String): Bitmap {
        val encodedString = if (base64String.contains(",")) {
            base64String.substringAfter(",")
        } else {
            base64String
        }

        val decodedBytes: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)

        // The non-null assertion makes bytes that BitmapFactory cannot turn into an image throw
        // instead of returning null.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)!!

    }

    fun dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.signature_layout -> {
                with(CredentialUpdateChooserBottomSheet.Companion) {
                    showSignatureChooser(supportFragmentManager)
                }
            }

            R.id.initial_layout -> {
                with(CredentialUpdateChooserBottomSheet.Companion) {
                    showInitialChooser(supportFragmentManager)
                }
            }

            R.id.stamp_layout -> {
                with(CredentialUpdateChooserBottomSheet.Companion) {
                    showStampChooser(supportFragmentManager)
                }
            }

            R.id.save_btn -> {
                // Reuses the dialog from loading, changing only its text.
                if (mProgressDialog == null) {
                    mProgressDialog = ProgressDialog(
                        this, "Saving Profile..."
                    )
                } else {
                    mProgressDialog!!.setProgressText("Saving Profile...")
                }
                mProgressDialog!!.show()
                // The update runs off the main thread. The callbacks switch back with
                // runOnUiThread because they touch views and may finish the activity. Field text
                // and bitmap values are read inside this coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    with(DocScanApplication.docScanApplication) {
                        signSDK?.signSdk?.updateProfileDetails(
                            binding.company.text.toString(),
                            binding.jobTitle.text.toString(),
                            signatureBitmap = viewModel.signatureBitmap.value,
                            initialBitmap = viewModel.initialBitmap.value,
                            stampBitmap = viewModel.stampBitmap.value,
                            callback = object : ZSSDKResponseCallback<String> {
                                override fun onResponse(
                                    response: String?,
                                    message: String
                                ) {
                                    runOnUiThread {
                                        dismissProgressDialog()
                                        // Success closes the screen. The dialog is dismissed first
                                        // so it is not left attached to a finishing activity.
                                        finish()
                                    }
                                }

                                override fun onFailure(exception: ZSSDKFailureException) {
                                    runOnUiThread {
                                        dismissProgressDialog()
                                        // On failure the screen stays open with its edits, so the
                                        // user can try Save again.
                                        Toast.makeText(this@SignSDKProfileActivity, exception.getErrorMessage(), Toast.LENGTH_SHORT).show()
                                    }
                                }

                                override fun onLoadingMessage(loadingMessage: String) {

                                }

                            }
                        )
                    }
                }
            }

            R.id.backBtn -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // fade-out transition is applied.
                onBackPressedDispatcher.onBackPressed()
                overridePendingTransition(R.anim.no_anim, R.anim.fade_out)
            }
        }
    }
}
