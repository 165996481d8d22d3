package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.sign.sdk.databinding.BottomSheetPrintDocumentBinding
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

/**
 * Asks whether to print with a completion certificate and reports the choice to the listener.
 */
internal class ZSSDKPrintDocumentBottomSheetFragment : ZSSDKBaseBottomSheetDialogFragment() {


    companion object {
        private const val TAG = "print_documents_bottom_sheet"

        /**
         * The checkbox is read when the button is tapped. With no listener set, the tap only
         * closes the sheet.
         */
        fun onPrintClicked(fragment: ZSSDKPrintDocumentBottomSheetFragment, binding: BottomSheetPrintDocumentBinding) {
            fragment.printDocumentListener?.invoke(binding.printWithCompletionCertificateCheckbox.isChecked)
            fragment.dismiss()
        }
    }

    private var binding: BottomSheetPrintDocumentBinding? = null

    private var printDocumentListener: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BottomSheetPrintDocumentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The print button is wired only when the binding has been inflated.
        binding?.let { printBinding ->
            printBinding.printBtn.setOnClickListener { onPrintClicked(this, printBinding) }
        }

    }

    /**
     * Sets the listener to handle print document events.
     *
     * This listener is called with a boolean parameter indicating whether the document should be printed
     * with a completion certificate.
     *
     * @param listener A function that receives a Boolean parameter, where `true` indicates the document
     * should be printed with a completion certificate, and `false` indicates it should not.
     */
    fun setPrintDocumentListener(listener: (Boolean) -> Unit) {
        printDocumentListener = listener
    }

}
