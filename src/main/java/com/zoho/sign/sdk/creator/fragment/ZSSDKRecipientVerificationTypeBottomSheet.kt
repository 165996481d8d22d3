/*
 * Lets the user pick how a recipient must verify (none, SMS, email, WhatsApp, offline code or KBA)
 * in a bottom sheet, and hands the choice back through a callback. show packs the current
 * DomainVerificationType as JSON, plus visibility flags for each option, into the arguments.
 * onCreate unpacks them into the fragment-scoped view model once, and onViewCreated hides
 * unavailable rows, wires the clicks and restores the selection. The view model holds the state
 * every method shares: the selected type, the offline code and the edited flag. confirmSelection
 * checks an offline code before invoking the listener and dismissing.
 */
package com.zoho.sign.sdk.creator.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKRecipientVerificationTypeViewModel
import com.zoho.sign.sdk.databinding.BottomSheetRecipientValidationBinding
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.buildCheckStateDrawable
import com.zoho.sign.sdk.extension.focusViewInFragment
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import java.security.SecureRandom

class ZSSDKRecipientVerificationTypeBottomSheet: ZSSDKBaseBottomSheetDialogFragment() {

    companion object {

        /**
         * The tag doubles as the duplicate-sheet guard in show, so calling show while a sheet is
         * already attached does nothing.
         */
        private const val TAG = "recipient_validation_bottom_sheet"
        private const val ARGUMENT_SELECTED_VERIFICATION_TYPE = "verification_type"
        private const val ARGUMENT_SHOW_OFFLINE_VALIDATION_OPTION = "show_offline_validation_option"
        private const val ARGUMENT_SHOW_EMAIL_VALIDATION_OPTION = "show_email_validation_option"
        private const val ARGUMENT_SHOW_SMS_VALIDATION_OPTION = "show_sms_validation_option"
        private const val ARGUMENT_SHOW_WHATSAPP_VALIDATION_OPTION = "show_whatsapp_validation_option"
        private const val ARGUMENT_SHOW_KBA_VALIDATION_OPTION = "show_kba_validation_option"

        fun show(
            fragmentManager: FragmentManager,
            verificationType: DomainVerificationType,
            showOfflineValidationOption: Boolean,
            showEmailValidationOption: Boolean,
            showSMSValidationOption: Boolean,
            showWhatsAppValidationOption: Boolean,
            showKBAValidationOption: Boolean,
            isFromTemplate: Boolean
        ) {
            // showNow commits synchronously, so the fragment can be found by tag as soon as show
            // returns, and back-to-back calls open only one sheet.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            val sheet = ZSSDKRecipientVerificationTypeBottomSheet()
            sheet.arguments = Bundle().apply {
                // The type travels as a JSON string and is parsed back in onCreate, so
                // DomainVerificationType must round-trip through gson.
                putString(ARGUMENT_SELECTED_VERIFICATION_TYPE, gson.toJson(verificationType))
                putBoolean(ARGUMENT_SHOW_OFFLINE_VALIDATION_OPTION, showOfflineValidationOption)
                putBoolean(ARGUMENT_SHOW_EMAIL_VALIDATION_OPTION, showEmailValidationOption)
                putBoolean(ARGUMENT_SHOW_SMS_VALIDATION_OPTION, showSMSValidationOption)
                putBoolean(ARGUMENT_SHOW_WHATSAPP_VALIDATION_OPTION, showWhatsAppValidationOption)
                putBoolean(ARGUMENT_SHOW_KBA_VALIDATION_OPTION,showKBAValidationOption)
                // This key is a literal rather than a constant, and onCreate reads the same
                // string, so both must change together.
                putBoolean("is_from_template", isFromTemplate)
            }
            sheet.showNow(fragmentManager, TAG)
        }

    }

    /**
     * Scoped to this fragment through ViewModelProvider, so its state outlives configuration
     * changes while the fragment remains.
     */
    internal val viewModel: ZSSDKRecipientVerificationTypeViewModel by lazy {
        ViewModelProvider(this)[ZSSDKRecipientVerificationTypeViewModel::class.java]
    }

    private lateinit var binding : BottomSheetRecipientValidationBinding

    /**
     * Kept only in a field, not in the arguments, so after the fragment is recreated it is null
     * until the host sets it again; confirmSelection then only dismisses.
     */
    private var itemClickListener: ((DomainVerificationType) -> Unit)? = null

    fun setItemClickListener(listener: (DomainVerificationType) -> Unit){
        itemClickListener = listener
    }

    override fun isSendMailSheet(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are applied only on first creation. After recreation the surviving view model
        // already holds the user's edits, and re-reading the arguments would overwrite them.
        if (savedInstanceState == null) {
            val args = requireArguments()
            viewModel.verificationType =
                gson.fromJson(args.getString(ARGUMENT_SELECTED_VERIFICATION_TYPE), DomainVerificationType::class.java)
            viewModel.showOfflineValidationOption = args.getBoolean(ARGUMENT_SHOW_OFFLINE_VALIDATION_OPTION,false)
            viewModel.showEmailValidationOption = args.getBoolean(ARGUMENT_SHOW_EMAIL_VALIDATION_OPTION,false)
            viewModel.showSMSValidationOption = args.getBoolean(ARGUMENT_SHOW_SMS_VALIDATION_OPTION,false)
            viewModel.showWhatsAppValidationOption = args.getBoolean(ARGUMENT_SHOW_WHATSAPP_VALIDATION_OPTION,false)
            viewModel.showKbaValidationOption = args.getBoolean(ARGUMENT_SHOW_KBA_VALIDATION_OPTION,false)
            viewModel.isFromTemplate = args.getBoolean("is_from_template",false)
            // Seeds the editable code from the incoming type, so an existing offline code is shown
            // instead of a newly generated one.
            viewModel.offlineCode = viewModel.verificationType.verificationCode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetRecipientValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offline row stays hidden for templates even when its flag allows it; the none row is
        // never hidden here.
        binding.offlineValidation.root.visibility = if (!viewModel.isFromTemplate && viewModel.showOfflineValidationOption) View.VISIBLE else View.GONE
        binding.smsValidation.root.visibility = if (viewModel.showSMSValidationOption) View.VISIBLE else View.GONE
        binding.whatsappValidation.root.visibility = if (viewModel.showWhatsAppValidationOption) View.VISIBLE else View.GONE
        binding.emailValidation.root.visibility = if (viewModel.showEmailValidationOption) View.VISIBLE else View.GONE
        binding.kbaValidation.root.visibility = if (viewModel.showKbaValidationOption) View.VISIBLE else View.GONE

        binding.emailValidation.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_action_receives_a_copy))
        binding.noValidation.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_validation_none))
        binding.offlineValidation.setIcon(requireContext().buildCheckStateDrawable(R.drawable.zs_sdk_ic_offline_otp))
        binding.smsValidation.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_validation_sms))
        binding.whatsappValidation.setIcon(requireContext().buildCheckStateDrawable(R.drawable.ic_validation_whatsapp))
        binding.kbaValidation.setIcon(requireContext().buildCheckStateDrawable(R.drawable.zs_sdk_ic_kba))

        // While isEdited is true the done button is enabled and the sheet cannot be cancelled by
        // back or an outside touch; see applyLoadingState.
        viewModel.isEdited.observe(viewLifecycleOwner) { applyLoadingState(it) }

        with(binding) {
            noValidation.container.setOnClickListener { selectVerificationType(VerificationType.NONE) }
            smsValidation.container.setOnClickListener { selectVerificationType(VerificationType.SMS) }
            emailValidation.container.setOnClickListener { selectVerificationType(VerificationType.EMAIL) }
            offlineValidation.container.setOnClickListener { selectVerificationType(VerificationType.OFFLINE) }
            whatsappValidation.container.setOnClickListener { selectVerificationType(VerificationType.WHATSAPP) }
            kbaValidation.container.setOnClickListener { selectVerificationType(VerificationType.KBA) }
            doneBtn.setOnClickListener { confirmSelection() }
            offlineValidation.codeTxtLayout.setEndIconOnClickListener {
                // nextInt(900000) yields 0 to 899999, so adding 100000 gives 100000 to 999999,
                // always six digits; for example 0 becomes 100000.
                val random = SecureRandom().nextInt(900000) + 100000
                viewModel.run {
                    offlineCode= random.toString()
                    // Both copies are set before populateOfflineCode, so the watcher finds the
                    // text equal to the stored code and does not set isEdited.
                    verificationType.verificationCode = random.toString()
                }
                populateOfflineCode()
            }
        }

        // Restores the selection from the view model, which after recreation reflects the user's
        // last choice rather than the arguments.
        selectVerificationType(viewModel.verificationType.type)

        binding.offlineValidation.codeEditTV.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, old: Int, new: Int) {
                // Clears any error left by confirmSelection as soon as the field changes.
                if (binding.offlineValidation.codeTxtLayout.isErrorEnabled) binding.offlineValidation.codeTxtLayout.isErrorEnabled = false
                // Any change that leaves the field different from the stored code (typing,
                // deleting or pasting) updates the code and marks the sheet edited. When
                // populateOfflineCode sets the stored code itself, the text already matches, so
                // nothing here runs.
                if (sequence.toString() != viewModel.offlineCode) {
                    viewModel.isEdited.value = true
                    viewModel.offlineCode = sequence.toString()
                    viewModel.verificationType.verificationCode = viewModel.offlineCode
                }
            }

            override fun afterTextChanged(editable: Editable?) {}

        })

    }

    /**
     * Updates the ticks and the offline code row, then replaces viewModel.verificationType with a
     * new object.
     */
    fun selectVerificationType(type: VerificationType) {
        val showCode = type == VerificationType.OFFLINE
        binding.offlineValidation.setShowCode(showCode)
        if (showCode) {
            // Generates a code only when none is stored, so switching away from offline and back
            // keeps the code the user typed or generated.
            if (viewModel.offlineCode.isBlank()) {
                // Six-digit offline verification code
                val random = SecureRandom().nextInt(900000) + 100000
                viewModel.offlineCode = random.toString()
            }
            // Posting defers setText until the view's queue runs. The text then matches
            // viewModel.offlineCode, so the watcher leaves isEdited alone.
            binding.offlineValidation.codeEditTV.post(this::populateOfflineCode)
        }
        binding.noValidation.setShowSelectionTick(type == VerificationType.NONE)
        binding.smsValidation.setShowSelectionTick(type == VerificationType.SMS)
        binding.emailValidation.setShowSelectionTick(type == VerificationType.EMAIL)
        binding.whatsappValidation.setShowSelectionTick(type == VerificationType.WHATSAPP)
        binding.offlineValidation.setShowSelectionTick(type == VerificationType.OFFLINE)
        binding.kbaValidation.setShowSelectionTick(type == VerificationType.KBA)
        // Non-offline types carry an empty code, but viewModel.offlineCode itself is kept, so
        // reselecting offline restores it.
        val offlineCode = if (type == VerificationType.OFFLINE)
            viewModel.offlineCode
        else
            ""
        viewModel.verificationType = DomainVerificationType(type, offlineCode)
    }

    fun populateOfflineCode() {
        binding.offlineValidation.codeEditTV.setText(viewModel.offlineCode)
    }

    /**
     * isLoading here is the isEdited value: true enables done and makes the sheet non-cancelable,
     * and false does the reverse.
     */
    fun applyLoadingState(isLoading: Boolean) {
        binding.doneBtn.isEnabled = isLoading
        isCancelable = !isLoading
    }

    /**
     * For offline, an empty field or a code whose length is not six is rejected with an error on
     * the field and focus moved there; other types pass straight through.
     */
    fun confirmSelection() {
        if (viewModel.verificationType.type == VerificationType.OFFLINE) {
            if (binding.offlineValidation.codeEditTV.text.isNullOrEmpty()) {
                binding.offlineValidation.codeTxtLayout.error = getString(
                    R.string.zsign_sdk_add_recipient_bottomsheet_offline_empty_text)
                focusViewInFragment(view = binding.offlineValidation.codeEditTV)
                return
            }else if (viewModel.offlineCode.length !=6){
                binding.offlineValidation.codeTxtLayout.error = getString(
                    R.string.zsign_sdk_add_recipient_bottomsheet_offline_code_length_error_text)
                focusViewInFragment(view = binding.offlineValidation.codeEditTV)
                return
            }
        }
        // The listener receives the same object the view model holds, and then the sheet closes.
        itemClickListener?.invoke(viewModel.verificationType)
        dismiss()
    }

}
