/*
 * Shows a bottom sheet listing request types that the user can search, pick from or clear, and
 * reports the result through callbacks. Its starting state is read from the arguments bundle in
 * onCreate, and onViewCreated builds the adapter from that state before attaching it. The full
 * list comes from the view model's observed types and passes through updateTypeList, which also
 * runs for every search query on a filtered slice of the same list. Picking a row, clearing, or
 * tapping the add-new row each dismisses the sheet after its callback runs.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.bottomsheetdialogfragment.adapter.ZSSDKTypeFilterListAdapter
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKTypeFilterListAdapterItemClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKTypeFilterViewModel
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkTypeFilterBinding
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.gson

class ZSSDKTypeFilterBottomSheet: ZSSDKBaseBottomSheetDialogFragment(), ZSSDKTypeFilterListAdapterItemClickListener
{
    private var binding: BottomSheetZsSdkTypeFilterBinding? = null
    private val viewModel by lazy { ViewModelProvider(this)[ZSSDKTypeFilterViewModel::class.java] }
    private var defaultType: DomainRequestType? = null
    // "-1" stands for no selected type id, and clearSelection writes the same value back to the
    // adapter.
    private var selectedTypeId = "-1"
    private var selectedItemPosition = 0
    // Controls whether the add-new row is shown, and comes from the arguments.
    private var showAddNewType = false
    private var adapter: ZSSDKTypeFilterListAdapter? = null
    private var addNewTypeClickListener: ((filterString: String) -> Unit)? = null
    private var itemClickListener: ((requestType: DomainRequestType) -> Unit)? = null
    private var selectedListener: SelectedItemPositionListener? = null

    // Called with isFiltering false for the full observed list, and with true for search results,
    // so a short filtered list never hides the search field the user is typing in. For example, 11
    // observed types show the field, while 10 hide it.
    fun updateTypeList(isFiltering: Boolean, types: ArrayList<DomainRequestType>)
    {
        val typeSize = types.size
        // The search field is only offered for long lists
        if (!isFiltering)
            binding?.typeSearchView?.visibility = if (typeSize > 10) View.VISIBLE else View.GONE
        // The commit callback swaps the progress and empty views for the list only after the
        // adapter has applied the new items.
        adapter?.submitList(types) {
            binding?.typeProgressBar?.visibility = View.GONE
            binding?.typeEmptyImg?.visibility = View.GONE
            binding?.typeEmptyMessage?.visibility = View.GONE
            binding?.typeRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun setAddNewTypeClickListener(addNewTypeClickListener: ((filterString: String) -> Unit)?)
    {
        this.addNewTypeClickListener = addNewTypeClickListener
    }

    fun setItemClickListener(itemClickListener: ((requestType: DomainRequestType) -> Unit)?)
    {
        this.itemClickListener = itemClickListener
    }

    // The position is stored and the position listener is told before the type callback runs, and
    // the sheet is then dismissed.
    override fun onTypeClick(type: DomainRequestType, selectedItemPosition: Int)
    {
        this.selectedItemPosition = selectedItemPosition
        selectedListener?.onSelectedItemChanged()
        itemClickListener?.invoke(type)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the sheet was created without a bundle. A missing position
        // reads as 0 and a missing flag reads as false.
        val bundle = requireArguments()
        defaultType = gson.fromJson(bundle.getString(EXTRA_DEFAULT_TYPE), DomainRequestType::class.java)
        selectedTypeId = bundle.getString(EXTRA_SELECTED_TYPE_ID).getStringOrDefault("-1")
        selectedItemPosition = bundle.getInt(EXTRA_SELECTED_POSITION_ITEM)
        showAddNewType = bundle.getBoolean(EXTRA_ADD_NEW_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = BottomSheetZsSdkTypeFilterBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        adapter = ZSSDKTypeFilterListAdapter()
        adapter?.setListener(this)
        // The stored position and type id are passed to the adapter before it is attached, so the
        // first bind already shows the preselected row.
        adapter?.selectedPosition = selectedItemPosition
        adapter?.typeId = selectedTypeId
        binding?.typeRecyclerView?.adapter = adapter

        binding?.newTypeContainer?.let {
            it.visibility = if (showAddNewType) View.VISIBLE else View.GONE
            it.setOnClickListener {
                // The trimmed search text is handed over as the starting name for a new type, or
                // an empty string when there is no query.
                val editString = binding?.typeSearchView?.query?.trim()?.toString() ?: ""
                addNewTypeClickListener?.let { it1 -> it1(editString) }
                dismiss()
            }
        }

        binding?.typeSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean
            {
                // An empty query restores the whole view model list. Otherwise, items match when
                // their type name contains the query, ignoring case. For example, "con" matches
                // "Contract".
                if (query.isNullOrEmpty())
                    updateTypeList(true, viewModel.types)
                else
                {
                    val filteredList = viewModel.types.filter { item ->
                        item.typeName.getStringOrDefault("").lowercase()
                            .contains(query.lowercase())
                    }
                    if (filteredList.isNotEmpty()) updateTypeList(true, filteredList as ArrayList<DomainRequestType>)
                    else
                    {
                        binding?.typeProgressBar?.visibility = View.GONE
                        binding?.typeRecyclerView?.visibility = View.GONE
                        binding?.typeEmptyImg?.visibility = View.VISIBLE
                        binding?.typeEmptyMessage?.visibility = View.VISIBLE
                    }
                }
                // Returning false leaves the SearchView to carry out its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean
            {
                if (newText.isNullOrEmpty())
                    updateTypeList(true, viewModel.types)
                else
                {
                    val filteredList = viewModel.types.filter { item ->
                        item.typeName.getStringOrDefault("").lowercase()
                            .contains(newText.lowercase())
                    }
                    if (filteredList.isNotEmpty()) updateTypeList(true, filteredList as ArrayList<DomainRequestType>)
                    else
                    {
                        binding?.typeProgressBar?.visibility = View.GONE
                        binding?.typeRecyclerView?.visibility = View.GONE
                        binding?.typeEmptyImg?.visibility = View.VISIBLE
                        binding?.typeEmptyMessage?.visibility = View.VISIBLE
                    }
                }
                return false
            }
        })

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // even if the fragment object is kept.
        viewModel.observeRequestTypes().observe(viewLifecycleOwner) { types ->
            updateTypeList(false, types)
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no
        // selection.
        if (selectedItemPosition == -1)
            binding?.clearBtn?.visibility = View.INVISIBLE
        else
            binding?.clearBtn?.visibility = View.VISIBLE

        binding?.clearBtn?.setOnClickListener { clearSelection() }
    }

    // The adapter is cleared first, and the old row is then refreshed using the position before it
    // is overwritten with -1. If the old position were lost first, the previously selected row
    // would keep its highlight.
    private fun clearSelection()
    {
        adapter?.selectedPosition = -1
        adapter?.notifyItemChanged(selectedItemPosition)
        selectedItemPosition = -1
        adapter?.typeId = "-1"
        // With a default type, clearing reports that type and closes the sheet. Without one, the
        // sheet stays open with nothing selected.
        defaultType?.let { onTypeClick(it, -1) }
    }

    companion object
    {
        // Argument keys, read back in onCreate, under which the caller puts the JSON of the
        // default type, the selected id and position, and the add-new flag.
        private const val EXTRA_DEFAULT_TYPE = "default_type"
        private const val EXTRA_SELECTED_TYPE_ID = "extra_selected_type_id"
        private const val EXTRA_SELECTED_POSITION_ITEM = "extra_selected_position_item"
        private const val EXTRA_ADD_NEW_TYPE = "add_new_type"
        private const val EXTRA_SHOW_CLEAR_BUTTON = "show_clear_button"

        private const val TAG = "type_filter_bottom_sheet"
    }
}
