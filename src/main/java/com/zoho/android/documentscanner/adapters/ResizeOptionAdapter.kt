package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ItemResizeOptionBinding

/**
 * In ResizeOptionAdapter, we manage the list of available [ResizeOption]s,
 * highlight the currently selected one, and notify the external listener via
 * [onOptionClick] when the user taps an option.
 *
 * We also internally maintain a [selectedOptionId] to decide which item is shown
 * as "selected" in the UI.
 *
 * @param resizeOptions The list of resize options to show in the RecyclerView.
 * @param onOptionClick A callback triggered when the user taps a resize option.
 */
class ResizeOptionAdapter(
    private var resizeOptions: List<ResizeOption>,
    private val onOptionClick: (ResizeOption) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * null means nothing is highlighted. ResizeOption.isSelected is never read, so the first bind
     * highlights nothing.
     */
    private var selectedOptionId: String? = null

    /**
     * onCreateViewHolder(...) inflates the [ItemResizeOptionBinding]
     * and wraps it in a [ResizeOptionViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemResizeOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ResizeOptionViewHolder(binding)
    }

    /**
     * Binds the data ([ResizeOption]) to the ViewHolder,
     * and handles item recognition as "selected" or "not selected."
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // All holders come from onCreateViewHolder, so this cast holds.
        val vh = holder as ResizeOptionViewHolder
        val option = resizeOptions[position]
        // Pass along whether this item is currently selected
        vh.bind(option, isSelected = option.id == selectedOptionId)
        // Set up the item's click
        vh.itemView.setOnClickListener {
            // Mark this item as the new selected
            val previouslySelectedId = selectedOptionId
            // The listener is replaced on every bind, so it always captures the option now bound
            // to this row.
            selectedOptionId = option.id
            // Update the UI for the previously selected item
            previouslySelectedId
                ?.let { oldId ->
                    val oldIndex = resizeOptions.indexOfFirst { it.id == oldId }
                    // indexOfFirst returns -1 when the old id is gone, and that refresh is
                    // skipped. Tapping the selected row refreshes that row and still calls
                    // onOptionClick.
                    if (oldIndex >= 0) notifyItemChanged(oldIndex)
                }
            // Update the UI for the newly tapped item
            notifyItemChanged(position)
            // Invoke external listener
            onOptionClick(option)
        }
    }

    /**
     * Provides the total number of items in [resizeOptions].
     */
    override fun getItemCount(): Int = resizeOptions.size

    /**
     * ViewHolder that knows how to bind each [ResizeOption]
     * and display whether it's selected or not.
     */
    inner class ResizeOptionViewHolder(
        private val binding: ItemResizeOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached once, since the holder's root view never changes.
         */
        private val context: Context = binding.root.context

        /**
         * bind(...) populates the TextView with the [ResizeOption.title],
         * and sets the appropriate background based on [isSelected].
         */
        fun bind(option: ResizeOption, isSelected: Boolean) {
            binding.optionTitle.text = option.title

            // Text colour is the same in both states; only the background shows the selection.
            val selectedTextColor = context.getColor(R.color.costom_black_v10)
            binding.optionTitle.setTextColor(selectedTextColor)


            // Set item background based on selection
            if (isSelected) {
                // Both branches set a background, so a recycled row never keeps the highlight of
                // an earlier option.
                binding.root.setBackgroundResource(R.drawable.popular_item_background_selected)
            } else {
                binding.root.setBackgroundResource(R.drawable.popular_item_background)
            }
        }
    }
}
