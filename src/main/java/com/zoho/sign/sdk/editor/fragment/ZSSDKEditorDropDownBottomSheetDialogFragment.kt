/*
 * Shows a titled list of strings in a bottom sheet and marks the entry equal to a default value.
 * The caller creates it, calls setListener and stores arguments under DROP_DOWN_LIST, TITLE and
 * DEFAULT_VALUE. onViewCreated then builds the adapter with this fragment, hands it the listener,
 * reads those arguments and submits the list.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkEditorDropdownLayoutBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorDropDownSpinnerAdapter
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment

class ZSSDKEditorDropDownBottomSheetDialogFragment :
    ZSSDKBaseBottomSheetDialogFragment(){

    /**
     * Must be set through setListener before the view is created, because onViewCreated passes it
     * to the adapter and an unset lateinit would throw there.
     */
    private lateinit var listener: ZSSDKDropDownSpinnerClickListener

    private lateinit var binding: BottomSheetSignSdkEditorDropdownLayoutBinding

    private lateinit var adapter : ZSSDKEditorDropDownSpinnerAdapter

    /**
     * Replaced in onViewCreated by the stored argument list, which is null when nothing was stored
     * under DROP_DOWN_LIST; in that case no list is submitted.
     */
    private var dropDownList : List<String>? = ArrayList()

    private var title = ""

    private var defaultValue = ""

    companion object {

        const val TAG = "dropDownSheet"

        const val DEFAULT_VALUE = "defaultValue"

        const val DROP_DOWN_LIST = "list"

        const val TITLE = "title"

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_sign_sdk_editor_dropdown_layout,container,false)
        binding = BottomSheetSignSdkEditorDropdownLayoutBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ZSSDKEditorDropDownSpinnerAdapter(requireContext(),this)
        binding.signSdkEditorDropDownRecyclerView.adapter = adapter
        adapter.setListener(listener)

        // requireArguments throws if the sheet was shown without an arguments bundle.
        dropDownList = requireArguments().getStringArrayList(DROP_DOWN_LIST)

        title = requireArguments().getString(TITLE).getStringOrDefault("")
        defaultValue = requireArguments().getString(DEFAULT_VALUE).getStringOrDefault("")

        binding.signSdkEditorDropDownTitle.text = title

        binding.signSdkEditorDropDownRecyclerView.adapter = adapter
        // indexOf gives -1 when the default is absent (list [A, B] with default C), and the let
        // block still runs: the selection becomes -1 and the list is submitted. The block is
        // skipped only when the list is null.
        dropDownList?.indexOf(defaultValue)?.let {
            adapter.setSelectedPosition(it)
            dropDownList?.let { adapter.submitList(it) }
        }

    }



    /**
     * Call this before the sheet is shown, since onViewCreated reads the listener.
     */
    fun setListener(listener: ZSSDKDropDownSpinnerClickListener){
        this.listener = listener
    }


}
