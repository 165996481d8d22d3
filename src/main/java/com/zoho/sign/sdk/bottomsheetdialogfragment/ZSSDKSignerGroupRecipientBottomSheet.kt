/*
 * A bottom sheet that lists the recipients of one signing group. When the view is created, it
 * reads the "signing_group_id" argument, builds the list adapter and observes the view model's
 * network state. It fetches recipients only when the view model holds none; otherwise it resubmits
 * the list already held there. handleResponse maps LOADING, SUCCESS, FAILED and NO_INTERNET onto
 * the visibility of the progress bar, the list and the message view.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKSignerGroupRecipientViewModel
import com.zoho.sign.sdk.creator.adapter.ZSSDKSignerGroupRecipientListAdapter
import com.zoho.sign.sdk.databinding.BottomSheetSignerGroupRecipientLayoutBinding
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus

class ZSSDKSignerGroupRecipientBottomSheet: ZSSDKBaseBottomSheetDialogFragment() {
    companion object {
        const val TAG = "signer_group_recipient_bottom_sheet"
    }

    /**
     * ViewModelProvider(this) scopes the view model to the fragment rather than to its view, so
     * the recipient list outlives view recreation and onViewCreated can skip the fetch.
     */
    val viewModel: ZSSDKSignerGroupRecipientViewModel by lazy {
        ViewModelProvider(this)[ZSSDKSignerGroupRecipientViewModel::class.java]
    }

    private lateinit var adapter: ZSSDKSignerGroupRecipientListAdapter
    /**
     * Every access goes through ?., so UI updates made while no binding is set do nothing instead
     * of throwing.
     */
    private var binding: BottomSheetSignerGroupRecipientLayoutBinding? = null
    private var signingGroupId = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSignerGroupRecipientLayoutBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_signer_group_recipient_layout,
                container,
                false
            )
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was shown without an arguments bundle.
        signingGroupId =
            requireArguments().getString("signing_group_id")
                .getStringOrDefault("")
        // The adapter takes isFromDetailsPage once, at creation; later changes to that flag do not
        // reach it.
        adapter = ZSSDKSignerGroupRecipientListAdapter(viewModel.isFromDetailsPage)
        binding?.recipientRecyclerView?.adapter = this.adapter

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // handleResponse is not called for a dead view.
        viewModel.networkState.observe(viewLifecycleOwner) {
            handleResponse(it)
        }
        // Fetch only when no recipients are loaded yet
        if (viewModel.signerGroupRecipientsDetails.isEmpty())
            viewModel.fetchSignerGroupDetails(signingGroupId)
        else
            adapter.submitList(viewModel.signerGroupRecipientsDetails)
    }

    private fun handleResponse(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.LOADING -> {
                binding?.recipientProgressBar?.visibility = View.VISIBLE
                binding?.recipientRecyclerView?.visibility = View.GONE
            }

            NetworkStatus.SUCCESS -> {
                // Only the recipient-details API is handled here; a success for any other API name
                // leaves the views as they are.
                when (networkState.apiName) {
                    "api_sign_group_recipient_details" -> {
                        // A successful call that returned no recipients shows the empty message
                        // instead of the list.
                        if (viewModel.signerGroupRecipientsDetails.isEmpty())
                            showEmptyMessage(getString(R.string.zsign_sdk_recipients_bottom_sheet_empty_message))
                        else {
                            binding?.recipientEmptyMessage?.visibility = View.GONE
                            binding?.recipientProgressBar?.visibility = View.GONE
                            binding?.recipientRecyclerView?.visibility = View.VISIBLE
                            adapter.submitList(viewModel.signerGroupRecipientsDetails)
                        }
                    }
                }
            }

            NetworkStatus.FAILED -> {
                // Failures of other APIs are ignored. A null message leaves the text view blank.
                if (networkState.apiName == "api_sign_group_recipient_details") {
                    showEmptyMessage(networkState.message)
                }
            }

            NetworkStatus.NO_INTERNET -> {
                showEmptyMessage(getString(R.string.zsign_sdk_no_network_message))
            }

            else -> {

            }
        }
    }

    /**
     * Shows the message and hides the progress bar while leaving the list visible, so a list
     * submitted earlier stays on screen under the message.
     */
    fun showEmptyMessage(message: String?) {
        binding?.recipientEmptyMessage?.visibility = View.VISIBLE
        binding?.recipientEmptyMessage?.text = message
        binding?.recipientProgressBar?.visibility = View.GONE
        binding?.recipientRecyclerView?.visibility = View.VISIBLE

    }



}
