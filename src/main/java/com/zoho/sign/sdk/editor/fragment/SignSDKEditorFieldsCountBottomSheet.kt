/*
 * Shows a bottom sheet listing the rows of the editor view model's fieldRowCountList and lets the
 * user confirm, optionally choosing send-and-sign. The view model is fetched in onCreate, before
 * onViewCreated runs init, which reads isOwnerSignEnabled and the row list from it. Confirming
 * writes the checkbox state back to that view model, dismisses the sheet and then calls the
 * listener set through setListener.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkFieldsCountBinding
import com.zoho.sign.sdk.editor.adapter.SignSDKFieldsCountAdapter
import com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

internal class SignSDKEditorFieldsCountBottomSheet : SignSDKBaseBottomSheetDialogFragment() {
    private lateinit var viewModel: SignSDKDocumentEditorViewModel
    private lateinit var binding: BottomSheetSignSdkFieldsCountBinding
    private lateinit var adapter: SignSDKFieldsCountAdapter
    /**
     * Must be set via setListener before the confirm button is pressed, or reading it throws.
     */
    private lateinit var listener : SignSDKEditorFieldsConfirmClickListener

    companion object {
        const val TAG = "editorFieldsCountBottomSheetFragmentTag"

        fun newInstance(): SignSDKEditorFieldsCountBottomSheet {
            val bottomSheet = SignSDKEditorFieldsCountBottomSheet()
            return bottomSheet
        }
    }

    fun setListener(listener : SignSDKEditorFieldsConfirmClickListener){
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    /**
     * Scoping to requireActivity returns the same instance that other fragments of that activity
     * get from ViewModelProvider, so this sheet shares state with them.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(
            SignSDKDocumentEditorViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSignSdkFieldsCountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        setupSendAndSignEnabled()
        setupAdapter()
        setupClickEventListener()
    }

    private fun setupSendAndSignEnabled() {
        binding.signSdkFieldsOwnerSignCheckbox.visibility =
            if (viewModel.isOwnerSignEnabled) View.VISIBLE else View.GONE
        if (viewModel.isOwnerSignEnabled) {
            // The listener is attached before isChecked is set below, so checking the box
            // immediately switches the button label to the send-and-sign text.
            binding.signSdkFieldsOwnerSignCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    binding.signSdkFieldsCountConfirmButton.text =
                        getString(R.string.zsign_sdk_fields_count_bottomsheet_send_and_sign_text)
                } else {
                    binding.signSdkFieldsCountConfirmButton.text =
                        getString(R.string.zsign_sdk_fields_count_bottomsheet_confirm_button_text)
                }
            }
            // Inside this branch the value is always true, so the box starts checked.
            binding.signSdkFieldsOwnerSignCheckbox.isChecked = viewModel.isOwnerSignEnabled
        }
    }

    private fun setupAdapter() {
        adapter = SignSDKFieldsCountAdapter(requireContext())
        binding.signSdkFieldsCountRecyclerView.adapter = adapter
        adapter.submitList(viewModel.fieldRowCountList)
    }

    private fun setupClickEventListener() {
        binding.signSdkFieldsCountConfirmButton.setOnClickListener {
            // The choice is stored before the callback runs, so the listener is called only after
            // the write.
            viewModel.setIsOwnerSignEnabled(binding.signSdkFieldsOwnerSignCheckbox.isChecked)
            dismiss()
            listener.onConfirmClickListener()
        }
    }
}
