/*
 * Shows a bottom sheet that lists the recipients a user can pick while editing a document. It
 * shares the activity-scoped editor view model with the host. On creation it fetches that view
 * model. Once the view exists, it builds the adapter and hands it the caller's listener, the
 * model's selected position, the template flag and the request status. It then filters the model's
 * recipient list and stores a map from shown positions to original indexes back in the model.
 * setListener must be called before the view is created, because setupAdapter reads the lateinit
 * listener.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkEditorRecipientLayoutBinding
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorRecipientAdapter
import com.zoho.sign.sdk.editor.adapter.SignSDKRecipientSelectedListener
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment

class SignSDKEditorRecipientBottomSheetDialogFragment : SignSDKBaseBottomSheetDialogFragment() {

    /**
     * This is set only through setListener, and reading it before then throws because it is
     * lateinit.
     */
    private lateinit var listener: SignSDKRecipientSelectedListener
    companion object {
        const val TAG = "editor_recipient_bottom_sheet_tag"
        fun newInstance() : SignSDKEditorRecipientBottomSheetDialogFragment {
            return SignSDKEditorRecipientBottomSheetDialogFragment()
        }
    }

    fun setListener(listenerSignSDK: SignSDKRecipientSelectedListener) {
        listener = listenerSignSDK
    }

    private lateinit var adapter: SignSDKEditorRecipientAdapter
    private lateinit var binding : BottomSheetSignSdkEditorRecipientLayoutBinding
    private lateinit var viewModel : SignSDKDocumentEditorViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel(){
        // The view model is scoped to the activity, so this sheet sees the same recipient list and
        // position map as the editor that opened it.
        viewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(SignSDKDocumentEditorViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetSignSdkEditorRecipientLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        setupAdapter()
    }

    private fun setupAdapter() {
        // The adapter is configured and attached before any list is submitted, so the rows render
        // with the selection, template flag and status already in place.
        adapter = SignSDKEditorRecipientAdapter(requireContext(),this)
        adapter.setListener(listener)
        adapter.setDataToAdapter(viewModel.getSelectedRecipientPosition(),viewModel.isFromTemplate,viewModel.getRequestStatus())
        binding.signSdkEditorRecipientRecyclerView.adapter = adapter
        loadRecipientList()
    }
    private fun loadRecipientList() {
        if (viewModel.isFromTemplate) {
            if (viewModel.recipientList.isNotEmpty()) {
                val list = ArrayList<RecipientInfo>()
                // For example, recipients with roles [1, 5, 2] produce a shown list of the first
                // and third recipients and put the entries 0→0 and 1→2 into the model's existing
                // map.
                val map = viewModel.recipientPositionMap
                var index = 0
                var position = 0
                // Keep recipients with roles 0..3 and map each list position to its original index
                viewModel.recipientList.forEach {
                    if (it.role == 0 || it.role == 1 || it.role == 2 || it.role == 3) {
                        list.add(it)
                        map.put(position, index)
                        position += 1
                    }
                    index += 1
                }
                viewModel.setRecipientPositionMap(map)
                adapter.submitList(list)
            }
        } else {

            // Outside template mode, the list is filled only for in-progress, draft or
            // manual-correction requests that have at least one recipient; otherwise nothing is
            // submitted.
            if ((viewModel.getRequestStatus() == RequestStatus.IN_PROGRESS.status || viewModel.getRequestStatus() == RequestStatus.DRAFT.status || viewModel.getRequestStatus() == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) && viewModel.recipientList.isNotEmpty()) {
                // The list is also left unfilled when the current user has to sign or the request
                // is a self-sign; the filtering below matches the template branch.
                if (!viewModel.isHasToSign() && !viewModel.isSelfSign) {

                    val list = ArrayList<RecipientInfo>()
                    val map = viewModel.recipientPositionMap
                    var index = 0
                    var position = 0
                    viewModel.recipientList.forEach {
                        if (it.role == 0 || it.role == 1 || it.role == 2 || it.role == 3) {
                            list.add(it)
                            map.put(position, index)
                            position += 1
                        }
                        index += 1
                    }
                    viewModel.setRecipientPositionMap(map)
                    adapter.submitList(list)
                }
            }
        }

    }

}
