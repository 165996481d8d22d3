/*
 * Runs the screen where a signer enters a six-digit verification code, one digit per field, before
 * signing continues. onViewCreated loads the fragment arguments into the view model, observes its
 * two network-state streams, chains the six fields for focus and backspace movement, and sets the
 * text and code request for the verification type. A code is submitted with the verify button or
 * the keyboard action on the sixth field. Each success path hands the request and recipient
 * details to editorListener. closeFragment hands control back through listener, and a 30-second
 * countdown gates the resend button.
 */
package com.zoho.sign.sdk.editor.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentZsSdkOtpFragmentBinding
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKOTPViewModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.boldText
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideSystemBars
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.ZSSDKPasswordTransformation
import com.zoho.sign.sdk.util.ZSSDKUtil
import androidx.appcompat.content.res.AppCompatResources
import java.util.concurrent.TimeUnit

internal class ZSSDKOTPFragment : Fragment() {

    /**
     * Holds the inflated view from onCreateView on; every use goes through ?. so calls made while
     * it is null do nothing.
     */
    private var binding: FragmentZsSdkOtpFragmentBinding? = null

    /**
     * Kept so onDestroyView can cancel the countdown before its ticks touch a view that has been
     * torn down.
     */
    private var resendCountDownTimer: CountDownTimer? = null

    private val signSDKUtil = ZSSDKUtil.getInstance()

    internal var listener: ZSSDKSigningFragmentListener? = null
    /**
     * Called with true in onResume and on the access-denied screen, and with false in onDestroy.
     */
    internal var navigationListener : ((Boolean) -> Unit)? = null
    /**
     * Both success paths pass viewModel.signId, recipientName and recipientEmail as the third to
     * fifth arguments, false as the passcode flag and viewModel.isHost last.
     */
    internal var editorListener : ((requestId : String, actionId : String, actionType : String, actionName : String, agentJourneyId : String, isPasscodeAccess : Boolean, isHostAccess : Boolean) -> Unit)? = null

    internal val viewModel : ZSSDKOTPViewModel by viewModels()

    /**
     * Enabled from creation and registered in onResume against this fragment's lifecycle, so back
     * presses reach closeFragment while the fragment is resumed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hideSystemBars()
            closeFragment()
        }
    }

    /**
     * Removes the back callback before handing control to listener, so later back presses go to
     * the activity's other handlers.
     */
    internal fun closeFragment() {
        hideSystemBars()
        onBackPressedCallback.remove()
        listener?.onSigningStarted()
    }

    /**
     * Joins the six fields in order, so digits 4 and 2 in the first two fields with the rest empty
     * give "42". It returns "" when the view is gone, and its length is what enables the verify
     * button.
     */
    internal fun getEnteredCode():String{
        var code = ""
        binding?.apply {
            val firstCode = firstPasswordCode.text
            val secondCode = secondPasswordCode.text
            val thirdCode = thirdPasswordCode.text
            val fourthCode = fourthPasswordCode.text
            val fifthCode = fifthPasswordCode.text
            val sixthCode = sixthPasswordCode.text
            code = "$firstCode$secondCode$thirdCode$fourthCode$fifthCode$sixthCode"
        }
        return code
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentZsSdkOtpFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Cancelling here stops onTick and onFinish from writing to the resend button after the view
     * is destroyed.
     */
    override fun onDestroyView() {
        resendCountDownTimer?.cancel()
        resendCountDownTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        hideSystemBars()
        navigationListener?.invoke(false)
        super.onDestroy()
    }

    override fun onResume() {
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        super.onResume()
        navigationListener?.invoke(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Set after the superclass call. On recreation, the input filters in onViewCreated are
        // installed only when all six fields were empty at this point.
        viewModel.isPasswordEmpty = getEnteredCode().isEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: the observers and branches below read the fields this fills.
        // requireArguments throws when the fragment has no arguments.
        viewModel.loadArguments(requireArguments())
        viewModel.verifyCodeNetworkState.observe(viewLifecycleOwner) { networkState ->
            handleNetworkState(networkState)
        }
        // Results of submitting a code. Only FAILED and SUCCESS act; the other statuses are
        // ignored.
        viewModel.validateVerificationCodeNetworkState.observe(viewLifecycleOwner) { validateOtpNetworkState ->
            when (validateOtpNetworkState.status) {
                NetworkStatus.FAILED -> {
                    // A failed check only shows the message; the fields keep their digits.
                    requireContext().showCustomToast(validateOtpNetworkState.message, 0)
                }
                NetworkStatus.NONE -> {

                }
                NetworkStatus.SUCCESS -> {
                    editorListener?.invoke(viewModel.requestId.getStringOrDefault(""), viewModel.actionId.getStringOrDefault(""), viewModel.signId, viewModel.recipientName, viewModel.recipientEmail, false, viewModel.isHost)
                }
                NetworkStatus.NO_INTERNET -> {

                }
                NetworkStatus.LOADING -> {

                }
                else -> {}
            }
        }
        binding?.apply {
            // Typing into a field moves focus forward, and the sixth field has no next field, so
            // it keeps focus.
            firstPasswordCode.setUpTextWatcher(secondPasswordCode)
            secondPasswordCode.setUpTextWatcher(thirdPasswordCode)
            thirdPasswordCode.setUpTextWatcher(fourthPasswordCode)
            fourthPasswordCode.setUpTextWatcher(fifthPasswordCode)
            fifthPasswordCode.setUpTextWatcher(sixthPasswordCode)
            sixthPasswordCode.setUpTextWatcher(null)
            // Backspace on an empty field moves focus back, and the first field has no previous
            // field.
            firstPasswordCode.setBackspaceListener(null)
            secondPasswordCode.setBackspaceListener(firstPasswordCode)
            thirdPasswordCode.setBackspaceListener(secondPasswordCode)
            fourthPasswordCode.setBackspaceListener(thirdPasswordCode)
            fifthPasswordCode.setBackspaceListener(fourthPasswordCode)
            sixthPasswordCode.setBackspaceListener(fifthPasswordCode)

            // Submits the code on the keyboard's "go" action or a hardware enter key press
            sixthPasswordCode.setOnEditorActionListener { _, actionId, keyEvent ->
                val isSubmitAction = actionId == EditorInfo.IME_ACTION_GO ||
                    (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)
                // Only the sixth field is checked for content, not the full code length. Returning
                // false leaves the action to the default handling.
                if (!isSubmitAction || sixthPasswordCode.text.toString().isBlank()) {
                    false
                } else {
                    hideSystemBars()
                    viewModel.validateVerificationCode(getEnteredCode())
                    binding?.sixthPasswordCode?.isCursorVisible = false
                    true
                }
            }

            // These filters are installed only when the view model reports the code as empty.
            if (viewModel.isPasswordEmpty) {
                firstPasswordCode.filters = arrayOf<InputFilter>(object : InputFilter {
                    override fun filter(
                        source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned,
                        dstart: Int,
                        dend: Int
                    ): CharSequence? {
                        // a spanned (pasted) source is kept only when it is exactly 6 digits,
                        // typed text is kept unless it contains a line break
                        if (source is Spanned) {
                            // A pasted source that is exactly six digits is kept whole in the
                            // first field, so the text watcher can split it across the six fields.
                            val text = source.toString()
                            if (text.matches(Regex("\\d{6}"))) { // 6 digits only
                                return source
                            }
                        } else {
                            val text = source?.toString()
                            if (text.isNullOrBlank()) return null
                            // Typed text without a line break is accepted as is by returning null.
                            // Text containing a line break falls through and is replaced with "".
                            if (!text.contains("\n")) return null
                        }
                        // Also reached by a spanned source that is not six digits, so pasting
                        // "12a456" or "1234" into the first field inserts nothing.
                        return ""
                    }
                })

                // Fields two to six each get an OtpInputFilter bound to that field; the first
                // keeps the paste-aware filter above.
                secondPasswordCode.setSingleCharFilter()
                thirdPasswordCode.setSingleCharFilter()
                fourthPasswordCode.setSingleCharFilter()
                fifthPasswordCode.setSingleCharFilter()
                sixthPasswordCode.setSingleCharFilter()
            }
        }

        binding?.let {
            // Only asks the view model for a new code; the countdown is not restarted here.
            it.resendCodeButton.setOnClickListener {
                viewModel.sendVerificationCode()
            }
            // The button is only enabled while getEnteredCode has six characters, per
            // updateVerifyButton.
            it.verifyCodeButton.setOnClickListener {
                hideSystemBars()
                viewModel.validateVerificationCode(getEnteredCode())
            }

            it.firstPasswordCode.setUpPasswordField()
            it.secondPasswordCode.setUpPasswordField()
            it.thirdPasswordCode.setUpPasswordField()
            it.fourthPasswordCode.setUpPasswordField()
            it.fifthPasswordCode.setUpPasswordField()
            it.sixthPasswordCode.setUpPasswordField()
        }


        // Starts on every view creation for every verification type, including OFFLINE, where the
        // resend button is hidden.
        startResendCountDown()

        if (viewModel.verificationType == VerificationType.SMS.type) {
            binding?.apply {
                resendCodeButton.visibility = View.VISIBLE
                val phoneNumber = "${viewModel.recipientCountryCode}\u0020${viewModel.recipientPhoneNumber}"
                val mobileNumberNote = getString(R.string.zsign_sdk_secret_key_activity_sms_hint_text,phoneNumber)
                enterAuthCodeNoteTextView.text = phoneNumber.boldText(mobileNumberNote)
            }
            // On recreation this sends again only if no earlier send succeeded.
            requestVerificationCodeIfNeeded()
        } else if (viewModel.verificationType == VerificationType.EMAIL.type) {
            binding?.apply {
                resendCodeButton.visibility = View.VISIBLE
                val emailNote = getString(R.string.zsign_sdk_secret_key_activity_mail_hint_text,viewModel.effectiveRecipientEmail)
                enterAuthCodeNoteTextView.text = viewModel.effectiveRecipientEmail.boldText(emailNote)
            }
            requestVerificationCodeIfNeeded()
        } else if (viewModel.verificationType == VerificationType.WHATSAPP.type) {
            binding?.apply {
                resendCodeButton.visibility = View.VISIBLE
                val phoneNumber = "${viewModel.recipientCountryCode}\u0020${viewModel.recipientPhoneNumber}"
                val whatsAppNote = getString(R.string.zsign_sdk_secret_key_activity_whatsapp_hint_text,phoneNumber)
                enterAuthCodeNoteTextView.text = phoneNumber.boldText(whatsAppNote)
            }
            requestVerificationCodeIfNeeded()
        } else if (viewModel.verificationType == VerificationType.OFFLINE.type) {
            binding?.apply {
                // Offline codes come from the owner named in the note, so resend is hidden and no
                // code is requested.
                resendCodeButton.visibility = View.GONE
                val name = viewModel.ownerFullName
                val offlineNote = getString(R.string.zsign_sdk_secret_key_activity_offline_hint_text,name)
                enterAuthCodeNoteTextView.text = name.boldText(offlineNote)
            }
        }
        // Any type other than the four known ones gets the document-summary string as its title.
        binding?.toolBar?.let {
            it.title = when (viewModel.verificationType) {
                VerificationType.SMS.type -> getString(R.string.zsign_sdk_signing_fragment_action_sms_authentication_title)
                VerificationType.OFFLINE.type -> getString(R.string.zsign_sdk_signing_fragment_action_offline_authentication_title)
                VerificationType.EMAIL.type -> getString(R.string.zsign_sdk_signing_fragment_action_email_authentication_title)
                VerificationType.WHATSAPP.type -> getString(R.string.zsign_sdk_signing_fragment_action_whatsapp_authentication_title)
                else -> getString(R.string.zsign_sdk_document_editor_activity_document_summary_menu)
            }
        }
        setUpToolbarNavigation()
    }

    /**
     * Masks each digit and, on tap, scrolls so the bottom of cardView is visible, or to the top if
     * cardView is missing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun TextInputEditText.setUpPasswordField(){
        transformationMethod = ZSSDKPasswordTransformation()
        binding?.let {
            setOnClickListener { view->
                it.verificationScrollView.scrollTo(0,binding?.cardView?.bottom?:0)
            }
        }
    }

    /**
     * Skips the request once the view model has recorded a successful send, and for any type other
     * than SMS, email or WhatsApp.
     */
    private fun requestVerificationCodeIfNeeded() {
        if (!viewModel.isVerificationCodeSendSuccessfully) {
            if (viewModel.verificationType == VerificationType.SMS.type || viewModel.verificationType == VerificationType.EMAIL.type || viewModel.verificationType == VerificationType.WHATSAPP.type) {
                viewModel.sendVerificationCode()
            }
        }
    }

    /**
     * Counts down 30 seconds in 1-second ticks, keeping resend disabled while the label shows the
     * seconds left.
     */
    private fun startResendCountDown() {
        binding?.let { binding ->
            resendCountDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(30), 1000) {
                override fun onTick(p0: Long) {
                    // Whole seconds remaining, rounded down: 29999 ms gives 29. A last tick under
                    // 1000 ms gives 0, which re-enables the button early.
                    val c = p0 / 1000
                    if (c > 0) {
                        binding.resendCodeButton.isEnabled = false
                        binding.resendCodeButton.text = context?.getString(R.string.zsign_sdk_authentication_resend_code_count_down_text,c.toString())
                    } else {
                        binding.resendCodeButton.isEnabled = true
                        binding.resendCodeButton.text = context?.getString(R.string.zsign_sdk_authentication_resend_code_button_text)
                    }
                }

                // Also re-enables the button when the final tick did not reach the else branch.
                override fun onFinish() {
                    binding.resendCodeButton.isEnabled = true
                    binding.resendCodeButton.text = context?.getString(R.string.zsign_sdk_authentication_resend_code_button_text)
                }
            }.start()
        }
    }


    /**
     * Handles states from sending codes and from the stateless-auth call, told apart by apiName.
     * That call never shows a progress dialog and closes the screen on failure or no network.
     */
    private fun handleNetworkState(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.FAILED -> {
                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                // For stateless auth, closeFragment is passed as the action for the failure
                // handling.
                if (networkState.apiName == "api_get_stateless_auth") {
                    handleFailure(networkState.signSDKException) { closeFragment() }
                } else if (networkState.signSDKException.errorCode == 2001) {
                    val noAccessImage = R.drawable.ic_zs_sdk_doc_access_denied
                    val noAccessMessage = getString(R.string.zsign_sdk_verify_action_activity_unblock_error_message)
                    hideSystemBars()
                    navigationListener?.invoke(true)
                    setUpToolbarNavigation()
                    binding?.apply {
                        toolbarDivider.visibility = View.VISIBLE
                        parentContainer.setBackgroundResource(R.color.zs_sdk_top_bar_bg_color)
                        toolBar.title = viewModel.requestName
                        verificationContainer.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                        errorImage.setImageResource(noAccessImage)
                        errorMessage.text = noAccessMessage
                    }
                } else if (networkState.signSDKException.errorCode == 2002) {
                    binding?.apply {
                        incorrectPasswordErrorText.text = networkState.signSDKException.getErrorMessage()
                        setIncorrectPassword()
                    }
                } else {
                    handleFailure(networkState.signSDKException) { closeFragment() }
                }
            }
            NetworkStatus.LOADING -> {
                if (networkState.apiName != "api_get_stateless_auth") {
                    signSDKUtil.showProgressDialog(childFragmentManager,networkState.message)
                }
            }
            NetworkStatus.NONE -> {

            }
            // Both branches notify editorListener and dismiss the progress dialog. Only
            // non-stateless calls also toast the server message, and in the other order.
            NetworkStatus.SUCCESS -> {
                if (networkState.apiName != "api_get_stateless_auth") {
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                    requireContext().showCustomToast(networkState.message, 0)
                    editorListener?.invoke(viewModel.requestId.getStringOrDefault(""), viewModel.actionId.getStringOrDefault(""), viewModel.signId, viewModel.recipientName, viewModel.recipientEmail, false, viewModel.isHost)
                } else {
                    editorListener?.invoke(viewModel.requestId.getStringOrDefault(""), viewModel.actionId.getStringOrDefault(""), viewModel.signId, viewModel.recipientName, viewModel.recipientEmail, false, viewModel.isHost)
                    ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                }
            }
            NetworkStatus.NO_INTERNET -> {
                ZSSDKUtil.dismissProgressDialog(childFragmentManager)
                requireContext().showNoNetworkToast()
                // Other calls just toast and leave the screen open so the user can retry.
                if (networkState.apiName == "api_get_stateless_auth") {
                    closeFragment()
                }
            }
            else -> {}
        }
    }

    /**
     * Passes onRetry to the shared failure handling as its action; it defaults to null when no
     * retry is given.
     */
    internal fun handleFailure(signSDKFailureException: ZSSDKFailureException, onRetry : (() -> Unit)? = null) {
        signSDKUtil.handleFailureResponse(context = requireContext(), signSDKException = signSDKFailureException, action = onRetry, fragmentManager = childFragmentManager)
    }

    /**
     * Chains this field to nextPasswordField: once it holds text, focus moves on and this field
     * stops taking touch focus. Passing null keeps focus here.
     */
    private fun TextInputEditText.setUpTextWatcher(nextPasswordField: TextInputEditText?) {

        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Reads the field's own text rather than the text parameter, which is only used for
            // the six-character paste.
            override fun afterTextChanged(text: Editable?) {
                if (this@setUpTextWatcher.text.toString().isNotEmpty()) {
                    if (nextPasswordField != null) {
                        nextPasswordField.isCursorVisible = true
                        nextPasswordField.isFocusableInTouchMode = true
                        nextPasswordField.requestFocus()
                        this@setUpTextWatcher.isCursorVisible = false
                        this@setUpTextWatcher.isFocusableInTouchMode = false
                    } else {
                        this@setUpTextWatcher.clearFocus()
                        this@setUpTextWatcher.requestFocus()
                        this@setUpTextWatcher.isCursorVisible = true
                    }
                }

                // The first field reaches length 6 only through the paste filter.
                // fillPasswordCodes then sets it back to one digit, so this branch does not run
                // again.
                if (this@setUpTextWatcher == binding?.firstPasswordCode) {
                    if (binding?.firstPasswordCode?.text?.length == 6) {
                        fillPasswordCodes(text.toString())
                    }
                }

                // Runs after every change, so the verify button follows the current code length.
                updateVerifyButton()
            }
        })
    }

    private fun TextInputEditText.setBackspaceListener(previousField: TextInputEditText?) {
        // Handles key events for DEL only and consumes both down and up, so the view's own delete
        // handling is skipped for them. Other keys return false.
        this.setOnKeyListener { view, keyIndex, keyEvent ->
            if (keyIndex == KeyEvent.KEYCODE_DEL && keyEvent?.action == KeyEvent.ACTION_UP) {
                // On an empty field, focus steps back and the previous field is cleared, or
                // selected if it is already empty.
                if (this.text.toString().isBlank()) {
                    if (previousField != null) {
                        previousField.isCursorVisible = true
                        previousField.isFocusableInTouchMode = true
                        previousField.requestFocus()
                        this.isCursorVisible = false
                        this.isFocusableInTouchMode = false
                    } else {
                        this.clearFocus()
                        this.requestFocus()
                        this.isCursorVisible = true
                    }
                    if (previousField != null) {
                        if (previousField.text.toString().isNotEmpty()) {
                            previousField.text?.clear()
                        } else {
                            previousField.selectAll()
                        }
                    }
                } else {
                    // A non-empty field is selected and then the cursor is placed at its start.
                    this.selectAll()
                    this.setSelection(0)
                }

                true
            } else {
                // Selecting on key-down lets the key-up branch see the field still holding its
                // text.
                if (keyIndex == KeyEvent.KEYCODE_DEL && keyEvent?.action == KeyEvent.ACTION_DOWN) {
                    this.selectAll()
                    true
                } else {
                    false // Ensure other input is not blocked
                }
            }
        }
    }

    /**
     * Needs at least six characters in code and indexes 0 to 5. Pasting "123456" gives "1" to "6"
     * in order, and each setText fires that field's watcher, moving focus forward.
     */
    private fun fillPasswordCodes(code : String) {
        binding?.let { binding ->
            binding.firstPasswordCode.setText(code[0].toString())
            binding.secondPasswordCode.setText(code[1].toString())
            binding.thirdPasswordCode.setText(code[2].toString())
            binding.fourthPasswordCode.setText(code[3].toString())
            binding.fifthPasswordCode.setText(code[4].toString())
            binding.sixthPasswordCode.setText(code[5].toString())
            // Leaves the cursor after the sixth field's single digit.
            binding.sixthPasswordCode.setSelection(1)
        }
    }

    /**
     * Enables verify only at exactly six characters. In the incorrect-password state, any shorter
     * code restores the lock image and hides the error.
     */
    private fun updateVerifyButton() {
        binding?.let {
            val enteredCode = getEnteredCode()
            it.verifyCodeButton.isEnabled = (enteredCode.length == 6)
            if (it.isIncorrectPassword()) {
                if (enteredCode.length < 6) {
                    it.lockImg.setImageResource(R.drawable.sign_sdk_ic_authentication_lock)
                    it.incorrectPasswordErrorText.visibility = View.GONE
                }
            }
        }
    }

    private fun EditText.setSingleCharFilter() {
        filters = arrayOf(OtpInputFilter(this))
    }

    companion object {
        const val TAG = "zs_sdk_otp_fragment"
    }

    private fun setUpToolbarNavigation() {
        binding?.toolBar?.apply {
            // On tablet landscape there is no back icon, and the click handler below does nothing.
            setNavigationIcon(if (signSDKUtil.isTabletLandscape()) null else AppCompatResources.getDrawable(requireContext(), R.drawable.sign_sdk_ic_back))
            setNavigationOnClickListener {
                if (signSDKUtil.isTabletLandscape()) {

                } else {
                    hideSystemBars()
                    closeFragment()
                }
            }
        }
    }

}
