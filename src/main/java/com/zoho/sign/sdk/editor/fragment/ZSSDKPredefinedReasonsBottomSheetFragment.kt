/*
 * Lists the predefined reasons passed in the arguments and hands the previously selected reason to
 * the adapter. A tapped item goes to the callback set through setOnItemClickListener, and then the
 * sheet closes. The listener is held in a plain field, so the caller must set it on this instance.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.sign.sdk.databinding.BottomSheetPredefinedReasonsBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKPredefinedReasonsListAdapter
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

internal class ZSSDKPredefinedReasonsBottomSheetFragment : ZSSDKBaseBottomSheetDialogFragment() {

    companion object {

        private const val TAG = "predefined_reasons_tag"

        private const val ARG_REASON_LIST = "reasonList"
        private const val ARG_SELECTED_REASON = "selectedReason"
    }

    private var onItemClickListener: ((String) -> Unit)? = null

    private lateinit var binding: BottomSheetPredefinedReasonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetPredefinedReasonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.predefinedReasonRecyclerView?.run {
            // The selected reason goes through getStringOrDefault with an empty default, and the
            // adapter's click lambda routes each tap to onItemSelected.
            adapter = ZSSDKPredefinedReasonsListAdapter(requireArguments().getString(ARG_SELECTED_REASON).getStringOrDefault("")) {
                onItemSelected(it)
            }.apply {
                submitList(
                    requireArguments().getStringArrayList(
                        ARG_REASON_LIST
                    )
                )
            }
        }
    }

    private fun onItemSelected(item: String) {
        // The listener runs before dismiss; if no listener is set, a tap only closes the sheet.
        onItemClickListener?.invoke(item)
        dismiss()
    }

    /**
     * Sets the listener to be called when a predefined reason item is clicked.
     *
     * @param listener A function that takes a String parameter representing the selected reason.
     */
    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }
}
