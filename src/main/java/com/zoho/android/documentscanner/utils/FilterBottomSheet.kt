/*
 * Shows every FilterCategories entry as a row in a RecyclerView, ticks the one passed in the
 * fragment arguments, and closes once a row is tapped. onViewCreated reads the preselected filter,
 * then builds a FilterAdapter whose click callback forwards the choice and dismisses the sheet.
 * The adapter never touches fragments itself; it only calls that callback, so all routing of the
 * result stays in this fragment.
 */
package com.zoho.android.documentscanner.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.zoho.android.documentscanner.databinding.LayoutFilterBottomSheetBinding
import com.zoho.android.documentscanner.databinding.LayoutFilterBottomSheetItemBinding
import com.zoho.android.documentscanner.documentList.FilterCategories

/**
 * Lists every FilterCategories entry; the chosen one is reported to the target fragment (the list
 * that showed the sheet), not the host activity.
 */
class FilterBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "FilterBottomSheet"
        /**
         * The value under this key is an enum name, so it is parsed with valueOf, which throws
         * IllegalArgumentException for a string that names no entry.
         */
        private const val ARG_SELECTED_FILTER = "arg_selected_filter"
    }

    private lateinit var binding: LayoutFilterBottomSheetBinding
    /**
     * Stays ALL when no arguments or no value under ARG_SELECTED_FILTER were supplied.
     */
    private var selectedFilter: FilterCategories = FilterCategories.ALL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.main.background = ColorUtils.getThemeBackgroundDrawable(requireContext())
        arguments?.getString(ARG_SELECTED_FILTER)
            ?.let { selectedFilter = FilterCategories.valueOf(it) }
        // If the target fragment doesn't implement the listener, the choice is dropped but the
        // sheet still dismisses.
        val adapter = FilterAdapter(selectedFilter) { filter ->
            (targetFragment as? FilterBottomSheetListener)?.onFilterSelected(filter)
            dismiss()
        }
        binding.filterRV.adapter = adapter

    }

    interface FilterBottomSheetListener {
        fun onFilterSelected(filter: com.zoho.android.documentscanner.documentList.FilterCategories)
    }

    /**
     * Row position equals enum ordinal, because rows follow FilterCategories.entries. The selected
     * filter is fixed when the adapter is built, so the tick does not move on click; the sheet
     * dismisses instead.
     */
    class FilterAdapter(
        private var selectedFilter: FilterCategories,
        private val onFilterSelected: (FilterCategories) -> Unit
    ) : RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: LayoutFilterBottomSheetItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = LayoutFilterBottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val filter = FilterCategories.entries[position]
            // displayNames is indexed by ordinal, so it needs at least one name per
            // FilterCategories entry or binding throws an index error.
            holder.binding.filterNameTV.text = FilterCategories.displayNames[filter.ordinal]
            // INVISIBLE rather than GONE keeps the tick's space, so rows lay out the same whether
            // or not they are selected.
            holder.binding.filterTick.visibility = if (filter == selectedFilter) View.VISIBLE else View.INVISIBLE

            holder.itemView.setOnClickListener {
                onFilterSelected(filter)
            }
        }

        override fun getItemCount(): Int = FilterCategories.entries.size
    }
}
