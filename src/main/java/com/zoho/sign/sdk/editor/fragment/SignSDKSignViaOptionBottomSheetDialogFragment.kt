/*
 * Shows a bottom sheet listing the cloud providers from the editor view model and reports the one
 * the user picks. onCreateView inflates the layout, and onViewCreated then sets the title and
 * wires the adapter. The adapter calls back into onItemSelected, which passes the chosen provider
 * to the listener and dismisses the sheet.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkSpinnerBinding
import com.zoho.sign.sdk.editor.adapter.CommonSpinnerAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKSignViaOptionAdapter
import com.zoho.sign.sdk.editor.adapter.SignViaOptionClickListener
import com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

class SignSDKSignViaOptionBottomSheetDialogFragment: SignSDKBaseBottomSheetDialogFragment(), CommonSpinnerAdapterListener {
    /**
     * Null until setListener is called; while it is null, a selection only closes the sheet.
     */
    private var listener: SignViaOptionClickListener? = null

    fun setListener(listener: SignViaOptionClickListener) {
        this.listener = listener
    }

    private lateinit var binding: BottomSheetSignSdkSpinnerBinding

    private lateinit var signViaOptionAdapter: SignSDKSignViaOptionAdapter

    /**
     * Scoped to the activity, so it shares the editor's state. requireActivity throws if this is
     * first read before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SignSDKDocumentEditorViewModel::class.java)
    }

    companion object {

        const val TAG = "sign_sdk_sign_via_option"
        fun newInstance(): SignSDKSignViaOptionBottomSheetDialogFragment {
            return SignSDKSignViaOptionBottomSheetDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetSignSdkSpinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signSdkSpinnerTitle.text =
            getString(R.string.zsing_sdk_document_editor_sign_via_bottomsheet_title)
        setupAdapter()
    }

    private fun setupAdapter() {
        signViaOptionAdapter = SignSDKSignViaOptionAdapter(requireContext())
        binding.signSdkSpinnerList.adapter = signViaOptionAdapter
        signViaOptionAdapter.setListener(this)
        signViaOptionAdapter.submitList(viewModel.getCloudProvidersDetails())
    }

    override fun onItemSelected(position: Int, dropDownValue: String, dateValue: String?) {
        // The position indexes a second call to getCloudProvidersDetails, so that call must return
        // the same order as the list submitted in setupAdapter. dropDownValue and dateValue are
        // ignored.
        listener?.signingOptionClick(viewModel.getCloudProvidersDetails()[position])
        dismiss()
    }
}
