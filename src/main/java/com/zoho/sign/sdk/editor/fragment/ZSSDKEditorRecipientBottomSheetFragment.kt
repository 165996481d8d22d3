/*
 * Lets the user pick a recipient from a bottom sheet backed by the activity-scoped
 * ZSSDKEditorViewModel. onViewCreated configures the adapter with the view model's selected
 * position, request status and template flag. For templates it always submits recipients.
 * Otherwise it submits them only for the listed request statuses, when recipients exist and the
 * user neither has to sign nor is self signing. getSigningRecipients keeps roles 0 to 6 and
 * records each kept item's index in the full list in recipientPositionMap. A tap writes the
 * filtered position to recipientItemSelected and dismisses the sheet.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetEditorRecipientLayoutBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRecipientClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorRecipientListAdapter
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

class ZSSDKEditorRecipientBottomSheetFragment : ZSSDKBaseBottomSheetDialogFragment(),
    ZSSDKEditorRecipientClickListener {


    /**
     * Scoped to the hosting activity, so values written here are seen by anything else using that
     * activity's view model.
     */
    private val editorViewModel by lazy { activityViewModels<ZSSDKEditorViewModel>().value }

    private lateinit var adapter: ZSSDKEditorRecipientListAdapter

    /**
     * Set in onCreateView and read with safe calls, so a null binding only skips attaching the
     * adapter.
     */
    private var binding: BottomSheetEditorRecipientLayoutBinding? = null

    companion object {
        const val TAG = "editor_recipient_bottom_sheet"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_editor_recipient_layout, container, false)
        return BottomSheetEditorRecipientLayoutBinding.bind(view).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ZSSDKEditorRecipientListAdapter()

        adapter.setListener(this)

        // The selection state is applied before any list is submitted.
        adapter.setSelectionState(
            editorViewModel.selectedRecipientPosition,
            editorViewModel.documentDetails?.requestStatus.getStringOrDefault(""),
            editorViewModel.isFromTemplate
        )


        binding?.recipientRecyclerView?.adapter = adapter


        // Templates skip the status check entirely.
        if(editorViewModel.isFromTemplate){
            adapter.submitList(getSigningRecipients())
        }else if (
            editorViewModel.documentDetails?.requestStatus != RequestStatus.IN_PROGRESS.status &&
            editorViewModel.documentDetails?.requestStatus != RequestStatus.DRAFT.status &&
            editorViewModel.documentDetails?.requestStatus != RequestStatus.MANUALLY_SIGNING_CORRECTION.status &&
            editorViewModel.documentDetails?.requestStatus != RequestStatus.CORRECTION.status &&
            editorViewModel.documentDetails?.requestStatus != RequestStatus.SCHEDULED.status
        ) {
            // Any status outside these five leaves the list empty. This includes a null
            // documentDetails, because null differs from every status string.
            return
        } else if(editorViewModel.recipients.isNotEmpty()){
            // Even with an allowed status, nothing is shown when the current user has to sign or
            // is self signing.
            if(!editorViewModel.hasToSign() && ! editorViewModel.isSelfSign()) {
                adapter.submitList(getSigningRecipients())
            }
        }

    }


    override fun onRecipientClick(position: Int) {
        // This position indexes the filtered list; recipientPositionMap converts it to the index
        // in the full recipients list.
        editorViewModel.recipientItemSelected.value = position
        dismiss()
    }

    fun getSigningRecipients(): ArrayList<RecipientInfo> {
        val recipientList = ArrayList<RecipientInfo>()
        var signerIndex = 0

        if (editorViewModel.recipients.isNotEmpty()) {
            editorViewModel.recipients.forEachIndexed { index, recipient ->
                when (recipient.role) {
                    0, 1, 2, 3, 4, 5, 6 -> recipientList.add(recipient)
                    else -> {}
                }
                // Maps the position in the filtered list to the position in the full recipient list
                if (recipient.role in 0..6) {
                    // For example, roles [0, 9, 2] give the kept list [first, third] and the map
                    // entries 0→0 and 1→2. The counter restarts at 0 on each call, so earlier keys
                    // are overwritten.
                    editorViewModel.recipientPositionMap.put(signerIndex, index)
                    signerIndex += 1
                }
            }
        }
        // With no recipients, this returns an empty list and leaves the map untouched.
        return recipientList
    }

}
