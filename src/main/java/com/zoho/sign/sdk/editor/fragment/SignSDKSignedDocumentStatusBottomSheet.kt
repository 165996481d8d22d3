/*
 * Shows the outcome of a signing action in a bottom sheet and, for some signers, the next
 * documents waiting to be signed. newInstance packs the options into arguments, and onViewCreated
 * runs init, which copies them into the view model. It then picks the message, icon and buttons
 * from the status, observes the network state and wires the clicks. When a pending-document fetch
 * succeeds, the list goes into the adapter; tapping an entry either hands a result back to the
 * hosting activity or opens the signing activity. Each dismissal deletes the received documents
 * from the database through the view model.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkSignedDocumentStatusBinding
import com.zoho.sign.sdk.editor.activity.SignSDKSigningActivity
import com.zoho.sign.sdk.editor.adapter.SignSDKPendingDocClickListener
import com.zoho.sign.sdk.editor.adapter.SignSDKPendingDocumentAdapter
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.viewmodel.SignSDKSignedDocumentStatusViewModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKUtil

class SignSDKSignedDocumentStatusBottomSheet: SignSDKBaseBottomSheetDialogFragment(),
    SignSDKPendingDocClickListener {

    private lateinit var binding: BottomSheetSignSdkSignedDocumentStatusBinding
    private lateinit var viewModel: SignSDKSignedDocumentStatusViewModel
    /**
     * Lateinit with no default: setListener must be called before the user taps the mail, download
     * or option button, or the click throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SignSDKStatusSheetClickListener
    private lateinit var adapter: SignSDKPendingDocumentAdapter
    private lateinit var signSDKPreference: SignSDKPreference
    private lateinit var signSDKUtil: SignSDKUtil


    fun setListener(listener : SignSDKStatusSheetClickListener) {
        this.listener = listener
    }

    /**
     * Everything set up here is read during onViewCreated, so it must exist before the view is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        signSDKPreference = SignSDKPreference.getInstance()
        signSDKUtil = SignSDKUtil.getInstance()
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the view model and the argument values copied into it
        // outlive a view recreation on configuration change.
        viewModel = ViewModelProvider(this)[SignSDKSignedDocumentStatusViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSignSdkSignedDocumentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    private fun init(view : View){
        // Arguments must be copied first, because loadData and initView read the view model fields
        // they fill.
        getArgumentValues()
        setupBackgroundColor(view)
        loadData()
        initView()
        subscribeToViewModel()
        setupClickEvent()
        setupAdapter()
    }

    private fun setupBackgroundColor(view : View) {
        //Rounded Corner Background
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.sign_sdk_bottom_sheet_rounded_corner, null)
        // If the drawable cannot be loaded, no tint is applied and the view background is set to
        // null.
        drawable?.let {
            val colorCode = ResourcesCompat.getColor(resources, viewModel.getBackgroundColor(), null)
            // SRC_IN keeps the rounded shape's alpha and replaces its pixels with the status
            // colour.
            it.colorFilter = PorterDuffColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
        }
        view.background = drawable
    }

    companion object {
        const val TAG = "signedDocumentStatusSheet"
        const val STATUS = "status"
        const val RESPONSE_MESSAGE = "responseMessage"
        const val IS_DISABLE_SEND_MAIL = "isDisableSendMail"
        const val IS_DISABLE_DOWNLOAD_PDF = "isDisableDownloadPdf"
        const val IS_PHYSICALLY_SIGNED_DOCUMENT_ACCEPTED = "isPhysicallySignedDocumentAccpeted"
        const val VIEW_TYPE = "viewType"

        /**
         * The request id and guest flag are stored under the literal keys "request_id" and
         * "Guest"; getArgumentValues reads those same literals, so both places must change
         * together.
         */
        fun newInstance(status: String? = null,
                        responseMessage : String? = null,
                        isPhysicallySignedDocAccepted :  Boolean =  false,
                        viewType:String? = null,
                        requestId: String? = null,
                        isDisableSendMail: Boolean = false,
                        isDisableDownloadPdf: Boolean = false,
                        isGuest:Boolean = false,
        ): SignSDKSignedDocumentStatusBottomSheet {
            val fragment = SignSDKSignedDocumentStatusBottomSheet()
            val args = Bundle().apply {
                putString(STATUS, status)
                putString(RESPONSE_MESSAGE, responseMessage)
                putBoolean(IS_PHYSICALLY_SIGNED_DOCUMENT_ACCEPTED, isPhysicallySignedDocAccepted)
                putString(VIEW_TYPE,viewType)
                putString("request_id", requestId)
                putBoolean(IS_DISABLE_SEND_MAIL, isDisableSendMail)
                putBoolean(IS_DISABLE_DOWNLOAD_PDF, isDisableDownloadPdf)
                putBoolean("Guest", isGuest)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * requireArguments throws if the sheet was built without arguments, so create it through
     * newInstance. Bundle.getString with a default returns "" when the value is missing or stored
     * as null, so a null status becomes "". The request id keeps null.
     */
    private fun getArgumentValues() {
        viewModel.requestId = requireArguments().getString("request_id")
        viewModel.isGuest = requireArguments().getBoolean("Guest")
        viewModel.isDisableDownloadPdf = requireArguments().getBoolean(IS_DISABLE_DOWNLOAD_PDF)
        viewModel.isDisableSendMail = requireArguments().getBoolean(IS_DISABLE_SEND_MAIL)
        viewModel.isPhysicallySignedDocAccepted = requireArguments().getBoolean(IS_PHYSICALLY_SIGNED_DOCUMENT_ACCEPTED)
        viewModel.status = requireArguments().getString(STATUS,"")
        viewModel.responseMessage = requireArguments().getString(RESPONSE_MESSAGE,"")
        viewModel.viewType = requireArguments().getString(VIEW_TYPE, "")
    }

    private fun loadData() {
        // Status is checked against both ActionType and RequestStatus values. An approver status
        // gets the approved text. Sign, in-person sign or completed show either the server's
        // responseMessage (physically signed document accepted) or the signed text. Any other
        // status, including the empty default, falls through to the declined branch.
        if (viewModel.status == ActionType.SIGN.type || viewModel.status == ActionType.INPERSONSIGN.type ||
                viewModel.status == ActionType.APPROVER.type || viewModel.status == RequestStatus.COMPLETED.status) {
            binding.signSdkSignedDocStatusMessage.text = if (viewModel.status == ActionType.APPROVER.type) {
                getString(R.string.zsign_sdk_signed_document_status_approved_message)
            } else {
                if (viewModel.isPhysicallySignedDocAccepted) {
                    viewModel.responseMessage
                } else {
                    getString(R.string.zsign_sdk_signed_document_status_signed_message)
                }
            }
            binding.signSdkSignedDocStatusIcon.setImageResource(R.drawable.sign_sdk_ic_tick)
        } else if (viewModel.status == RequestStatus.MANUALLY_SIGNED.status) {
            binding.signSdkSignedDocStatusOptionBtn.visibility = View.GONE
            binding.signSdkSignedDocStatusInPersonMessage.text = viewModel.responseMessage
            binding.signSdkSignedDocStatusMessage.text = getString(R.string.zsign_sdk_signed_document_status_uploaded_message)
        } else {
            binding.signSdkSignedDocStatusDownloadAndMailOptionLayout.visibility = View.GONE
            binding.signSdkSignedDocStatusMessage.text = getString(R.string.zsign_sdk_signed_document_status_declined_message)
            binding.signSdkSignedDocStatusIcon.setImageResource(R.drawable.sign_sdk_ic_cross)
        }
        // Every branch tints the icon with the same colour the background uses.
        val colorCode = ResourcesCompat.getColor(resources, viewModel.getBackgroundColor(), null)
        binding.signSdkSignedDocStatusIcon.setColorFilter(PorterDuffColorFilter(colorCode, PorterDuff.Mode.SRC_IN))
    }

    private fun initView() {
        // These per-button flags only matter while the download-and-mail layout stays visible; the
        // next check can hide the whole layout.
        binding.signSdkSignedDocStatusDownloadBtn.visibility = if (!viewModel.isDisableDownloadPdf) View.VISIBLE else View.GONE
        binding.signSdkSignedDocStatusMailBtn.visibility = if (!viewModel.isDisableSendMail) View.VISIBLE else View.GONE
        // In-person view type, an accepted physical document or a manually signed status each swap
        // the download/mail options for the in-person layout.
        if (viewModel.viewType == ActionStatus.IN_PERSON_SIGN.action || viewModel.isPhysicallySignedDocAccepted || viewModel.status == RequestStatus.MANUALLY_SIGNED.status) {
            binding.signSdkSignedDocStatusDownloadAndMailOptionLayout.visibility = View.GONE
            binding.signSdkSignedDocStatusInPersonLayout.visibility = View.VISIBLE
        }
        // The accepted response text is already the main message from loadData, so the in-person
        // message is hidden to avoid showing it twice.
        if (viewModel.isPhysicallySignedDocAccepted) {
            binding.signSdkSignedDocStatusInPersonMessage.visibility = View.GONE
        }
        // Pending documents are fetched only for a SIGN view type, a signed-in (non-guest) user
        // and no physical document. viewType is compared with ActionStatus values, while status
        // uses ActionType and RequestStatus.
        if (viewModel.viewType == ActionStatus.SIGN.action && !viewModel.isGuest && !viewModel.isPhysicallySignedDocAccepted) {
            binding.signSdkSignedStatusFrameLayout.visibility = View.VISIBLE;fetchReceivedDocument()
        } else {
            binding.signSdkSignedStatusFrameLayout.visibility = View.GONE
        }
    }

    private fun subscribeToViewModel() {
        // Only states tagged with the api name "get_pending_doc" are handled; every other api name
        // or status is ignored. On success the progress bar is hidden and the loaded list is
        // observed separately.
        viewModel.networkState.observe(viewLifecycleOwner,  Observer{ state ->
            when (state.status) {
                NetworkStatus.SUCCESS -> {
                    when(state.apiName) {
                        "get_pending_doc" -> {
                            binding.signSdkSignedStatusDocProgress.visibility = View.GONE
                            subscribeToLoadPendingDocument()
                        }
                    }
                }
                NetworkStatus.FAILED -> {
                    when(state.apiName) {
                        "get_pending_doc" -> handleFailurePendingDocument(state.message)
                    }
                }
                NetworkStatus.LOADING -> {
                    when(state.apiName) {
                        "get_pending_doc" -> binding.signSdkSignedStatusDocProgress.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * All three buttons pass the tapped view itself, so the listener must tell them apart by the
     * view it receives.
     */
    private fun setupClickEvent() {
        binding.signSdkSignedDocStatusMailBtn.setOnClickListener{ view ->
            listener.onStatusSheetClicked(view)
        }

        binding.signSdkSignedDocStatusDownloadBtn.setOnClickListener { view ->
            listener.onStatusSheetClicked(view)
        }

        binding.signSdkSignedDocStatusOptionBtn.setOnClickListener{ view ->
            listener.onStatusSheetClicked(view)
        }
    }

    private fun setupAdapter() {
        // The adapter is created after the observers are registered and is used only inside the
        // pending-document observer.
        adapter = SignSDKPendingDocumentAdapter()
        adapter.setListener(this)
        binding.signSdkSignedDocRecyclerView.adapter = adapter

    }

    private fun fetchReceivedDocument() {
        viewModel.fetchPendingDocument()
    }

    private fun subscribeToLoadPendingDocument() {
        viewModel.loadPendingDocument().observe(
            viewLifecycleOwner,
            Observer {
            // A null list does nothing; an empty list shows the "no more document" text instead of
            // the list.
            it?.let {
                if (it.isNotEmpty()) {
                    binding.signSdkSignedDocPagerLayout.visibility = View.VISIBLE
                    // The signer flag is set again on every non-empty list before it is submitted.
                    adapter.setIsSigner(true)
                    adapter.submitList(it)
                } else {
                    binding.signSdkSignedStatusDocMessage.visibility = View.VISIBLE
                    binding.signSdkSignedStatusDocMessage.text = getString(R.string.zsign_sdk_signed_document_status_no_more_document)
                }
            }
        })
    }

    /**
     * A null failure message leaves the message view visible with no text.
     */
    private fun handleFailurePendingDocument(message : String?) {
        binding.signSdkSignedStatusDocProgress.visibility = View.GONE
        binding.signSdkSignedStatusDocMessage.visibility = View.VISIBLE
        binding.signSdkSignedStatusDocMessage.text = message
    }

    /**
     * The selected document is stored even when it has no document list; in that case nothing else
     * happens. A host entry returns to the calling activity. For anyone else with an empty
     * signAccount, the network is cleared and serviceUrl is copied into guestServiceUrl before the
     * signing activity opens.
     */
    override fun onClicked(documentDetails: DomainDocumentDetails) {
        viewModel.selectedDocumentDetails = documentDetails
        if (!documentDetails.documentList.isNullOrEmpty()) {
            addEvent(EventsName.DocumentEditor.OPEN_NEXT_DOCUMENT.eventName)
            viewModel.accessCode = documentDetails.signId
            if (documentDetails.isHost){
                startInPersonActivity(documentDetails)
            } else {
                if (signSDKPreference.signAccount.isEmpty()) {
                    NetworkProvider.clearNetwork()
                    signSDKPreference.guestServiceUrl= signSDKPreference.serviceUrl
                }
                startVerificationTypeActivity()
            }
        }
    }

    /**
     * Passes the selected signId as "sign_id" together with the stored ZUID, then finishes the
     * hosting activity so it leaves the back stack.
     */
    private fun startVerificationTypeActivity() {
        val activity = Intent(requireActivity(), SignSDKSigningActivity::class.java)
        activity.putExtra(
            "sign_id",
            viewModel.accessCode
        )
        activity.putExtra(
            "zuid",
            SignSDKPreference.getInstance().ZUID
        )
        startActivity(activity)
        requireActivity().finish()
    }

    /**
     * Sends the request id and requester name to the caller through result code 97, with
     * loadDataFromSdk set to true, then finishes the hosting activity.
     */
    private fun startInPersonActivity(documentDetails: DomainDocumentDetails) {
        val intent = Intent()
        intent.putExtra("my_request_id",documentDetails.myRequestId)
        intent.putExtra("requester_name",documentDetails.requesterName)
        intent.putExtra("loadDataFromSdk", true)
        requireActivity().setResult(97, intent)
        requireActivity().finish()
    }

    /**
     * The cleanup runs before the base dismissal on every dismiss, whichever button or gesture
     * closed the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.deleteReceivedDocInDB()
        super.onDismiss(dialog)
    }
}
