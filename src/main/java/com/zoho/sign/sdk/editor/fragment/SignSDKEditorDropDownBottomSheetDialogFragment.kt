/*
 * Shows a bottom sheet listing string options for an editor drop-down, with the current value
 * marked as selected. newInstance packs the title, the option list and the default value into
 * arguments. On view creation, the adapter is built and given the listener first, then the
 * arguments are read, then the title, selection and list are applied. setListener must be called
 * before the view is created, because the adapter is handed the listener during setup.
 */
package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkEditorDropdownLayoutBinding
import com.zoho.sign.sdk.editor.adapter.SignSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.SignSDKEditorDropDownSpinnerAdapter
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import java.util.ArrayList

internal class SignSDKEditorDropDownBottomSheetDialogFragment : SignSDKBaseBottomSheetDialogFragment() {

    companion object {

        /**
         * Each value, including a null list or title, is stored in the arguments bundle and read
         * back in getArgumentsValues.
         */
        fun newInstance(
            title: String?,
            list: ArrayList<String>?,
            defaultValue: String?
        ): SignSDKEditorDropDownBottomSheetDialogFragment {
            val fragment = SignSDKEditorDropDownBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(DROP_DOWN_LIST, list)
            bundle.putString(TITLE, title)
            bundle.putString(DEFAULT_VALUE, defaultValue)
            fragment.arguments = bundle
            return fragment
        }
        const val TAG = "dropDownSheet"
        const val DROP_DOWN_LIST = "list"
        const val TITLE = "title"
        const val DEFAULT_VALUE = "defaultValue"
    }

    /**
     * Replaced by the argument list, which may be null.
     */
    private var dropDownList: List<String>? = ArrayList()
    private var title = ""
    private var defaultValue = ""

    private lateinit var binding: BottomSheetSignSdkEditorDropdownLayoutBinding

    /**
     * lateinit: reading it in setupAdapter before setListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: SignSDKDropDownSpinnerClickListener

    fun setListener(listener: SignSDKDropDownSpinnerClickListener) {
        this.listener = listener
    }

    private lateinit var adapter: SignSDKEditorDropDownSpinnerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            BottomSheetSignSdkEditorDropdownLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()

    }

    private fun init() {

        //init adapter
        setupAdapter()

        //get arguments
        getArgumentsValues()

        //init view
        initView()

    }

    private fun setupAdapter() {

        // The fragment itself is passed to the adapter along with the context.
        adapter =
            SignSDKEditorDropDownSpinnerAdapter(
                requireContext(),
                this
            )

        binding.signSdkEditorDropDownRecyclerView.adapter = adapter

        //set listener
        adapter.setListener(listener)

    }

    private fun getArgumentsValues() {
        // Null when the bundle had no list. Both the selection and the submit step are then
        // skipped.
        dropDownList = requireArguments().getStringArrayList(DROP_DOWN_LIST)
        title = requireArguments().getString(TITLE).getStringValue()
        defaultValue = requireArguments().getString(DEFAULT_VALUE).getStringValue()
    }

    private fun initView() {

        //title
        binding.signSdkEditorDropDownTitle.text = title

        //drop down options list
        binding.signSdkEditorDropDownRecyclerView.adapter = adapter

        // The position is null only when the list is null. A default value missing from the list
        // gives -1, which is still sent to the adapter.
        val position = getSelectedPosition()
        position?.let {
            // The selection is set before the list is submitted, e.g. options [A, B, C] with
            // default B select position 1 and then show all three.
            adapter.setSelectedPosition(it)
            dropDownList?.let { list -> adapter.submitList(list) }
        }

    }

    private fun getSelectedPosition(): Int? {
        // Exact, case-sensitive match that returns the first occurrence, so duplicate options
        // select the earliest.
        return dropDownList?.indexOf(defaultValue)
    }

}
