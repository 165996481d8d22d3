/*
 * Shows a read-only bottom sheet that summarizes the current signing request, filling its views
 * once from the documentDetails of the activity-scoped ZSSDKEditorViewModel. onCreateView inflates
 * the binding. onViewCreated then gets the shared view model and fills in the name, sender,
 * optional signer, organization, description, notes, type, page count, private message and expiry
 * text. onDismiss reports back to that view model. onViewCreated must run before the sheet is
 * dismissed, because onDismiss reads the lateinit viewModel.
 */
package com.zoho.sign.sdk.editor.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkDocumentInfoBinding
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.domainmodel.getOwnerFullName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class ZSSDKDocumentSummaryBottomSheetDialogFragment : ZSSDKBaseBottomSheetDialogFragment() {

    companion object {
        private const val TAG = "document_summary"
    }

    private var _binding: BottomSheetZsSdkDocumentInfoBinding? = null
    /**
     * Throws when _binding is null, so it is read only after onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: ZSSDKEditorViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetZsSdkDocumentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Tells the shared view model that the info sheet has been seen each time the sheet
        // closes, before the base class finishes dismissing.
        viewModel.markDocumentInfoOpened()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity gives this sheet the same instance the editor uses, so
        // documentDetails is already loaded rather than fetched here.
        viewModel = ViewModelProvider(requireActivity())[ZSSDKEditorViewModel::class.java]
        binding.run {
            senderWarningNote.isVisible = viewModel.showTrustWarning
            val actions = viewModel.documentDetails?.actions
            documentName.text = viewModel.documentDetails?.requestName
            senderName.text = viewModel.documentDetails?.getOwnerFullName() + " <" + viewModel.documentDetails?.ownerEmail + ">"
            // For a host request, only the first action's recipient is shown. If both name and
            // email are non-blank the text is "name <email>". Otherwise the name is used when it
            // is non-blank, and the email when it is not.
            if (viewModel.documentDetails?.isHost.booleanOrFalse()) {
                val action = actions?.get(0)
                signerNameContainer.isVisible = true
                val name = if (action?.recipientName.isNullOrBlank().not() && action?.recipientEmail.isNullOrBlank().not()) {
                    "${action?.recipientName} <${action?.recipientEmail}>"
                } else {
                    if (action?.recipientName.isNullOrBlank().not()) {
                        action?.recipientName
                    } else {
                        action?.recipientEmail
                    }
                }
                signerName.text = name
            }
            organizationName.text = viewModel.documentDetails?.orgName
            // A null or empty description leaves descriptionContainer at whatever visibility the
            // layout gives it.
            viewModel.documentDetails?.description?.let {
                if (it.isNotEmpty()) {
                    descriptionContainer.isVisible = true
                    description.text = viewModel.documentDetails?.description
                }
            }

            // Notes hold HTML and are rendered with legacy parsing. When the notes are absent, the
            // container keeps its layout visibility and the text is "-".
            if (viewModel.documentDetails?.notes.isNullOrEmpty().not()) {
                notesContainer.isVisible = true
                notes.text = Html.fromHtml(viewModel.documentDetails?.notes, Html.FROM_HTML_MODE_LEGACY)
            } else {
                notes.text = "-"
            }

            typeMessage.text = viewModel.documentDetails?.requestTypeName.let {
                if (it.isNullOrEmpty()) {
                    "-"
                } else {
                    it
                }
            }
            // Pages are summed across every document in the request, so documents of 3 and 2 pages
            // give 5. The count is 0 when the details or the list are null.
            val noOfPages = viewModel.documentDetails?.documentList?.sumOf { it.totalPages } ?: 0
            noOfPagesMessage.text = noOfPages.toString()
            if (!actions.isNullOrEmpty()) {
                privateMessageContainer.isVisible = true
                privateMessage.text = actions[0].privateNotes.let {
                    if (it.isNullOrEmpty()) {
                        "-"
                    } else {
                        it
                    }
                }
            }
            val format: DateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
            // Whole days left until expiry, truncated toward zero
            val difference = TimeUnit.MILLISECONDS.toDays(viewModel.documentDetails?.expireBy.unboxLongOrZero() - System.currentTimeMillis()).toInt()

            val date = format.format(Date(viewModel.documentDetails?.expireBy.unboxLongOrZero()))
            // Expiry is shown only for in-progress or my-pending requests. Because toDays
            // truncates, 36 hours left gives 1 day, and anything under 24 hours gives 0, which
            // shows the expires-today message.
            val showDays: Boolean = if (!viewModel.documentDetails?.requestStatus.isNullOrEmpty() && (viewModel.documentDetails?.requestStatus == RequestStatus.IN_PROGRESS.status || viewModel.documentDetails?.requestStatus == RequestStatus.MY_PENDING.status)) {
                if (difference == 0) {
                    expiresOn.text = "$date <" + getString(R.string.zsign_sdk_document_info_sheet_expires_today_message) + ">"
                } else {
                    expiresOn.text = "$date <" + getString(R.string.zsign_sdk_document_info_sheet_expires_in_message, difference.toString()) + ">"
                }
                true
            } else {
                false
            }
            // For any other status the expiry row is hidden and expiresOn keeps its layout text.
            if (!showDays) {
                expiresOnContainer.isVisible = false
            }
            // A missing submitted time is unboxed to 0 and formatted with the same day-month-year
            // pattern.
            sentOn.text = format.format(Date(viewModel.documentDetails?.signSubmittedTime.unboxLongOrZero()))
        }
    }
}
