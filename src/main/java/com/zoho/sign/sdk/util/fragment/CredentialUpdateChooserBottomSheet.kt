/*
 * Shows a bottom sheet that asks how a signature, initial, stamp or image should be supplied: by
 * drawing, typing, photo or upload. A companion factory stores the credential kind in the
 * arguments and shows the sheet under TAG. onCreate reads back the kind and the upload and capture
 * flags, and onViewCreated sets the title and hides the options that do not apply. Tapping an
 * option passes the source and kind to the listener set through setOnItemClickListener, then
 * dismisses the sheet. The listener is held only in a field of this instance, not in the
 * arguments.
 */
package com.zoho.sign.sdk.util.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.databinding.BottomSheetCredentialUpdateChooserBinding
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom

internal class CredentialUpdateChooserBottomSheet: ZSSDKBaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetCredentialUpdateChooserBinding
    /**
     * When this is null, a tap only dismisses the sheet.
     */
    private var onItemClickListener: ((credentialFrom: CredentialFrom, credentialFor: CredentialFor) -> Unit)? = null
    /**
     * These defaults are replaced in onCreate from the arguments.
     */
    private var credentialFor = CredentialFor.SIGNATURE
    private var isAllowedUpload = true
    private var isAllowedCapture = true

    companion object {
        const val TAG = "bottom_sheet_credential_update_chooser"
        private const val ARG_CHOOSER_FOR = "argument_chooser_for"
        private const val IS_ALLOWED_UPLOAD = "is_allowed_upload"
        private const val IS_ALLOWED_CAPTURE = "is_allowed_capture"

        /**
         * The factories set only the kind, so upload and capture stay enabled through their
         * default of true.
         */
        fun showSignatureChooser(fragmentManager: FragmentManager) {
            CredentialUpdateChooserBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(ARG_CHOOSER_FOR, CredentialFor.SIGNATURE) }
            }.show(fragmentManager, TAG)
        }

        fun showInitialChooser(fragmentManager: FragmentManager) {
            CredentialUpdateChooserBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(ARG_CHOOSER_FOR, CredentialFor.INITIAL) }
            }.show(fragmentManager, TAG)
        }

        fun showStampChooser(fragmentManager: FragmentManager) {
            CredentialUpdateChooserBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CHOOSER_FOR, CredentialFor.STAMP)
                }
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the sheet was created without arguments. A missing kind, or
        // one that is not a CredentialFor, falls back to SIGNATURE; it is read with the typed
        // getSerializable from API 33 on and with a cast before that.
        requireArguments().let { args ->
            credentialFor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getSerializable(ARG_CHOOSER_FOR, CredentialFor::class.java) ?: CredentialFor.SIGNATURE else
                args.getSerializable(ARG_CHOOSER_FOR) as? CredentialFor ?: CredentialFor.SIGNATURE
            isAllowedUpload = args.getBoolean(IS_ALLOWED_UPLOAD, true)
            isAllowedCapture = args.getBoolean(IS_ALLOWED_CAPTURE, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetCredentialUpdateChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title format takes the localized name of the kind.
        binding.titleTV.text = getString(R.string.zsign_sdk_credential_wizard_bottom_sheet_title,
            getString(when(credentialFor) {
                CredentialFor.SIGNATURE -> R.string.zsign_sdk_field_widget_signature
                CredentialFor.INITIAL -> R.string.zsign_sdk_field_widget_initial
                CredentialFor.STAMP -> R.string.zsign_sdk_field_widget_stamp
                CredentialFor.IMAGE -> R.string.zsign_sdk_bottomsheet_upload_document_options_image_text
            })
        )

        when(credentialFor) {
            // Stamps and images cannot be drawn or typed, and photo and upload follow the two
            // flags.
            CredentialFor.STAMP, CredentialFor.IMAGE -> {
                binding.drawItem.root.visibility = View.GONE
                binding.typeItem.root.visibility = View.GONE
                binding.photoItem.root.visibility = if(isAllowedCapture) View.VISIBLE else View.GONE
                binding.uploadItem.root.visibility = if (isAllowedUpload) View.VISIBLE else View.GONE
            }
            else -> {
                // For signatures and initials only the type option changes: it is shown only when
                // the repository's product name equals one fixed string. Draw, photo and upload
                // keep the layout's own visibility.
                binding.typeItem.root.visibility = if (ZSSDK.getDefaultInstance().getZSSDKRepository().getProductName() == "SignSDK.ZohoSign") View.VISIBLE else View.GONE
            }
        }

        binding.drawItem.root.setOnClickListener { notifyItemSelected(CredentialFrom.DRAW) }
        binding.typeItem.root.setOnClickListener { notifyItemSelected(CredentialFrom.TYPE) }
        binding.photoItem.root.setOnClickListener { notifyItemSelected(CredentialFrom.PHOTO) }
        binding.uploadItem.root.setOnClickListener { notifyItemSelected(CredentialFrom.UPLOAD) }
    }

    /**
     * The listener runs before dismiss, and dismiss runs even when no listener is set.
     */
    fun notifyItemSelected(from: CredentialFrom) {
        onItemClickListener?.invoke(from, credentialFor)
        dismiss()
    }

    fun setOnItemClickListener(listener: ((from: CredentialFrom, credentialFor: CredentialFor) -> Unit)?) { onItemClickListener = listener }

}
