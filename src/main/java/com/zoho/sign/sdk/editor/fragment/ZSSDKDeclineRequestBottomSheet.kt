package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkDeclineRequestBinding
import com.zoho.sign.sdk.editor.adapter.AdapterItemClickListener
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

/** Asks the signer why the request is declined and hands the reason to the editor. */
class ZSSDKDeclineRequestBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {

    private var _binding: BottomSheetZsSdkDeclineRequestBinding? = null
    private val binding get() = _binding!!

    private var itemClickListener: ((String) -> Unit)? = null

    companion object {
        /** A reason is required: an empty one shows the error and keeps the sheet open. */
        @JvmStatic
        fun submitDeclineReason(sheet: ZSSDKDeclineRequestBottomSheet, binding: BottomSheetZsSdkDeclineRequestBinding) {
            val reason = binding.reason.text.toString().trim()
            if (reason.isEmpty()) {
                binding.reasonContainer.error = sheet.getString(R.string.zsign_sdk_decline_reason_error_message)
                return
            }
            binding.reasonContainer.error = null
            sheet.itemClickListener?.invoke(reason)
            sheet.dismiss()
        }
    }

    fun setItemClickListener(listener: ((String) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetZsSdkDeclineRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.declineBtn.setOnClickListener(AdapterItemClickListener(2, this, binding))
    }
}
