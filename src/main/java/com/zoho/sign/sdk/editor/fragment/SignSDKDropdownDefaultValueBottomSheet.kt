/*
 * Shows the dropdown values held in the activity-scoped SignSDKDropdownSpinnerViewModel as a
 * selectable list in a bottom sheet, and writes the user's pick back into that view model. Setup
 * runs once the view exists. The view model is fetched first because the adapter needs its saved
 * selected position and its value list. When a row is tapped, the adapter calls back into this
 * sheet, which stores the value, the spinner text and the position, then dismisses itself.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkDropDownDefaultValueBinding
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.viewmodel.SignSDKDropdownSpinnerViewModel

class SignSDKDropdownDefaultValueBottomSheet : SignSDKBaseBottomSheetDialogFragment(),
    DropDownDefaultValueListener{

    private lateinit var binding: BottomSheetSignSdkDropDownDefaultValueBinding
    private lateinit var adapter: DropdownDefaultValueListAdapter
    private lateinit var viewModel: SignSDKDropdownSpinnerViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = BottomSheetSignSdkDropDownDefaultValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * method to initialize the resources
     */
    private fun init(){
        setupViewModel()
        setupAdapter()
    }

    /**
     * method to setup the viewmodel object
     */
    private fun setupViewModel(){
        // Scoped to the activity, so the values and the selection are shared with the screen that
        // opened this sheet and outlive the sheet's dismissal.
        viewModel = ViewModelProvider(requireActivity())[SignSDKDropdownSpinnerViewModel::class.java]
    }

    /**
     * method to setup the spinner item adapter
     */
    private fun setupAdapter(){
        adapter =  DropdownDefaultValueListAdapter(requireContext()).apply{
            setListener(this@SignSDKDropdownDefaultValueBottomSheet)
        }
        adapter.setSelectedPosition(viewModel.selectedDefaultValuePosition)

        binding.signSdkDropDownDefaultValueRecyclerView.adapter = adapter

        // A null or empty list shows the empty view instead of the list, and nothing is submitted
        // to the adapter.
        if(viewModel.dropdownValueList.isNullOrEmpty()){
            binding.signSdkDropDownDefaultValueRecyclerView.visibility = View.GONE
            binding.signSdkDropDownEmptyView.visibility = View.VISIBLE
        } else{
            binding.signSdkDropDownDefaultValueRecyclerView.visibility = View.VISIBLE
            binding.signSdkDropDownEmptyView.visibility = View.GONE
            adapter.submitList(viewModel.dropdownValueList)
        }

    }

    companion object{
        const val TAG = "dropdownDefaultValueSheet"
        fun newInstance(): SignSDKDropdownDefaultValueBottomSheet{
            return SignSDKDropdownDefaultValueBottomSheet()
        }
    }

    override fun updateDropDownValue(dropdownValue: String, position: Int) {
        viewModel.dropdownDefaultValue = dropdownValue
        viewModel.defaultValueSpinnerText.value = dropdownValue
        // The saved position is what setupAdapter highlights the next time the sheet opens.
        viewModel.selectedDefaultValuePosition = position
        dismiss()
    }
}
