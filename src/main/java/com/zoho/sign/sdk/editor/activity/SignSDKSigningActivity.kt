/*
 * A transparent activity that sits between the caller and the signing screens and decides whether
 * a request opens straight into the document editor, needs a secret-key check first, or must be
 * refused. On a fresh start it asks the SDK sign callback for the request's offline status: a
 * non-null status opens the editor at once, while a null status makes the view model fetch the
 * verification type, provided there is a network connection. Network-state updates from the view
 * model drive the progress dialog, the error dialogs and the next step. Whichever child screen is
 * launched, its result code is passed back unchanged and this activity finishes.
 */
package com.zoho.sign.sdk.editor.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkTransparentBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.viewmodel.SignSDKSigningViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.checkNetworkConnection
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.interfaces.OfflineSigningCallback
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.secretkey.activity.SignSDKSecretKeyVerificationActivity

class SignSDKSigningActivity : SignSDKBaseActivity() {
    private lateinit var viewModel: SignSDKSigningViewModel

    private lateinit var binding: ActivitySignSdkTransparentBinding

    /**
     * Set to true just before either child screen is launched and saved with the instance state,
     * so a recreated activity neither re-subscribes nor repeats the offline check.
     */
    private var childStarted = false

    // Result code 95 tells the caller to close the previous screen as well
    private val closePreviousActivity =
        DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    signSDKUtil.dismissErrorDialog()
                    setResult(95)
                    finish()
                }
            }
        }
    /**
     * Reports RESULT_CANCELED so the caller closes only this screen; like the listener above, it
     * ignores every button except the positive one.
     */
    private val closeCurrentActivity =
        DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    signSDKUtil.dismissErrorDialog()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

    /**
     * Saves the view-model identifiers and flags so that updateValuesFromIntent can read them back
     * after recreation; isSingleSigner is stored under "is_offline_signing_permitted", the same
     * key the editor intent uses.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sign_id", viewModel.signId)
        outState.putString("zuid", viewModel.zuId)
        outState.putBoolean("is_from_deep_linking", viewModel.isFromDeepLinking)
        outState.putBoolean("is_from_sms", viewModel.isFromSMS)
        outState.putBoolean("is_guest", viewModel.isGuest)
        outState.putBoolean("is_host", viewModel.isHost)
        outState.putBoolean("is_offline_signing_permitted", viewModel.isSingleSigner)
        outState.putString("my_request_id", viewModel.myRequestId)
        outState.putBoolean("child_started", childStarted)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, whose init call has already applied the same bundle, so the view
        // model receives these values twice.
        viewModel.updateValuesFromIntent(savedInstanceState, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background and status bar are made transparent before the layout is set, so
        // this screen adds nothing visible of its own.
        window.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.sign_sdk_transparent)
        super.onCreate(savedInstanceState)

        binding = ActivitySignSdkTransparentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // Must run before anything touches viewModel, because the lateinit property throws if it
        // is read before it is assigned.
        setupViewModel()
        viewModel.updateValuesFromIntent(savedInstanceState, intent)
        // Observers and the offline check are skipped once a child screen has been launched; its
        // result still arrives through the registered launchers.
        childStarted = savedInstanceState?.getBoolean("child_started") == true
        if (!childStarted) {
            subscribeToViewModel()
            // The check runs on a fresh start, when an earlier callback is still installed (it is
            // cleared once an answer arrives), or when no network state has been posted yet. For
            // example, after a rotation that follows a successful verification_type call, none of
            // the three holds, so the check is skipped and the re-added observer receives the last
            // state again.
            if (savedInstanceState == null ||
                signSDKUtil.getSignCallback()?.offlineSigningCallback != null ||
                viewModel.networkState.value == null
            ) {
                verifyOfflineStatus()
            }
        }
    }

    /**
     * Installs a one-shot callback first and then asks for the status, so the answer always has a
     * listener; myRequestId must be non-null here or the !! throws.
     */
    private fun verifyOfflineStatus() {
        signSDKUtil.getSignCallback()?.offlineSigningCallback = object: OfflineSigningCallback {
            override fun onOfflineStatusFetched(offlineStatus: String?) {
                if (offlineStatus != null) {
                    viewModel.setIsAvailableOffline(true)
                    startDocumentEditorActivity()
                } else {
                    if (checkNetworkConnection()) {
                        // A null offline status means the request is not available offline, so the
                        // server-side verification flow starts instead.
                        viewModel.getVerificationType()
                    } else {
                        showNoNetworkToast(this@SignSDKSigningActivity)
                    }
                }
                // Clearing the callback makes it one-shot and lets the check in init tell that the
                // answer has already arrived.
                signSDKUtil.getSignCallback()?.offlineSigningCallback = null
            }
        }
        signSDKUtil.getSignCallback()?.getOfflineStatus(viewModel.myRequestId!!)
    }

    private fun setupViewModel() {
        // ViewModelProvider hands back the same instance across configuration changes, so the
        // loaded state survives a rotation.
        viewModel =
            ViewModelProvider(this).get(
                SignSDKSigningViewModel::class.java
            )
    }

    private fun subscribeToViewModel() {
        viewModel.networkState.observe(this) { response ->
            when (response.status) {
                NetworkStatus.LOADING -> {
                    // A progress dialog appears only while the verification type loads; other
                    // calls load without one.
                    if (response.apiName == "verification_type") {
                        signSDKUtil.showProgressDialogFragment(
                            supportFragmentManager,
                            response.message
                        )
                    }
                }

                NetworkStatus.SUCCESS -> {
                    when (response.apiName) {
                        "verification_type" -> {
                            subscribeToVerificationType()
                        }

                        "verify_action" -> {
                            // A successful verify_action call is the last step before opening the
                            // editor on the online path.
                            startDocumentEditorActivity()
                        }
                    }
                }

                NetworkStatus.FAILED -> {
                    signSDKUtil.dismissProgressDialogFragment()
                    // Failures close the progress dialog and show an error whose positive button
                    // cancels this screen.
                    signSDKUtil.handleFailureResponse(
                        this,
                        response.signSDKException,
                        customDialogClickListener = closeCurrentActivity,
                        fragmentManager = supportFragmentManager
                    )
                }

                else -> {

                }
            }
        }
    }

    private fun subscribeToVerificationType() {
        viewModel.verificationType.observe(this) { action ->
            action?.run {
                val blocked = isBlocked
                val requestStatus = requestStatus
                // Status names are compared case-insensitively, so a value such as "Declined" or
                // "EXPIRED" still blocks signing.
                if (requestStatus.equals(RequestStatus.DECLINED.status, ignoreCase = true) ||
                    requestStatus.equals(RequestStatus.RECALLED.status, ignoreCase = true) ||
                    requestStatus.equals(RequestStatus.EXPIRED.status, ignoreCase = true)
                ) {
                    signSDKUtil.dismissProgressDialogFragment()
                    signSDKUtil.showErrorMessage(
                        this@SignSDKSigningActivity,
                        getString(R.string.zsign_sdk_error),
                        getString(R.string.zsign_sdk_verify_action_activity_access_declined_error_message),
                        customDialogClickListener = if (viewModel.isFromDeepLinking) {
                            closePreviousActivity
                        } else {
                            closeCurrentActivity
                        },
                        cancelable = true
                    )
                } else if (blocked) {
                    signSDKUtil.dismissProgressDialogFragment()
                    signSDKUtil.showErrorMessage(
                        this@SignSDKSigningActivity,
                        getString(R.string.zsign_sdk_error),
                        getString(R.string.zsign_sdk_verify_action_activity_unblock_error_message),
                        if (viewModel.isFromDeepLinking) closePreviousActivity else closeCurrentActivity,
                        cancelable = true
                    )
                } else {
                    // Recipients who must be verified go to the secret-key screen; all others
                    // fetch the verify action, whose success opens the editor.
                    if (action.verifyRecipient) {
                        startSecretKeyVerificationActivity(this)
                    } else {
                        viewModel.getVerifyAction(actionId.getStringValue())
                    }
                }

            }
        }
    }

    /**
     * Forwards the request, the action, the recipient's contact details and the caller flags; the
     * sign id is sent as the access code.
     */
    private fun startSecretKeyVerificationActivity(action: DomainAction) {
        val intent = Intent(this, SignSDKSecretKeyVerificationActivity::class.java)
        intent.putExtra("request_id", action.requestId)
        intent.putExtra("verification_type", action.verificationType)
        intent.putExtra("access_code", viewModel.signId)
        intent.putExtra("action_id", action.actionId)
        intent.putExtra("recipient_email", action.recipientEmail)
        intent.putExtra("inPersonEmail", action.inPersonEmail)
        intent.putExtra("phone_number", action.recipientPhoneNumber)
        intent.putExtra("country_code", action.recipientCountryCode)
        intent.putExtra("owner_first_name", action.ownerFirstName)
        intent.putExtra("is_from_deep_linking", viewModel.isFromDeepLinking)
        intent.putExtra("is_from_sms", viewModel.isFromSMS)
        intent.putExtra("is_guest", viewModel.isGuest)
        intent.putExtra("is_host", viewModel.isHost)
        signSDKUtil.dismissProgressDialogFragment()
        // The flag is set before launch so that any instance state saved while the child is open
        // records it.
        childStarted = true
        secretKeyLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the result API requires.
     */
    private val secretKeyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            finish()
        }

    private fun startDocumentEditorActivity() {
        // On the offline path the verification type may never have been fetched, so this value can
        // be null and both ids are then sent as null.
        val domainAction = viewModel.verificationType.value
        val intent = Intent(this, ZSSDKEditorActivity::class.java)
        intent.putExtra("request_id", domainAction?.requestId)
        intent.putExtra("action_id", domainAction?.actionId)
        // The editor is always opened for signing, without a secret key, without widgets and not
        // as a self-sign.
        intent.putExtra("has_secret_key", false)
        intent.putExtra("access_code", viewModel.signId)
        intent.putExtra("show_widgets", false)
        intent.putExtra("has_to_sign", true)
        intent.putExtra("self_sign", false)
        intent.putExtra("is_from_sms", viewModel.isFromSMS)
        intent.putExtra("is_guest", viewModel.isGuest)
        intent.putExtra("is_host", viewModel.isHost)
        intent.putExtra("is_offline_signing_permitted", viewModel.isSingleSigner)
        intent.putExtra("my_request_id", viewModel.myRequestId)
        // The offline flags tell the editor whether the document can be signed without a
        // connection.
        intent.putExtra("is_available_offline", viewModel.isAvailableOffline)
        intent.putExtra("is_offline_signed", viewModel.isOfflineSigned)
        signSDKUtil.dismissProgressDialogFragment()
        childStarted = true
        documentEditorActivityLauncher.launch(intent)
    }

    /**
     * The editor's result code, 95 included, is returned unchanged to whoever started this
     * activity.
     */
    private val documentEditorActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            finish()
        }

}
