/*
 * Lets the user pick one allowed cloud provider from a bottom-sheet list and hands the choice to a
 * callback supplied by the caller. The list comes from the editor view model scoped to the host
 * activity. The adapter reports taps back through onItemClick, which records the pick and enables
 * the confirm button. Pressing confirm passes the current pick to the callback set by
 * setOnItemClickListener and closes the sheet.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.databinding.BottomsSheetSignViaBinding
import com.zoho.sign.sdk.editor.adapter.SignViaItemClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKSignViaListAdapter
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

internal class ZSSDKSignViaBottomSheetFragment : ZSSDKBaseBottomSheetDialogFragment(), SignViaItemClickListener {

    // Shared with the hosting activity
    private val editorViewModel by lazy {
        ViewModelProvider(requireActivity())[ZSSDKEditorViewModel::class.java]
    }

    private lateinit var adapter: ZSSDKSignViaListAdapter

    private var _binding: BottomsSheetSignViaBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var onItemClickListener: ((DomainCloudProvider) -> Unit)? = null

    /**
     * Set to the first allowed provider in onViewCreated, so confirming without tapping any item
     * sends that provider.
     */
    private lateinit var selectedCloudProvider: DomainCloudProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsSheetSignViaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ZSSDKSignViaListAdapter().apply {
            setListener(this@ZSSDKSignViaBottomSheetFragment)
        }

        binding.signViaRecyclerView.adapter = adapter

        // Requires at least one allowed provider, because this index lookup throws on an empty
        // list.
        selectedCloudProvider = editorViewModel.getAllowedCloudProviders()[0]

        adapter.submitList(editorViewModel.getAllowedCloudProviders())

        binding.confirmButton.setOnClickListener {
            // With no listener set, confirm only dismisses the sheet.
            onItemClickListener?.invoke(selectedCloudProvider)
            dismiss()
        }
    }

    override fun onItemClick(cloudProvider: DomainCloudProvider) {
        selectedCloudProvider = cloudProvider
        if (!binding.confirmButton.isEnabled){
            binding.confirmButton.isEnabled = true
        }
    }

    fun setOnItemClickListener(listener: ((DomainCloudProvider) -> Unit)?) {
        this.onItemClickListener = listener
    }

    companion object{
        private const val TAG = "sign_via_bottom_sheet"
    }

}
