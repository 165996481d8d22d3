/*
 * Shows a bottom sheet of field types that can be added in the document editor, hiding some of
 * them based on three flags passed in its arguments. newInstance packs the flags into a Bundle.
 * Once the view exists, init reads them back, adjusts visibility and wires each field container to
 * this fragment's click handler. A tap sends the tapped container's view id to the listener and
 * closes the sheet.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zoho.sign.sdk.databinding.BottomSheetSignSdkEditorFieldsItemLayoutBinding
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

internal class SignSDKEditorFieldsBottomSheetDialogFragment : SignSDKBaseBottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Set in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var binding: BottomSheetSignSdkEditorFieldsItemLayoutBinding
    /**
     * Must be assigned through setListener before the first tap, because onClick reads it and an
     * unassigned lateinit property throws.
     */
    private lateinit var listener: SignSDKFieldsClickListener
    private var isSelfSignSend = false
    private var isPreFillRecipient = false
    private var isAttachmentFeatureEnabled = false

    companion object {

        const val TAG = "signSdkEditorFieldsBottomSheet"
        const val IS_PRE_FILL_RECIPIENT = "isPreFillRecipient"
        const val IS_ATTACHMENT_FEATURE_ENABLED = "isAttachmentFeatureEnabled"

        /**
         * All flags default to false, which leaves every container visible. The self-sign flag is
         * stored under the literal key "self_sign", which getArgumentsValue reads back with the
         * same literal.
         */
        fun newInstance(
            isSelfSignSend: Boolean = false,
            isPreFillRecipient: Boolean = false,
            isAttachmentFeatureEnabled: Boolean = false
        ): SignSDKEditorFieldsBottomSheetDialogFragment {
            val signSDKEditorFieldsBottomSheetDialogFragment = SignSDKEditorFieldsBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("self_sign", isSelfSignSend)
            bundle.putBoolean(IS_PRE_FILL_RECIPIENT, isPreFillRecipient)
            bundle.putBoolean(IS_ATTACHMENT_FEATURE_ENABLED, isAttachmentFeatureEnabled)
            signSDKEditorFieldsBottomSheetDialogFragment.arguments = bundle
            return signSDKEditorFieldsBottomSheetDialogFragment
        }
    }

    public fun setListener(listener: SignSDKFieldsClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            BottomSheetSignSdkEditorFieldsItemLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Arguments must be read first, because enableAndDisableView acts only on the flags they set.
     */
    private fun init() {
        getArgumentsValue()
        enableAndDisableView()
        setupClickEventListener()
    }

    /**
     * requireArguments throws if the fragment has no arguments, as happens when it is built
     * without newInstance. Missing keys fall back to false.
     */
    private fun getArgumentsValue() {
        isSelfSignSend = requireArguments().getBoolean("self_sign", false)
        isPreFillRecipient = requireArguments().getBoolean(IS_PRE_FILL_RECIPIENT, false)
        isAttachmentFeatureEnabled = requireArguments().getBoolean(IS_ATTACHMENT_FEATURE_ENABLED, false)
    }

    private fun enableAndDisableView() {
        if (isSelfSignSend) {
            binding.signSdkFieldsDateContainer.visibility = View.GONE
            binding.signSdkFieldsDropdownContainer.visibility = View.GONE
            binding.signSdkFieldsAttachmentContainer.visibility = View.GONE
            binding.signSdkFieldsRadioButtonContainer.visibility = View.GONE
            binding.signSdkFieldsImageContainer.visibility = View.GONE
        }
        // The checks only hide and never re-show, so their effects add up. For example,
        // attachments disabled without pre-fill hides attachment and radio button but keeps image.
        // Pre-fill hides image, attachment and radio button even when attachments are enabled.
        if (!isAttachmentFeatureEnabled || isPreFillRecipient) {
            if (isPreFillRecipient) {
                binding.signSdkFieldsImageContainer.visibility = View.GONE
            }
            binding.signSdkFieldsAttachmentContainer.visibility = View.GONE
            binding.signSdkFieldsRadioButtonContainer.visibility = View.GONE
        }
    }

    /**
     * Hidden containers still get the listener, but a GONE view receives no taps.
     */
    fun setupClickEventListener() {
        binding.signSdkFieldsSignatureContainer.setOnClickListener(this)
        binding.signSdkFieldsCompanyContainer.setOnClickListener(this)
        binding.signSdkFieldsFullNameContainer.setOnClickListener(this)
        binding.signSdkFieldsEmailContainer.setOnClickListener(this)
        binding.signSdkFieldsSignDateContainer.setOnClickListener(this)
        binding.signSdkFieldsTextContainer.setOnClickListener(this)
        binding.signSdkFieldsJobContainer.setOnClickListener(this)
        binding.signSdkFieldsInitialContainer.setOnClickListener(this)
        binding.signSdkFieldsCheckboxContainer.setOnClickListener(this)
        binding.signSdkFieldsDateContainer.setOnClickListener(this)
        binding.signSdkFieldsDropdownContainer.setOnClickListener(this)
        binding.signSdkFieldsAttachmentContainer.setOnClickListener(this)
        binding.signSdkFieldsRadioButtonContainer.setOnClickListener(this)
        binding.signSdkFieldsStampContainer.setOnClickListener(this)
        binding.signSdkFieldsImageContainer.setOnClickListener(this)
    }

    /**
     * The listener gets only the container's view id and must map it to a field type itself. The
     * sheet is dismissed after each tap.
     */
    override fun onClick(view: View) {
        listener.onNewFieldItemClicked(view.id)
        dismiss()
    }

}
