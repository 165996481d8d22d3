/*
 * Shows a single-choice RecyclerView list of business card languages, marking the chosen row with
 * a tick and reporting new choices through a callback. The selection is one adapter position,
 * seeded from the first item flagged selected. Clicking another row moves it, rebinds only the old
 * and new rows, and then invokes the callback.
 */
package com.zoho.android.documentscanner.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.database.model.BusinessCardLanguage
import com.zoho.android.documentscanner.databinding.ItemBusinessCardLanguageBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class BusinessCardLanguageListAdapter(
    private val languageList: List<BusinessCardLanguage>,
    private val onLanguageClick: (BusinessCardLanguage) -> Unit
) : RecyclerView.Adapter<BusinessCardLanguageListAdapter.ViewHolder>() {
    /**
     * First language whose isSelected is true, or NO_POSITION when none is; for example, flags
     * [false, true, true] give 1. Later choices are tracked only here, and this adapter never
     * updates the items' flags.
     */
    private var selectedPosition = languageList.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
       val binding = ItemBusinessCardLanguageBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val language = languageList[position]
        with(holder) {
            languageName.setText(language.languageName)
            // Both branches set visibility because holders are reused; otherwise a recycled row
            // could keep a stale tick.
            selectedTick.visibility = if(position == selectedPosition) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                onItemSelected(holder)
            }
        }
    }

    fun onItemSelected(holder: ViewHolder) {
        // Reads the holder's position at click time, since the position captured at bind can be
        // stale after list changes; NO_POSITION means it cannot be resolved, and the click is
        // ignored.
        val clickedPosition = holder.bindingAdapterPosition
        // Clicking the row that is already selected does nothing, so the callback fires only on a
        // real change.
        if (clickedPosition != RecyclerView.NO_POSITION && clickedPosition != selectedPosition) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = clickedPosition
            // With no earlier selection there is no old tick to clear.
            if (previousSelectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousSelectedPosition)
            }
            notifyItemChanged(selectedPosition)
            onLanguageClick.invoke(languageList[selectedPosition])
        }
    }
    class ViewHolder(binding: ItemBusinessCardLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val languageName: CustomTextView = binding.languageName
        val selectedTick: ImageView = binding.selectedTick

    }
}
