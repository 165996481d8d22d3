/*
 * Collects a six-character secret key from a signer, requests that key by email or SMS through the
 * view model, and opens the document editor once the key is verified. onCreate runs init in a
 * fixed order: the view model reads the intent, then the timer, the views and the observer are set
 * up, and finally displayData starts the first send request. The observer on networkState drives
 * the UI through each send and verify call. For SMS, a broadcast receiver and the SMS User Consent
 * prompt can fill the key in automatically. The view model's isOtpReceiverRegistered flag decides
 * when the receiver gets registered and unregistered.
 */
package com.zoho.sign.sdk.secretkey.activity

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkSecretKeyVerificationBinding
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.extractOtp
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.secretkey.listener.SignSDKOTPReceiverListener
import com.zoho.sign.sdk.secretkey.receiver.SignSDKOTPAuthenticationReceiver
import com.zoho.sign.sdk.secretkey.viewmodel.SignSDKSecretKeyVerificationViewModel
import com.zoho.sign.sdk.util.EditTextMaskTransformationMethod

/**
 * Implements SignSDKOTPReceiverListener so that the SMS receiver registered here reports back
 * through onSuccess and onFailure.
 */
internal class SignSDKSecretKeyVerificationActivity : SignSDKBaseActivity(), SignSDKOTPReceiverListener {

    private lateinit var binding: ActivitySignSdkSecretKeyVerificationBinding
    private lateinit var viewModel : SignSDKSecretKeyVerificationViewModel

    /**
     * Built in setupCountDownTimer, which init runs before initViews, because
     * setupEnterManuallyTextClickListener and onDestroy use it and a lateinit read before
     * assignment throws.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Used only when verify_action fails with error code 2001, through the error dialog it is
     * passed to.
     */
    private lateinit var closeActivityDialogListener: DialogInterface.OnClickListener

    /**
     * Stays null until registerToSmsBroadcastReceiver runs. Whether the receiver is registered is
     * tracked by the view model flag, not by this field being null.
     */
    private var otpAuthenticationReceiver: SignSDKOTPAuthenticationReceiver? = null

    //region Activity Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_secret_key_verification)
        // The binding must exist before init, because every setup step reads or writes views
        // through it.
        init(savedInstanceState)
    }

    //endregion

    //region Initialize

    /**
     * Used as to initialize the activity
     */
    private fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        // Runs before displayData and before the resend handler can fire, since both branch on
        // verificationType and the other values read here.
        viewModel.updateValuesFromIntent(savedInstanceState, intent)
        setupCountDownTimer()
        initViews()
        // The observer is attached before displayData, which can start the first send request.
        subscribeToViewModel()
        displayData()
    }

    /**
     * Used to create or initialize the view model
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[SignSDKSecretKeyVerificationViewModel::class.java]
        // Lets the binding observe LiveData against this activity's lifecycle.
        binding.lifecycleOwner = this
    }

    /**
     * Used as to initialize the views
     */
    private fun initViews() {
        binding.secretKeyETxt.transformationMethod = EditTextMaskTransformationMethod()
        setupClickListeners()
    }

    /**
     * Used as to set up the click listeners
     */
    private fun setupClickListeners() {
        setupCloseActivityDialogListener()
        setupBackButtonClickListener()
        setupResendOtpTextClickListener()
        setupSubmitButtonClickListener()
        setupEnterManuallyTextClickListener()
    }

    /**
     * Used to setup the error dialog listener that closes the activity
     */
    private fun setupCloseActivityDialogListener() {
        // Only the positive button acts. It dismisses the dialog and closes the screen.
        closeActivityDialogListener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                signSDKUtil.dismissErrorDialog()
                if(viewModel.isFromDeepLinking) {
                    // Result code 95 is set only when the screen was opened through deep linking.
                    // Otherwise it finishes without setting a result.
                    setResult(95)
                }
                finish()
            }
        }
    }

    /**
     * Used as to setup click listener for the back button
     */
    private fun setupBackButtonClickListener() {
        binding.backBtnImg.setOnClickListener { onBackPressed() }
    }

    /**
     * Used as to setup click listener for the resend otp text view
     */
    private fun setupResendOtpTextClickListener() {
        binding.resendTxt.setOnClickListener {
            // Stays disabled until the send_verification_code SUCCESS or FAILED branch enables it
            // again, so taps while a request is pending are ignored.
            binding.resendTxt.isEnabled = false
            // For SMS with no receiver registered, registerOtpReceiver registers the receiver and
            // sends the code itself, so this branch makes no separate send call.
            if (viewModel.verificationType == "SMS" && !viewModel.isOtpReceiverRegistered) {
                registerOtpReceiver()
            }
            else {
                viewModel.sendVerificationCode()
            }
        }
    }

    /**
     * Used to setup the click listener for submit button
     */
    private fun setupSubmitButtonClickListener() {
        binding.submitBtn.setOnClickListener { validateUser() }
    }

    /**
     * Used to stop the OTP auto-detection so the code can be entered manually
     */
    private fun setupEnterManuallyTextClickListener() {
        countDownTimer.onFinish()
    }

    /**
     * Used as to subscribe to the variables, events and values
     */
    private fun subscribeToViewModel() {
        subscribeForLoadingNetworkState()
    }

    /**
     * Used to listen for network state changes
     */
    private fun subscribeForLoadingNetworkState() {
        viewModel.networkState.observe(this) { networkState ->
            when (networkState.status) {
                // Both calls show the same progress dialog, using the message carried by the
                // network state.
                NetworkStatus.LOADING -> when (networkState.apiName) {
                    "send_verification_code" -> signSDKUtil.showProgressDialogFragment(supportFragmentManager, networkState.message)
                    "verify_action" -> signSDKUtil.showProgressDialogFragment(supportFragmentManager, networkState.message)
                }
                NetworkStatus.SUCCESS -> when (networkState.apiName) {
                    "send_verification_code" -> {
                        binding.resendTxt.isEnabled = true
                        signSDKUtil.dismissProgressDialogFragment()
                        showToast(this, message = networkState.message)
                        if (viewModel.verificationType == "SMS") {
                            // The consent listener starts only after the code has been sent. Email
                            // sends need no further step.
                            startSmsUserConsent()
                        }
                    }
                    "verify_action" -> {
                        signSDKUtil.dismissProgressDialogFragment()
                        startDocumentEditorActivity()
                    }
                }
                NetworkStatus.FAILED -> when (networkState.apiName) {
                    "send_verification_code" -> {
                        binding.resendTxt.isEnabled = true
                        signSDKUtil.dismissProgressDialogFragment()
                        // Clears the registration flag, so the next SMS resend tap goes through
                        // registerOtpReceiver and registers the receiver again.
                        unRegisterOtpAuthenticationReceiver()
                        binding.secretKeyAutoDetectOtpLayout.visibility = View.GONE
                        signSDKUtil.handleFailureResponse(this, networkState.signSDKException, fragmentManager = supportFragmentManager)
                    }
                    "verify_action" -> {
                        signSDKUtil.dismissProgressDialogFragment()
                        // Clears the rejected key so the user has to type it again.
                        binding.secretKeyETxt.setText("")
                        if(networkState.signSDKException.errorCode == 2001) {
                            // For error code 2001, the error dialog uses
                            // closeActivityDialogListener, whose positive button finishes this
                            // screen. Any other error goes to handleFailureResponse with the
                            // generic code-validation message.
                            signSDKUtil.showErrorMessage(this, getString(R.string.zsign_sdk_error), networkState.signSDKException.getErrorMessage(), closeActivityDialogListener, false)
                        }
                        else {
                            signSDKUtil.handleFailureResponse(this, networkState.signSDKException,
                                getString(R.string.zsign_sdk_secret_key_activity_validating_code_error_message), fragmentManager = supportFragmentManager)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Used to navigate to the document editor activity
     */
    private fun startDocumentEditorActivity() {
        // Passes the request, action, access code and signer details to the editor, with fixed
        // values for the secret-key, widget, signing and offline flags.
        val intent = Intent(this, ZSSDKEditorActivity::class.java).apply {
            putExtra("request_id", viewModel.requestId)
            putExtra("action_id", viewModel.actionId)
            putExtra("has_secret_key", false)
            putExtra("access_code", viewModel.accessCode)
            putExtra("show_widgets", false)
            putExtra("has_to_sign", true)
            putExtra("is_host", viewModel.isHost)
            putExtra("is_from_sms", viewModel.isFromSMS)
            putExtra("inPersonEmail", viewModel.inPersonEmail)
            putExtra("is_offline_signing_permitted", false)
        }
        // The launcher chosen here decides what is returned to this screen's caller. Deep-linked
        // flows always return 95, and the others relay the editor's result.
        if(viewModel.isFromDeepLinking) {
            deepLinkingLauncher.launch(intent)
        }
        else {
            secretKeyLauncher.launch(intent)
        }
        signSDKUtil.setEntrySlideTransition(this)
    }

    //endregion

    //region Auto Detect

    /**
     * Used to enable SMS Auto-Detect for retrieving OTP automatically
     */
    private fun startSmsUserConsent() {
        val smsRetrieverClient = SmsRetriever.getClient(this)
        // A null sender lets the consent listener accept a message from any sender. On success the
        // auto-detect panel is shown and the 30-second countdown starts. A failure is only logged.
        smsRetrieverClient.startSmsUserConsent(null).addOnSuccessListener {
            binding.secretKeyAutoDetectOtpLayout.visibility = View.VISIBLE
            countDownTimer.start()
        }.addOnFailureListener { task ->
            task.printStackTrace()
        }
    }

    /**
     * Used as to launch the [receiveSmsLauncher] with the given [intent]
     */
    override fun onSuccess(intent: Intent?) {
        intent?.let {
            // Called by the receiver with the consent intent. The intent is launched only when it
            // resolves to the Play services user-consent activity.
            val componentName = it.resolveActivity(packageManager)
            if (componentName.packageName == "com.google.android.gms" &&
                componentName.className == "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity"
            ) {
                receiveSmsLauncher.launch(it)
            }
        }
    }

    override fun onFailure() {

    }

    /**
     * Used as to extract the OTP received from SMS received
     */
    private val receiveSmsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val smsRetrieverMessage = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        // When the user declines, there is no extra, so extractedOTP is null and the field ends up
        // empty. Either way, onFinish then hides the panel and unregisters the receiver.
        val extractedOTP = smsRetrieverMessage?.extractOtp()
        binding.secretKeyETxt.setText(extractedOTP)
        countDownTimer.onFinish()
    }

    //endregion

    //region Button Click Action

    /**
     * Used as to verify the given secret key
     */
    private fun validateUser() {
        // Surrounding spaces are trimmed, so " 123456 " passes. A five-character entry returns
        // silently, with no message and no request.
        val secretKey = binding.secretKeyETxt.text.toString().trim()
        // The secret key must be exactly six characters long
        if (secretKey.length != 6) return
        hideKeyboard(this)
        viewModel.getVerificationAction(secretKey)
    }

    //endregion

    //region Others

    /**
     * Used as to setting up the countdown timer to listen for the OTP SMS
     */
    private fun setupCountDownTimer() {
        // Counts down 30 seconds in 1-second ticks. The shown value is millisUntilFinished / 1000
        // with integer division, so 29,999 ms displays as 29.
        countDownTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.secretKeyOtpTimerTxt.text = String.format( getString(R.string.zsign_sdk_secret_key_activity_otp_detect_timer), millisUntilFinished / 1000)
            }

            // Runs when the countdown ends and is also called directly elsewhere to stop
            // auto-detection early.
            override fun onFinish() {
                unRegisterOtpAuthenticationReceiver()
                binding.secretKeyAutoDetectOtpLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Used as to set the UI data for the views
     */
    private fun displayData() {
        // EMAIL sends the code at once. SMS sends through registerOtpReceiver unless the view
        // model already marks the receiver as registered. Any other type hides resend, names the
        // owner in the hint and sends nothing.
        when (viewModel.verificationType) {
            "EMAIL" -> {
                binding.resendTxt.visibility = View.VISIBLE
                // A host sees the in-person signer's email rather than the recipient's.
                val displayedEmail = if (viewModel.isHost) viewModel.inPersonEmail else viewModel.recipientEmail
                binding.secretKeyDescriptionTxt.text = String.format(getString(R.string.zsign_sdk_secret_key_activity_mail_hint_text), displayedEmail)
                viewModel.sendVerificationCode()
            }
            "SMS" -> {
                binding.resendTxt.visibility = View.VISIBLE
                binding.secretKeyDescriptionTxt.text = String.format(getString(R.string.zsign_sdk_secret_key_activity_sms_hint_text),
                        viewModel.countryCode.plus(" ").plus(viewModel.phoneNumber))
                if(viewModel.isOtpReceiverRegistered) {
                    viewModel.sendVerificationCode()
                }
                else {
                    registerOtpReceiver()
                }
            }
            else -> {
                binding.resendTxt.visibility = View.GONE
                binding.secretKeyDescriptionTxt.text = String.format(getString(R.string.zsign_sdk_secret_key_activity_offline_hint_text), viewModel.ownerFirstName)
            }
        }
    }

    /**
     * Used as to register the OTP receiver
     */
    private fun registerOtpReceiver() {
        // The flag is set before sending, so a failed send finds it true and unregisters the
        // receiver.
        viewModel.isOtpReceiverRegistered = true
        registerToSmsBroadcastReceiver()
        viewModel.sendVerificationCode()
    }

    /**
     * Used as to register for SMS listeners
     */
    private fun registerToSmsBroadcastReceiver() {
        otpAuthenticationReceiver = SignSDKOTPAuthenticationReceiver(this as SignSDKOTPReceiverListener)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Listens for the SMS Retriever broadcast that delivers the consent intent to onSuccess.
        registerReceiver(otpAuthenticationReceiver, intentFilter)
    }

    /**
     * Used as to unregister the OTP receiver
     */
    private fun unRegisterOtpAuthenticationReceiver() {
        // The flag guard means unregisterReceiver runs only once per registration, so the calls
        // from onFinish, a failed send and onDestroy can repeat without unregistering twice.
        if(viewModel.isOtpReceiverRegistered) {
            viewModel.isOtpReceiverRegistered = false
            otpAuthenticationReceiver?.let { unregisterReceiver(it) }
        }
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from updating the views after the screen is destroyed.
        countDownTimer.cancel()
        unRegisterOtpAuthenticationReceiver()
        super.onDestroy()
    }

    //endregion

    //region On Activity Result

    /**
     * Used as to handle the result of the document editor activity
     */
    private val secretKeyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // Result codes 94 and 96 are passed up with the editor's data. Any other code finishes
            // without setting a result here.
            94, 96 -> {
                setResult(result.resultCode, result.data)
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Used as to finish the activity once the deep linked document editor returns
     */
    private val deepLinkingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The editor's own result code is ignored here. The caller always receives 95.
        setResult(95)
        finish()
    }

    //endregion

    override fun finish() {
        // Every finish call in this class, including those in the launchers and the dialog
        // listener, comes through here and gets the exit slide transition.
        super.finish()
        signSDKUtil.setExitSlideTransition(this)
    }

}
