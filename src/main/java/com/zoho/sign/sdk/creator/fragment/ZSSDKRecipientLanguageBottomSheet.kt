/*
 * Shows a bottom sheet listing recipient languages with emoji, marks the currently selected code,
 * and reports the language the user taps. onCreateView inflates the layout and builds the binding
 * by hand: it looks up the recycler view and the title, and throws if either is missing.
 * onViewCreated reads the selected code from the arguments and creates an adapter whose click
 * callback forwards the item to the listener from setItemClickListener, then dismisses. It then
 * submits the language list taken from the context. The companion show creates the sheet only when
 * none with its tag is already present.
 */
package com.zoho.sign.sdk.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientLanguageListAdapter
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkRecipientLanguageBinding
import com.zoho.sign.sdk.extension.getLanguagesWithEmoji
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import androidx.viewbinding.ViewBindings

internal class ZSSDKRecipientLanguageBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {

    private var binding: BottomSheetZsSdkRecipientLanguageBinding? = null
    private var itemClickListener: ((RecipientLanguageWithEmoji) -> Unit)? = null
    private lateinit var adapter: ZSSDKRecipientLanguageListAdapter

    fun setItemClickListener(listener: ((RecipientLanguageWithEmoji) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            AppResources.layout.bottom_sheet_zs_sdk_recipient_language,
            container,
            false
        )
        // Look up the required child views; fail with the missing view's resource name
        var id = AppResources.ViewIds.recipient_language_recycler_view
        val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (recyclerView != null) {
            id = AppResources.ViewIds.recipient_language_title
            val titleView = ViewBindings.findChildViewById(view, id) as MaterialTextView?
            if (titleView != null) {
                // The cast assumes the layout's root is a CoordinatorLayout; any other root type
                // throws ClassCastException here.
                binding = BottomSheetZsSdkRecipientLanguageBinding(view as CoordinatorLayout, recyclerView, titleView)
                return binding!!.rootView
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedLanguageCode = requireArguments().getString(SELECTED_LANGUAGE_CODE).getStringOrDefault("en")
        adapter = ZSSDKRecipientLanguageListAdapter { item ->
            itemClickListener?.invoke(item)
            dismiss()
        }
        adapter.setSelectedCode(selectedLanguageCode)
        // binding is nullable; if it were null, the adapter would still be created and filled but
        // never attached to a view.
        binding?.recipientLanguageRecyclerView?.setAdapter(adapter)
        adapter.submitList(requireContext().getLanguagesWithEmoji())
    }

    companion object {
        private const val TAG = "recipient_language"
        private const val SELECTED_LANGUAGE_CODE = "selected_language_code"

        fun show(fragmentManager: FragmentManager, selectedCode: String) {
            // If a sheet with this tag already exists, the call does nothing, so quick repeated
            // calls open only one sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val fragment = ZSSDKRecipientLanguageBottomSheet()
                fragment.arguments = Bundle().apply {
                    putString(SELECTED_LANGUAGE_CODE, selectedCode)
                }
                // showNow commits at once, so a later call's tag check already sees this sheet.
                fragment.showNow(fragmentManager, TAG)
            }
        }
    }
}
