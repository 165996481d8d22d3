/*
 * Shows a bottom sheet that lists action types to filter by, built on the shared filter bottom
 * sheet base. The selected type, clear-button flag and title are read from fragment arguments into
 * a fragment-scoped view model. The list is rebuilt from a string array resource and submitted to
 * the base adapter whenever the view model's LiveData emits. DIFF_UTIL lets the adapter update
 * only changed rows.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKActionTypeViewHolder
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKActionTypeViewModel
import com.zoho.sign.sdk.extension.getStringOrDefault

internal class ZSSDKActionTypeFilterBottomSheet : ZSSDKFilterBaseBottomSheetDialogFragment<DomainActionType>(DIFF_UTIL) {

    private lateinit var viewModel: ZSSDKActionTypeViewModel
    /**
     * Renames the generated getter so it does not clash on the JVM with the overridden getTitle().
     */
    @get:JvmName("titleProp")
    private val title: String by lazy { viewModel.bottomSheetTitle.getStringOrDefault() }
    private val showClearButton: Boolean by lazy { viewModel.showClearFilter }
    override fun getEmptyMessage(): String = getString(R.string.zsign_sdk_something_went_wrong_error_message)

    override fun isShowClearButton(): Boolean = showClearButton

    override fun getTitle(): String = title

    /**
     * Reset goes through the base class clear handler with no view.
     */
    override fun onFilterReset() {
        onClearClicked(null)
    }

    override fun createViewHolder(parent: ViewGroup): FilterBaseViewHolder<*> {
        // Each view holder receives the selected action type so it can mark the matching row.
        return ZSSDKActionTypeViewHolder(parent, viewModel.selectedActionType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ZSSDKActionTypeViewModel::class.java]
        // Arguments are copied only on first creation. After recreation the fragment-scoped view
        // model already holds them, and requireArguments throws if the fragment has no arguments.
        if(null == savedInstanceState) {
            val bundle = this.requireArguments()
            viewModel.selectedActionType = bundle.getString(ARG_SELECTED_ACTION_TYPE).getStringOrDefault()
            viewModel.showClearFilter = bundle.getBoolean(ARG_SHOW_CLEAR_FILTER)
            viewModel.bottomSheetTitle = bundle.getString(ARG_TITLE)
        }
        val actionTypeArray = resources.getStringArray(R.array.action_type_spinner_array)
        // The list is rebuilt on every onCreate from the current resources.
        viewModel.buildActionTypeList(actionTypeArray)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.actionTypeList.observe(viewLifecycleOwner) { submitData(it) }
    }
    companion object {
        const val TAG: String = "sdk_action_type_filter_bottom_sheet"
        private const val ARG_SELECTED_ACTION_TYPE = "argument_selected_action_type"
        private const val ARG_SHOW_CLEAR_FILTER = "argument_show_clear_filter"
        private const val ARG_TITLE = "argument_title"

        /**
         * Rows count as the same item when icon, name and type match. Contents use data-class
         * equality, which also compares isSelected, so toggling selection rebinds the existing
         * row.
         */
        private val DIFF_UTIL: DiffUtil.ItemCallback<DomainActionType> =
            object : DiffUtil.ItemCallback<DomainActionType>() {
                override fun areItemsTheSame(
                    oldItem: DomainActionType,
                    newItem: DomainActionType
                ): Boolean {
                    return oldItem.actionTypeImage == newItem.actionTypeImage && oldItem.actionTypeName == newItem.actionTypeName && oldItem.actionType == newItem.actionType
                }

                override fun areContentsTheSame(
                    oldItem: DomainActionType,
                    newItem: DomainActionType
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
