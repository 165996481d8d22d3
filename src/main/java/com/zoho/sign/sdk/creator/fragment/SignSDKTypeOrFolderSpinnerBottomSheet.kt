/*
 * Shows a bottom sheet listing either request types or request folders, chosen by the
 * SHOW_TYPE_OR_FOLDER argument, and reports the row the user picks. Data comes from a view model
 * scoped to the host activity: cached lists are observed through LiveData while a fetch refreshes
 * them, and network states toggle the loader or hand failures to SignSDKUtil. Names are sorted for
 * display, so a tapped row is matched back to its id by name, stored on the view model, passed to
 * the listener, and the sheet is dismissed. The listener must be set with setListener before any
 * row is tapped.
 */
package com.zoho.sign.sdk.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.creator.viewmodel.SignSDKTypeOrFolderSpinnerViewModel
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkSpinnerBinding
import com.zoho.sign.sdk.editor.adapter.CommonSpinnerAdapterListener
import com.zoho.sign.sdk.editor.adapter.SignSDKCommonSpinnerAdapter
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.SignSDKUtil

class SignSDKTypeOrFolderSpinnerBottomSheet: SignSDKBaseBottomSheetDialogFragment(), CommonSpinnerAdapterListener {

    companion object {
        const val TAG = "typeOrFolderSpinnerTag"
        const val TITLE = "title"
        const val SHOW_TYPE_OR_FOLDER = "showTypeOrFolder"
        const val TYPE = "type"
        const val FOLDER = "folder"
        /**
         * Only TYPE or FOLDER give a list; any other value makes fetchData load nothing.
         */
        fun newInstance(title:String, showTypeOrFolder:String): SignSDKTypeOrFolderSpinnerBottomSheet {
            val fragment = SignSDKTypeOrFolderSpinnerBottomSheet()
            val args = Bundle()
            args.putString(SHOW_TYPE_OR_FOLDER, showTypeOrFolder)
            args.putString(TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: BottomSheetSignSdkSpinnerBinding
    private lateinit var viewModel: SignSDKTypeOrFolderSpinnerViewModel
    private lateinit var adapter: SignSDKCommonSpinnerAdapter
    /**
     * Default that getArgumentValues overwrites from the arguments.
     */
    private var showTypeOrFolder = FOLDER
    private var typeList = listOf<DomainRequestType>()
    private var folderList = listOf<DomainRequestFolder>()
    private lateinit var listener: TypeOrFolderClickListener
    private lateinit var signSDKUtil: SignSDKUtil

    fun setListener(listener: TypeOrFolderClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope keeps cached lists and selected positions and ids alive across separate
        // openings of this sheet.
        viewModel = ViewModelProvider(requireActivity())[SignSDKTypeOrFolderSpinnerViewModel::class.java]
        signSDKUtil = SignSDKUtil.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSignSdkSpinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Arguments are read first so showTypeOrFolder is known, and the adapter must exist before the
     * load observers call submitList.
     */
    private fun init() {
        getArgumentValues()
        setupAdapter()
        subscribeToNetworkState()
        fetchData()
    }

    private fun getArgumentValues() {
        showTypeOrFolder = requireArguments().getString(SHOW_TYPE_OR_FOLDER, FOLDER)
        // The folder-selection title is used only when no title argument was given.
        val title = requireArguments().getString(TITLE, getString(R.string.zsign_sdk_create_activity_select_folder_text))
        binding.signSdkSpinnerTitle.text = title
    }

    private fun setupAdapter() {
        adapter = SignSDKCommonSpinnerAdapter()
        adapter.setListener(this)
        binding.signSdkSpinnerList.adapter = adapter
    }

    private fun subscribeToNetworkState() {
        viewModel.networkState.observe(viewLifecycleOwner) {state ->
            when(state.status) {
                // apiName is the tag that fetchData passes to the view model, so each branch
                // reacts only to its own fetch.
                NetworkStatus.LOADING -> {
                    // Show the loader only while nothing is cached yet
                    if(state.apiName == "fetchFolders"  && viewModel.loadFolders().value.isNullOrEmpty()) {
                        binding.signSdkSpinnerLoader.visibility = View.VISIBLE
                    } else if(state.apiName == "fetchTypes" && viewModel.loadTypes().value.isNullOrEmpty()) {
                        binding.signSdkSpinnerLoader.visibility = View.VISIBLE
                    }
                }
                NetworkStatus.SUCCESS -> {
                    binding.signSdkSpinnerLoader.visibility = View.GONE
                }
                NetworkStatus.FAILED -> {
                    binding.signSdkSpinnerLoader.visibility = View.GONE
                    signSDKUtil.handleFailureResponse(requireContext(), state.signSDKException, fragmentManager = childFragmentManager)
                }
                else -> {}
            }
        }
    }

    private fun fetchData() {
        if(showTypeOrFolder == TYPE) {
            loadRequestTypes()
            // The cached list is observed before the refresh starts, so existing entries show at
            // once and the loader stays hidden.
            viewModel.fetchRequestTypes("fetchTypes")
        } else if (showTypeOrFolder == FOLDER) {
            loadRequestFolders()
            viewModel.fetchRequestFolders("fetchFolders")
        }
    }

    private fun loadRequestTypes() {
        viewModel.loadTypes().observe(viewLifecycleOwner) { types ->
            typeList = types
            val typeName = mutableListOf<String>()
            if(types.isNotEmpty()) {
                types.forEach {
                    typeName.add(it.typeName.getStringValue())
                }
            }
            // Case-insensitive ordering turns ["beta", "Alpha"] into ["Alpha", "beta"], so row
            // positions no longer follow typeList order.
            typeName.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
            // The saved position is set before the new list is submitted so the highlight applies
            // to it.
            adapter.setSelectedPosition(viewModel.selectedTypePosition)
            adapter.submitList(typeName)
        }
    }

    private fun loadRequestFolders() {
        viewModel.loadFolders().observe(viewLifecycleOwner) { folders ->
            folderList = folders
            val folderName = mutableListOf<String>()
            if(folders.isNotEmpty()) {
                folders.forEach {
                    folderName.add(it.folderName.getStringValue())
                }
            }
            folderName.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
            // A "None" row is put at index 0 after sorting, so folder "a" in ["B", "a"] ends up at
            // position 1 of ["None", "a", "B"].
            folderName.add(0, "None")
            adapter.setSelectedPosition(viewModel.selectedFolderPosition)
            adapter.submitList(folderName)
        }
    }

    override fun onItemSelected(position: Int, value: String, dateValue: String?) {
        when (showTypeOrFolder) {
            TYPE -> {
                // Rows are matched by name because sorting broke the index link; with duplicate
                // names the first in typeList order wins, and no match stores a null id.
                val selectedType = typeList.firstOrNull { it.typeName == adapter.currentList[position] }
                viewModel.selectedRequestTypeId = selectedType?.typeId
                // The position given is the sorted row index, not an index into typeList.
                listener.onTypeClicked(position, adapter.currentList[position])
                dismiss()
            }
            FOLDER -> {
                val selectedFolder = folderList.firstOrNull { it.folderName == adapter.currentList[position] }
                // Picking "None" matches no folder unless one carries that exact name, so the
                // stored folder id becomes null.
                viewModel.selectedFolderId = selectedFolder?.folderId
                listener.onFolderClicked(position, adapter.currentList[position])
                dismiss()
            }
        }
    }
}
