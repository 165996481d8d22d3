/*
 * Routes one credential-creation request to a drawing screen, a font picker, the camera or the
 * photo picker, then returns a single result to the caller. onCreate reads the extras with
 * fallbacks and starts the chosen path only on first creation. Results come back either through
 * the registered launchers or through the listener callbacks, and those callbacks store the bitmap
 * in getZsSdkUtil().drawingPadBitmap before calling finishWithResult. Camera capture takes two
 * steps: launchCamera records capturedImageUri, which is saved across recreation so that the
 * capture callback can still hand it to the crop fragment.
 */
package com.zoho.sign.sdk.profile.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.commit

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkCredentialCreationBinding
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom
import com.zoho.sign.sdk.profile.fragments.ZSSDKCredentialCropFragment
import com.zoho.sign.sdk.profile.fragments.ZSSDKDrawingPadActivity
import com.zoho.sign.sdk.profile.fragments.ZSSDKFontPickerFragment
import com.zoho.sign.sdk.profile.interfaces.ZSSDKCredentialResultListener
import com.zoho.sign.sdk.profile.interfaces.ZSSDKCropResultListener
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ZSSDKCredentialCreationActivity
 *
 * Activity that acts as a **workflow router** for creating
 * a credential (signature, initial, stamp, image).
 *
 * Input Extras:
 * - INTENT_EXTRA_CREDENTIAL_FOR  : Which credential type is being created (SIGNATURE, INITIAL, STAMP, IMAGE).
 *   → If not provided, defaults to SIGNATURE.
 * - INTENT_EXTRA_CREDENTIAL_FROM : Optional. How the credential will be created (DRAW, TYPE, UPLOAD, PHOTO).
 *   → If not provided, defaults to DRAW.
 * - INTENT_EXTRA_DEFAULT_TEXT    : Only applicable when From = TYPE.
 *   → Default text shown in the font picker (only its first letter for initials).
 *
 * Flow:
 * 1. **DRAW**   → Launch ZSSDKDrawingPadActivity.
 * 2. **TYPE**   → Show ZSSDKFontPickerFragment.
 * 3. **PHOTO**  → Request camera permission (if needed) → launch camera → capture photo →
 *                 jump to Crop screen.
 * 4. **UPLOAD** → Launch photo picker.
 *
 * The created bitmap is handed to ZSSDKUtil and the result intent carries INTENT_EXTRA_CREDENTIAL_FOR.
 */

internal class ZSSDKCredentialCreationActivity : ZSSDKBaseActivity(), ZSSDKCredentialResultListener, ZSSDKCropResultListener {
    private lateinit var binding: ActivitySignSdkCredentialCreationBinding
    /**
     * Enabled while the activity is running so that back simply calls finish(); finishWithResult
     * turns it off before re-dispatching back.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    private lateinit var credentialFor: CredentialFor
    private lateinit var credentialFrom: CredentialFrom
    private var defaultText: String = ""
    private lateinit var capturedImageUri: Uri

    companion object {
        const val INTENT_EXTRA_CREDENTIAL_FOR = "intent_extra_credential_for"
        const val INTENT_EXTRA_CREDENTIAL_FROM = "intent_extra_credential_from"
        const val INTENT_EXTRA_DEFAULT_TEXT = "intent_extra_default_text"
        private const val SAVED_STATE_CAPTURED_IMAGE_URI = "saved_state_captured_image_uri"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressCallback = onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding = ActivitySignSdkCredentialCreationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get intent params
        val credentialForParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(INTENT_EXTRA_CREDENTIAL_FOR, CredentialFor::class.java)
        } else {
            intent.getSerializableExtra(INTENT_EXTRA_CREDENTIAL_FOR)
        } as? CredentialFor ?: CredentialFor.SIGNATURE

        val credentialFromParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(INTENT_EXTRA_CREDENTIAL_FROM, CredentialFrom::class.java)
        } else {
            intent.getSerializableExtra(INTENT_EXTRA_CREDENTIAL_FROM)
        } as? CredentialFrom ?: CredentialFrom.DRAW

        credentialFor = credentialForParam
        credentialFrom = credentialFromParam
        defaultText = intent.getStringExtra(INTENT_EXTRA_DEFAULT_TEXT) ?: ""

        // On recreation the chosen path is already under way: fragments are restored by the
        // FragmentManager and pending launcher results are redelivered. Starting it again here
        // would launch a second screen.
        if (savedInstanceState == null) {
            when (this.credentialFrom) {
                CredentialFrom.DRAW -> {
                    val drawIntent = Intent(this, ZSSDKDrawingPadActivity::class.java).apply {
                        // The drawing pad receives only the credential type, and its result code
                        // is forwarded unchanged by drawingPadActivityLauncher.
                        putExtra("arg_credential_for", credentialFor)
                    }
                    drawingPadActivityLauncher.launch(drawIntent)
                }

                CredentialFrom.TYPE -> {
                    // Only SIGNATURE gets the full default text; INITIAL, STAMP and IMAGE all get
                    // the INITIAL picker.
                    val fragment = if (credentialFor == CredentialFor.SIGNATURE) {
                        ZSSDKFontPickerFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "arg_font_picker_for",
                                    ZSSDKFontPickerFragment.FontPickerFor.SIGNATURE
                                )
                                putString("arg_font_picker_default_text", defaultText)
                            }
                        }
                    } else {
                        ZSSDKFontPickerFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "arg_font_picker_for",
                                    ZSSDKFontPickerFragment.FontPickerFor.INITIAL
                                )
                                // Reduces the text to its first character, so "Sign" becomes "S"
                                // and an empty string stays empty.
                                val initialText = if (defaultText.isNotEmpty()) {
                                    defaultText.first().toString()
                                } else ""
                                putString("arg_font_picker_default_text", initialText)
                            }
                        }
                    }
                    // The fragment is added without a back stack entry, so back is handled by
                    // backPressCallback rather than by popping the fragment.
                    supportFragmentManager.commit {
                        add(
                            binding.fragmentContainer.id,
                            fragment,
                            "font_picker_fragment"
                        )
                    }
                }

                CredentialFrom.PHOTO -> {
                    val ctx = this
                    // Devices without any camera get an error dialog instead of a capture attempt.
                    val canUseCamera =
                        ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                    if (canUseCamera) {
                        // There are three outcomes: an already granted permission launches the
                        // camera directly, a case where a rationale should be shown displays a
                        // toast and cancels without asking again, and any other case asks the
                        // system for the permission.
                        if (ContextCompat.checkSelfPermission(
                                ctx,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            launchCamera()
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            val cameraRationale =
                                getString(R.string.zsign_sdk_common_camera_permission_rationale_prompt)
                            ctx.showCustomToast(cameraRationale, 0)
                            finishWithResult(RESULT_CANCELED)
                        } else {
                            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    } else {
                        ZSSDKAlertDialogHelper.showErrorDialog(
                            message = getZsSdkUtil().getStringResource(R.string.zsign_sdk_common_no_camera_hardware_prompt),
                            fragmentManager = supportFragmentManager
                        )
                    }
                }

                CredentialFrom.UPLOAD -> {
                    // The picker is restricted to images, and its result arrives in
                    // photoPickerLauncherForStamp.
                    photoPickerLauncherForStamp.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                    )
                }
            }
        } else {
            // Restore captured image URI from saved state
            savedInstanceState.getString(SAVED_STATE_CAPTURED_IMAGE_URI)?.let {
                // Only the URI needs restoring, because credentialFor, credentialFrom and
                // defaultText are read again from the intent above.
                capturedImageUri = Uri.parse(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reading an unset lateinit property would throw, so the URI is saved only after
        // launchCamera has run.
        if (::capturedImageUri.isInitialized) {
            outState.putString(SAVED_STATE_CAPTURED_IMAGE_URI, capturedImageUri.toString())
        }
        super.onSaveInstanceState(outState)
    }

    fun launchCamera() {
        // mkdirs is harmless when the "captured" folder already exists.
        val outputDirectory = File(externalCacheDir, "captured").apply {
            mkdirs()
        }
        // The prefix is the current time formatted as day_month_year_hour_minute_second;
        // createTempFile adds its own unique part, so two captures within the same second still
        // get distinct files.
        val outputFile = File.createTempFile(
            SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ENGLISH).format(Date()),
            ".png",
            outputDirectory
        )
        capturedImageUri = Uri.fromFile(outputFile)
        val uri = FileProvider.getUriForFile(this, "$packageName.sign.sdk.fileprovider", outputFile)
        cameraLauncher.launch(uri)
    }

    fun showCropFragment(imageUri: Uri) {
        // The when covers every CredentialFor value, and IMAGE reuses the stamp crop
        // configuration.
        val cropFragment = when (credentialFor) {
            CredentialFor.SIGNATURE -> ZSSDKCredentialCropFragment.newSignatureInstance(imageUri)
            CredentialFor.INITIAL -> ZSSDKCredentialCropFragment.newInitialInstance(imageUri)
            CredentialFor.STAMP -> ZSSDKCredentialCropFragment.newStampInstance(imageUri)
            CredentialFor.IMAGE -> ZSSDKCredentialCropFragment.newStampInstance(imageUri)
        }
        supportFragmentManager.commit {
            add(
                binding.fragmentContainer.id,
                cropFragment,
                "sign_sdk_credential_crop_fragment"
            )
        }
    }

    fun finishWithResult(resultCode: Int) {
        val intent = Intent()
        // The caller receives the credential type with every result, including cancellations, so
        // it can tell which credential the result belongs to.
        intent.putExtra(INTENT_EXTRA_CREDENTIAL_FOR, credentialFor)
        setResult(resultCode, intent)
        // Disabling the callback first makes the following back dispatch skip finish() and fall
        // through to the dispatcher's remaining handling instead.
        backPressCallback?.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCredentialResult(bitmap: Bitmap) {
        // The bitmap is passed through the shared util object rather than the result intent, which
        // carries only the credential type.
        getZsSdkUtil().drawingPadBitmap = bitmap
        finishWithResult(RESULT_OK)
    }

    override fun onCropResult(bitmap: Bitmap) {
        getZsSdkUtil().drawingPadBitmap = bitmap
        finishWithResult(RESULT_OK)
    }

    // region Activity Result Launchers
    private val drawingPadActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            finishWithResult(result.resultCode)
        }

    private val photoPickerLauncherForStamp =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                showCropFragment(uri)
            } else {
                // A cancelled pick goes through the still-enabled backPressCallback, which calls
                // finish() without setResult, so the caller sees the default RESULT_CANCELED with
                // no data.
                onBackPressedDispatcher.onBackPressed()
            }
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            getZsSdkUtil().notifySignCallback()
            // TakePicture reports true only when the image was saved to the given URI, which is
            // why the stored capturedImageUri is then safe to crop.
            if (result) {
                showCropFragment(capturedImageUri)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchCamera()
            } else {
                val cameraRationale =
                    getString(R.string.zsign_sdk_common_camera_permission_rationale_prompt)
                showCustomToast(cameraRationale, 0)
                finishWithResult(RESULT_CANCELED)
            }
        }
    // endregion
}
