/*
 * Shows the result of a signing action in a bottom sheet and, for signed-in users in some flows,
 * lists further pending documents to open next. onCreate creates the view model. onViewCreated
 * copies the fragment arguments into it, uses the status to choose the title and which layouts
 * show, and may start the pending-document fetch. Network states for "get_pending_doc" control the
 * progress bar and message. On success, the sheet observes the repository list and passes it to
 * the adapter. The option button and pending-document rows report to the listener passed to
 * setListener, which must be set before any click arrives.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.databinding.BottomSheetSignedDocumentStatusBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKPendingDocClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKPendingDocumentListAdapter
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKSignedDocumentStatusViewModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKSignedDocumentStatusBottomSheet : ZSSDKBaseBottomSheetDialogFragment(),
    ZSSDKPendingDocClickListener {
    /**
     * Assigned in onCreateView; the companion helpers and onViewCreated read it, so they only work
     * while a view exists.
     */
    private lateinit var binding: BottomSheetSignedDocumentStatusBinding
    /**
     * Set only through setListener; a click before that call throws, because the property is
     * lateinit.
     */
    private lateinit var listener: ZSSDKStatusSheetClickListener
    private lateinit var viewModel: ZSSDKSignedDocumentStatusViewModel
    private lateinit var zsSDKUtil: ZSSDKUtil
    /**
     * Created at the end of onViewCreated. LiveData delivers only once the view lifecycle is
     * started, so it is assigned before updateDocumentList can reach it.
     */
    private lateinit var adapter :
            ZSSDKPendingDocumentListAdapter

    companion object {
        const val TAG = "signedDocumentStatusSheet"
        /**
         * These keys are what callers must put in the arguments bundle; onViewCreated reads them
         * with requireArguments, so the sheet needs a bundle.
         */
        const val STATUS = "status"
        const val RESPONSE_MESSAGE = "responseMessage"
        const val IS_DISABLE_SEND_MAIL = "isDisableSendMail"
        const val IS_DISABLE_DOWNLOAD_PDF = "isDisableDownloadPdf"
        const val IS_PHYSICALLY_SIGNED_DOCUMENT_ACCEPTED = "isPhysicallySignedDocumentAccpeted"
        const val VIEW_TYPE = "viewType"

        /**
         * Sends option-button clicks to the listener. The view is asserted non-null and the
         * listener must already be set, or this throws.
         */
        internal fun handleStatusSheetClick(
            zsSDKSignedDocumentStatusBottomSheet: ZSSDKSignedDocumentStatusBottomSheet,
            it: View?
        ) {
            zsSDKSignedDocumentStatusBottomSheet.apply {
                listener.onStatusSheetClicked(it!!)
            }
        }

        @JvmStatic
        private fun updateDocumentList(
            zsSDKSignedDocumentStatusBottomSheet: ZSSDKSignedDocumentStatusBottomSheet,
            list: List<DomainDocumentDetails>?
        ) {
            // A null list changes nothing, so the progress bar stays as it was. An empty list
            // swaps the progress bar for the no-more-documents text, and a non-empty list shows
            // the pager layout.
            list?.let { listt ->
                if (listt.isNotEmpty()) {
                    zsSDKSignedDocumentStatusBottomSheet.adapter.apply {
                        // Called on the adapter before each submitList.
                        setSigner()
                        submitList(listt)
                    }
                    zsSDKSignedDocumentStatusBottomSheet.binding.signSdkSignedDocPagerLayout.visibility =
                        View.VISIBLE
                    zsSDKSignedDocumentStatusBottomSheet.binding.signSdkSignedStatusDocProgress.visibility =
                        View.GONE
                } else {
                    zsSDKSignedDocumentStatusBottomSheet.apply {
                        binding.signSdkSignedStatusDocProgress.visibility = View.GONE
                        binding.signSdkSignedStatusDocMessage.visibility = View.VISIBLE
                        binding.signSdkSignedStatusDocMessage.text =
                            getString(R.string.zsign_sdk_signed_document_status_no_more_document)
                    }
                }
            }
        }

        @JvmStatic
        private fun handleNetworkState(
            zsSDKSignedDocumentStatusBottomSheet: ZSSDKSignedDocumentStatusBottomSheet,
            state: NetworkState
        ) {
            // Reacts only to states whose apiName is "get_pending_doc"; states from any other call
            // leave the views as they are.
            when (state.status) {
                NetworkStatus.FAILED -> {
                    if (state.apiName == "get_pending_doc") {
                        val message = state.message
                        zsSDKSignedDocumentStatusBottomSheet.apply {
                            binding.signSdkSignedStatusDocProgress.visibility = View.GONE
                            binding.signSdkSignedStatusDocMessage.visibility = View.VISIBLE
                            // A failed fetch replaces the spinner with the server message in the
                            // same text view the empty-list case uses.
                            binding.signSdkSignedStatusDocMessage.text = message
                        }
                    }
                }

                NetworkStatus.LOADING -> {
                    if (state.apiName == "get_pending_doc") {
                        zsSDKSignedDocumentStatusBottomSheet.binding.signSdkSignedStatusDocProgress.visibility =
                            View.VISIBLE
                    }
                }

                // NONE and NO_INTERNET leave the views unchanged.
                NetworkStatus.NONE -> Unit
                NetworkStatus.NO_INTERNET -> Unit
                NetworkStatus.SUCCESS -> {
                    if (state.apiName == "get_pending_doc") {
                        zsSDKSignedDocumentStatusBottomSheet.apply {
                            // Observation of repositoryFlow starts only after a successful fetch.
                            // Each list it emits is then passed to updateDocumentList.
                            viewModel.repositoryFlow.observe(viewLifecycleOwner) { list ->
                                updateDocumentList(
                                    zsSDKSignedDocumentStatusBottomSheet,
                                    list
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun setListener(listener: ZSSDKStatusSheetClickListener){
         this.listener = listener
    }

    /**
     * Records the tapped document on the view model, then acts only if it has entries in
     * documentList. It fires the open-next-document event and keeps signId as the access code.
     * When the auth token is empty, it clears and rebuilds the network service before handing the
     * document to the listener with false and "".
     */
    override fun onDocumentClick(documentDetails: DomainDocumentDetails) {
        viewModel.selectedDocumentDetails = documentDetails
        if(documentDetails.documentList.isNotEmpty()){
            ZSSDKUtil.getInstance().clientCallback.onDefinedEvent(EventsName.DocumentEditor.OPEN_NEXT_DOCUMENT)
            viewModel.accessCode = documentDetails.signId
            if(signSDKUtil.getAuthToken().isEmpty()){
                NetworkProvider.clearNetwork()
                NetworkProvider.getSignApiService()
            }
            listener.onDocumentStatusClicked(
                documentDetails,
                false,
                "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the fetched state survives configuration changes.
        viewModel = ViewModelProvider(this)[ZSSDKSignedDocumentStatusViewModel::class.java]
        zsSDKUtil = ZSSDKUtil.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = BottomSheetSignedDocumentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "request_id" and "Guest" keys are literals rather than companion constants. Missing
        // booleans read as false, and missing strings other than request_id read as "".
        viewModel.requestId = requireArguments().getString("request_id")
        viewModel.isGuest = requireArguments().getBoolean("Guest")
        viewModel.disableDownloadPdf = requireArguments().getBoolean(IS_DISABLE_DOWNLOAD_PDF)
        viewModel.disableSendMail = requireArguments().getBoolean(IS_DISABLE_SEND_MAIL)
        viewModel.isPhysicallySignedDocAccepted =
            requireArguments().getBoolean(IS_PHYSICALLY_SIGNED_DOCUMENT_ACCEPTED)
        viewModel.status = requireArguments().getString(STATUS, "")
        viewModel.responseMessage = requireArguments().getString(RESPONSE_MESSAGE, "")
        viewModel.viewType = requireArguments().getString(VIEW_TYPE, "")

        // The status picks the title. For example, APPROVER gives the approved message, MANAGE the
        // manager-session message, and SIGN or COMPLETED the completed title. INPERSONSIGN also
        // shows the in-person layout with its message hidden. Statuses outside both branches keep
        // the layout's default title.
        when (viewModel.status) {
            ActionType.SIGN.type, ActionType.INPERSONSIGN.type, ActionType.APPROVER.type,
            RequestStatus.COMPLETED.status, ActionType.WITNESSSIGN.type,
            ActionType.WITNESS.type, ActionType.MANAGE.type -> {
                binding.signSdkSignedDocStatusTitle.text =
                    if (viewModel.status == ActionType.APPROVER.type) {
                        getString(R.string.zsign_sdk_signed_document_status_approved_message)
                    } else {
                        if (viewModel.status == ActionType.MANAGE.type) {
                            getString(R.string.zsign_sdk_completed_manager_session_message)
                        } else {
                            getString(R.string.zs_sdk_uploaded_document_status_completed_title)
                        }
                    }

                if (viewModel.status == ActionType.INPERSONSIGN.type) {
                    binding.signSdkSignedDocStatusInPersonLayout.visibility = View.VISIBLE
                    binding.signSdkSignedDocStatusInPersonMessage.visibility = View.GONE
                    binding.signSdkSignedDocStatusOptionBtn.visibility = View.VISIBLE
                }
            }
            RequestStatus.MANUALLY_SIGNED.status -> {
                binding.signSdkSignedDocStatusOptionBtn.visibility = View.VISIBLE
                // For manually signed documents, the server's response message becomes the
                // in-person message text.
                binding.signSdkSignedDocStatusInPersonMessage.text = viewModel.responseMessage
                binding.signSdkSignedDocStatusTitle.text =
                    getString(R.string.zsign_sdk_signed_document_status_uploaded_message)
            }
        }

        // Shows the in-person layout separately from the status branch. For example, status SIGN
        // with viewType IN_PERSON_SIGN shows it, but leaves the message visibility untouched.
        if (viewModel.viewType == ActionStatus.IN_PERSON_SIGN.action || viewModel.isPhysicallySignedDocAccepted || viewModel.status == RequestStatus.MANUALLY_SIGNED.status) {
            binding.signSdkSignedDocStatusInPersonLayout.visibility = View.VISIBLE
        }

        // Pending documents are only offered to signed-in users for these action types
        if (viewModel.viewType in setOf(
                ActionStatus.SIGN.action,
                ActionStatus.APPROVER.action,
                ActionStatus.WITNESS.action,
                ActionStatus.WITNESSSIGN.action,
                ActionStatus.MANAGE.action
            ) && !viewModel.isGuest && !viewModel.isPhysicallySignedDocAccepted
        ) {
            binding.signSdkSignedStatusFrameLayout.visibility = View.VISIBLE
            // The fetch reports through networkStateLiveData, so the spinner and the list appear
            // only through handleNetworkState.
            viewModel.fetchPendingDocument()
        } else {
            binding.signSdkSignedStatusFrameLayout.visibility = View.GONE
        }

        // This is registered after the fetch starts. LiveData keeps its latest value, so a state
        // already posted is still delivered once the view is started.
        viewModel.networkStateLiveData.observe(
            viewLifecycleOwner
        ) { networkState ->
            handleNetworkState(this, networkState)
        }
        binding.signSdkSignedDocStatusOptionBtn.setOnClickListener { handleStatusSheetClick(this,it) }
        adapter = ZSSDKPendingDocumentListAdapter()
        // Rows report taps to this sheet, which makes onDocumentClick the entry point for opening
        // a pending document.
        adapter.setListener(this)
        binding.signSdkSignedDocRecyclerView.adapter = adapter
    }
}
