/*
 * Shows a searchable, paged list of request folders in a bottom sheet and reports the folder the
 * user picks. onCreate reads the arguments that set the initial selection, title and new-folder
 * row. onCreateView binds the views by hand. onViewCreated wires the adapter, search box, scroll
 * paging and the view model's LiveData observers, then starts the first fetch. The folder-list and
 * network-state observers switch between the progress bar, the list and an empty or error message,
 * while a pick or a clear goes through onFolderClick, which dismisses the sheet.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.bottomsheetdialogfragment.adapter.ZSSDKFolderFilterListAdapter
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder.ZSSDKFolderFilterListAdapterItemClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKFolderFilterViewModel
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkFolderFilterBinding
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.ZSSDKDomainPageContext
import com.zoho.sign.sdk.network.gson

import androidx.viewbinding.ViewBindings

/**
 * Serves as its own adapter click listener, so row taps from ZSSDKFolderFilterListAdapter arrive
 * in onFolderClick.
 */
class ZSSDKFolderFilterBottomSheet : ZSSDKBaseBottomSheetDialogFragment(), ZSSDKFolderFilterListAdapterItemClickListener {

    private var binding: BottomSheetZsSdkFolderFilterBinding? = null
    private var defaultFolder: DomainRequestFolder? = null
    /**
     * "-1" is what is used when no folder id argument is given; it is passed to the adapter with
     * the position.
     */
    private var selectedFolderId = "-1"
    /**
     * -1 means nothing is selected, which hides the clear button; clearSelection and onFolderClick
     * overwrite it.
     */
    private var selectedItemPosition = -1
    private var showAddNewFolder = false
    private var showClearButton = false
    private var isFromTemplate = false
    /**
     * Scoped to this fragment through ViewModelProvider(this) and only created on first access.
     */
    private val viewModel: ZSSDKFolderFilterViewModel by lazy {
        ViewModelProvider(this)[ZSSDKFolderFilterViewModel::class.java]
    }
    private var itemClickListener: ((DomainRequestFolder) -> Unit)? = null
    private var addNewFolderClickListener: ((String) -> Unit)? = null
    private var selectedListener: SelectedItemPositionListener? = null
    fun setAddNewFolderClickListener(listener: (String) -> Unit) {
        addNewFolderClickListener = listener
    }
    private var adapter: ZSSDKFolderFilterListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // Gson returns null for a null string, so defaultFolder stays null without this extra
            // and clearing then only resets the adapter.
            defaultFolder = gson.fromJson(getString(EXTRA_DEFAULT_FOLDER), DomainRequestFolder::class.java)
            selectedFolderId = getString(EXTRA_SELECTED_FOLDER_ID).getStringOrDefault("-1")
            // Bundle.getInt returns 0 when the key is missing, so a caller must pass -1 explicitly
            // for no selection.
            selectedItemPosition = getInt(EXTRA_SELECTED_POSITION_ITEM)
            showAddNewFolder = getBoolean(EXTRA_SHOW_ADD_NEW_FOLDER)
            showClearButton = getBoolean(EXTRA_SHOW_CLEAR_BUTTON)
            isFromTemplate = getBoolean(EXTRA_SELECTED_IS_FROM_TEMPLATE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(AppResources.layout.bottom_sheet_zs_sdk_folder_filter, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var id = AppResources.ViewIds.clear_btn
        run {
            // return@run leaves only the lambda, so a missing view falls through to the throw
            // below; when every view is found, the return inside the block exits onCreateView.
            val clearBtn = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@run
            id = AppResources.ViewIds.filter_empty_error_img
            val filterEmptyErrorImg = ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView? ?: return@run
            id = AppResources.ViewIds.folder_empty_message
            val folderEmptyMessage = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@run
            id = AppResources.ViewIds.folder_progress_bar
            val folderProgressBar = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator? ?: return@run
            id = AppResources.ViewIds.folder_recycler_view
            val folderRecyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run
            id = AppResources.ViewIds.folder_search_view
            val folderSearchView = ViewBindings.findChildViewById<View>(view, id) as SearchView? ?: return@run
            id = AppResources.ViewIds.folder_title
            val folderTitle = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@run
            id = AppResources.ViewIds.new_folder_container
            val newFolderContainer = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            // Arguments must follow the generated binding's constructor order; the root cast fails
            // if the layout's root is not a CoordinatorLayout.
            val newBinding = BottomSheetZsSdkFolderFilterBinding(
                newFolderContainer, folderSearchView, view as CoordinatorLayout, folderRecyclerView,
                filterEmptyErrorImg, folderProgressBar, clearBtn, folderEmptyMessage, folderTitle
            )
            binding = newBinding
            return newBinding.root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The template flow gets a different title from the plain folder filter.
        binding?.folderTitle?.text = getString(
            if (isFromTemplate) AppResources.string.zsign_sdk_quick_send_folder_to_add_documents_to_text
            else AppResources.string.zsign_sdk_folder_title_text
        )
        // The adapter gets both the position and the folder id, so it has two ways to mark the
        // current selection.
        adapter = ZSSDKFolderFilterListAdapter().apply {
            setListener(this@ZSSDKFolderFilterBottomSheet)
            setSelectedPosition(selectedItemPosition)
            setFolderId(selectedFolderId)
        }
        binding?.folderRecyclerView?.adapter = adapter
        // set visibility
        binding?.newFolderContainer?.also { newFolder ->
            newFolder.visibility = if (showAddNewFolder) View.VISIBLE else View.GONE
            newFolder.setOnClickListener {
                // Notify for add new folder
                addNewFolderClickListener?.invoke((binding?.folderSearchView?.query?.trim() ?: "").toString())
                dismiss()
            }
        }
        binding?.folderSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            // Setting searchQuery triggers the observer below, which resets paging again and
            // fetches, so every keystroke reloads from the first page.
            override fun onQueryTextChange(newText: String?): Boolean {
                // Reset to initial page
                viewModel.resetPaging()
                viewModel.searchQuery.value = newText
                return false
            }
        })

        val layoutManager = binding?.folderRecyclerView?.layoutManager as LinearLayoutManager
        binding?.folderRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()

                val totalItems = layoutManager.itemCount

                // Loads more once the last visible row is within four rows of the end: with 20
                // items, a last visible index of 16 is greater than 15 and fetches. This runs on
                // every scroll event while near the end and is skipped offline.
                if (lastVisibleIndex > totalItems - 5) {
                    if (isNetworkAvailable()) {
                        viewModel.fetchMoreRequestFolders()
                    }
                }
            }
        })
        // Any change to the query resets paging and reloads the list.
        viewModel.searchQuery.observe(viewLifecycleOwner) {
            viewModel.resetPaging()
            viewModel.fetchRequestFolders()
        }
        viewModel.requestFolders.observe(viewLifecycleOwner) { data ->
            onFolderListChanged(data)
        }
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            onNetworkStateChanged(state)
        }

        // The clear button is visible only when the sheet was opened with a selected position;
        // INVISIBLE keeps its layout space.
        binding?.apply {
            if (selectedItemPosition == -1) {
                clearBtn.visibility = View.INVISIBLE
            } else {
                clearBtn.visibility = View.VISIBLE
            }
        }
        binding?.clearBtn?.setOnClickListener {
            clearSelection()
        }
        // Initial load for the first page, before any query is typed.
        viewModel.fetchRequestFolders()
    }

    /**
     * The adapter is reset and the old row redrawn before selectedItemPosition is overwritten,
     * since notifyItemChanged needs the previous index. Then the default folder is reported with
     * position -1 through onFolderClick, which also dismisses.
     */
    private fun clearSelection() {
        adapter?.apply {
            setSelectedPosition(-1)
            notifyItemChanged(
                selectedItemPosition
            )
        }
        selectedItemPosition = -1
        defaultFolder?.apply {
            onFolderClick(this, -1)
        }
    }

    /**
     * Updates are ignored while a request is LOADING. An empty list shows the no-folder message
     * instead of the list.
     */
    private fun onFolderListChanged(data: List<DomainRequestFolder>) {
        val state = viewModel.networkState.value
        if (state?.status == NetworkStatus.LOADING) {
            return
        }
        if (data.isNotEmpty()) {
            adapter?.setHasMore(viewModel.hasMoreData)
            // The callback runs after the list is committed. notifyDataSetChanged then rebinds
            // every row, and the view switches from progress to list only at that point.
            adapter?.submitList(data) {
                adapter?.notifyDataSetChanged()
                if (viewModel.updatedFolderId.isNotEmpty()) {
                    // Finds the last row matching the updated folder id. The id is cleared
                    // straight away so the scroll happens once per update.
                    val position = data.indexOfLast {
                        viewModel.updatedFolderId == it.folderId
                    }
                    viewModel.clearUpdatedFolderId()
                    binding?.folderRecyclerView?.scrollToPosition(position)
                }
                binding?.apply {
                    folderProgressBar.visibility = View.GONE
                    folderEmptyMessage.visibility = View.GONE
                    folderRecyclerView.visibility = View.VISIBLE
                    filterEmptyErrorImg.visibility = View.GONE
                }
            }
        } else {
            showEmptyMessage(getString(AppResources.string.zsign_sdk_no_folder_empty_text))
        }
    }

    private fun onNetworkStateChanged(state: NetworkState) {
        when (state.status) {
            NetworkStatus.LOADING -> {
                // The full-screen progress state is used only while the view model reports no more
                // data. Loads of later pages keep the list on screen.
                if (!viewModel.hasMoreData) {
                    binding?.folderProgressBar?.visibility = View.VISIBLE
                    binding?.filterEmptyErrorImg?.visibility = View.GONE
                    binding?.folderEmptyMessage?.visibility = View.GONE
                    binding?.folderRecyclerView?.visibility = View.GONE
                }
            }

            NetworkStatus.FAILED -> {
                // Only failures of the folder fetch replace the list with the error message.
                if (state.apiName == "fetchFolders") {
                    showEmptyMessage(state.message)
                }
            }

            NetworkStatus.NO_INTERNET -> {
                showEmptyMessage(getString(AppResources.string.zsign_sdk_no_network_message))
            }

            NetworkStatus.NONE, NetworkStatus.ERROR, NetworkStatus.NETWORK_ERROR -> {
                // no-op
            }

            NetworkStatus.SUCCESS ->{
                if (state.apiName == "fetchFolders") {
                    val context = state.data
                    // The empty message is shown only when the first page (startIndex 1) reports a
                    // totalCount of 0.
                    if (context is ZSSDKDomainPageContext && context.startIndex == 1 && context.totalCount == 0)  {
                        showEmptyMessage(getString(AppResources.string.zsign_sdk_no_folder_empty_text))
                    }
                }
            }
        }
    }

    /**
     * Shows the message with the error image and hides the list and progress bar. This is also
     * called for network and empty states.
     */
    fun showEmptyMessage(message: String?) {
        binding?.apply {
            folderEmptyMessage.text = message
            folderProgressBar.visibility = View.GONE
            folderRecyclerView.visibility = View.GONE
            folderEmptyMessage.visibility = View.VISIBLE
            filterEmptyErrorImg.visibility = View.VISIBLE
        }
    }

    /**
     * Also called by clearSelection with position -1. It stores the position, notifies the
     * listeners and closes the sheet, so each pick ends the dialog.
     */
    override fun onFolderClick(folder: DomainRequestFolder, selectedItemPosition: Int) {
        this.selectedItemPosition = selectedItemPosition
        selectedListener?.onSelectedItemChanged()
        itemClickListener?.invoke(folder)
        dismiss()
    }

    fun setItemClickListener(clickListener: ((folder: DomainRequestFolder) -> Unit)) {
        itemClickListener = clickListener
    }

    /**
     * Argument keys must match those used when the sheet's arguments are built.
     */
    companion object {
        private const val TAG = "folder_filter_bottom_sheet"
        private const val EXTRA_DEFAULT_FOLDER = "default_folder"
        private const val EXTRA_SELECTED_FOLDER_ID = "extra_selected_folder_id"
        private const val EXTRA_SHOW_ADD_NEW_FOLDER = "show_new_add_folder"
        private const val EXTRA_SHOW_CLEAR_BUTTON = "show_clear_button"
        private const val EXTRA_SELECTED_IS_FROM_TEMPLATE = "extra_selected_is_from_template"
        private const val EXTRA_SELECTED_POSITION_ITEM = "extra_selected_position_item"

    }

}
