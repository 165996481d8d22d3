package com.zoho.sign.sdk.editor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetZsSdkFieldsListBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKFieldsListAdapter
import com.zoho.sign.sdk.editor.util.ZSSDKHeaderItemDecoration
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.network.domainmodel.DomainField

/** Lists the fields placed for the selected recipient, page by page, under sticky page headers. */
class ZSSDKFieldsListBottomSheet : ZSSDKBaseBottomSheetDialogFragment() {

    private var _binding: BottomSheetZsSdkFieldsListBinding? = null
    private val binding get() = _binding!!

    private val editorViewModel by lazy { ViewModelProvider(requireActivity())[ZSSDKEditorViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetZsSdkFieldsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fieldsByPage = editorViewModel.getFieldList().sortedBy { it.pageNumber }.groupBy { it.pageNumber }
        // Each page gets a header row (its first field flagged as header) followed by its fields.
        val rows = ArrayList<Pair<DomainField, Boolean>>()
        val countsByPage = LinkedHashMap<Int, String>()
        fieldsByPage.forEach { (page, fields) ->
            rows.add(fields.first() to true)
            fields.forEach { rows.add(it to false) }
            countsByPage[page] = getString(R.string.zsign_sdk_document_editor_activity_edit_fields_list_header_fields_count, fields.size)
        }
        val adapter = ZSSDKFieldsListAdapter()
        adapter.setHeaderFieldsCountList(countsByPage)
        binding.fieldsListRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.fieldsListRecyclerview.adapter = adapter
        binding.fieldsListRecyclerview.addItemDecoration(ZSSDKHeaderItemDecoration(adapter))
        adapter.submitList(rows)
    }
}
