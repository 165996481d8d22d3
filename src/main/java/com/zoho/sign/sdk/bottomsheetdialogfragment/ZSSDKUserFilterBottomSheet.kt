/*
 * Shows a bottom sheet for filtering by a user contact, built on a generic filter sheet base that
 * supplies the list, search and clear behavior. On first creation only, the arguments are copied
 * into a ViewModel so that the title, clear-button flag and selected email survive recreation; the
 * title and clear flag are then read lazily from it. Each search query triggers a user fetch. When
 * the ViewModel's fetchAllUsers is set, the contacts permission is requested, and a later grant
 * starts a fetch with no query. Network state from the ViewModel is handed to
 * UserFilterStateFunction.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKUserFilterViewHolder
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKUserFilterViewModel
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.util.ZSSDKUtil

class ZSSDKUserFilterBottomSheet: ZSSDKFilterBaseBottomSheetDialogFragment<DomainUserContact>(DIFF_UTIL) {

    companion object {

        private const val ARG_SELECTED_EMAIL = "argument_selected_email"
        private const val ARG_SHOW_CLEAR_FILTER = "argument_show_clear_filter"
        private const val ARG_TITLE = "argument_title"

        /**
         * Items are matched by email alone, while contents also compare name, phone and
         * isSelected, so a selection change rebinds a row in place rather than moving it.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainUserContact>() {
            override fun areItemsTheSame(oldItem: DomainUserContact, newItem: DomainUserContact): Boolean {
                return oldItem.email == newItem.email
            }

            override fun areContentsTheSame(oldItem: DomainUserContact, newItem: DomainUserContact): Boolean {
                return oldItem.email == newItem.email && oldItem.name == newItem.name && oldItem.phoneNumber == newItem.phoneNumber && oldItem.isSelected == newItem.isSelected
            }
        }

        /*
        * Tags used when the sheet lists sign users only or all users.
        * */
        const val TAG_WHEN_SIGN_USERS = "sdk_user_filter_bottom_sheet_sign_users"
        const val TAG_WHEN_ALL_USERS = "sdk_user_filter_bottom_sheet_all_users"
    }

    private lateinit var viewModel: ZSSDKUserFilterViewModel

    override fun getEmptyMessage(): String = getString(R.string.zsign_sdk_owner_filter_bottom_sheet_empty_message)

    /**
     * Renames the generated getter so it does not clash on the JVM with the overridden getTitle()
     * method.
     */
    @get:JvmName("titleProp")
    private val title: String by lazy {
        return@lazy viewModel.bottomSheetTitle.getStringOrDefault("")
    }
    override fun getTitle(): String = title

    private val showClearButton: Boolean by lazy { viewModel.showClearFilter }
    override fun isShowClearButton(): Boolean = showClearButton

    /**
     * Resetting reuses the clear-click handler with no view.
     */
    override fun onFilterReset() {
        onClearClicked(null)
    }

    override fun createViewHolder(parent: ViewGroup): FilterBaseViewHolder<DomainUserContact> {
        // Each holder receives the selected email when it is created, so it can mark the current
        // choice.
        return ZSSDKUserFilterViewHolder(parent, viewModel.selectedEmail)
    }

    override fun onQueryChanged(query: String) {
        viewModel.fetchUserList(requireActivity(), query)
    }

    /**
     * This is registered as a field initializer so it exists before the fragment starts. The sign
     * callback is notified whether or not the permission is granted.
     */
    private val contactsPermissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        ZSSDKUtil.getInstance().notifySignCallback()
        if (isGranted) {
            viewModel.contactsFetchPermitted = true
            viewModel.fetchUserList(requireActivity(), null)
        } else {
            requireContext().showCustomToast(getString(R.string.zsign_sdk_permission_denied_message), 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[ZSSDKUserFilterViewModel::class]
        // After recreation the ViewModel keeps these values, so the arguments are not re-read.
        if (savedInstanceState == null) {
            requireArguments().let {
                viewModel.selectedEmail = it.getString(ARG_SELECTED_EMAIL)
                viewModel.showClearFilter = it.getBoolean(ARG_SHOW_CLEAR_FILTER)
                viewModel.bottomSheetTitle = it.getString(ARG_TITLE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(savedInstanceState == null) {
            viewModel.readArguments(requireArguments())
        }


        // When all users are not being fetched, contacts are never marked as permitted.
        val contactsFetchPermitted = if (viewModel.fetchAllUsers) {
            requestContactsPermission(requireActivity(), contactsPermissionRequestLauncher)
        } else {
            false
        }

        viewModel.contactsFetchPermitted = contactsFetchPermitted

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.networkState.observe(viewLifecycleOwner, UserFilterStateFunction(this, viewModel)::invoke)
    }
}
