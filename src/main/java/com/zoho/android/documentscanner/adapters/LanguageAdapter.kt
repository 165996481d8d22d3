/*
 * Shows a searchable list of OCR languages in which at most one row is marked as selected, and
 * reports taps to the caller. The list passed in is never changed. filterLanguages rebuilds a
 * working copy, and getItemCount and onBindViewHolder read only that copy. selectedPosition
 * indexes into the copy, so it is looked up again after each filter.
 */
package com.zoho.android.documentscanner.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.OcrLanguage

class LanguageAdapter(
    private val languages: List<OcrLanguage>,
    private val onLanguageClick: (OcrLanguage) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Index into filteredLanguages, not languages; -1 means no row shows the selected icon.
     */
    private var selectedPosition = -1
    private var filteredLanguages = languages.toMutableList()

    override fun getItemCount(): Int = filteredLanguages.size

    fun filterLanguages(query: String) {
        // Read before the list is cleared so the same object can be found again in the new list.
        val selectedLanguage = filteredLanguages.getOrNull(selectedPosition)
        filteredLanguages.clear()
        if (query.isEmpty()) {
            filteredLanguages.addAll(languages)
        } else {
            // Case-insensitive substring match, so "eng" keeps "English"; a language whose name is
            // null never matches.
            val filteredList = languages.filter { it.languageName?.contains(query, ignoreCase = true) == true }
            filteredLanguages.addAll(filteredList)
        }
        // Matches by identity, so if the selected language was filtered out, or nothing was
        // selected, this gives -1 and no row is marked.
        selectedPosition = filteredLanguages.indexOfFirst { it === selectedLanguage }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = filteredLanguages[position]
        holder.languageName.text = language.languageName
        holder.selectedIcon.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            selectedPosition = position
            // Redraws every row so the previously selected row hides its icon before the callback
            // runs.
            notifyDataSetChanged()
            onLanguageClick(language)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_language, parent, false)
        return LanguageViewHolder(view)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageName: TextView = itemView.findViewById(R.id.language_name)
        val selectedIcon: ImageView = itemView.findViewById(R.id.icon_selected)
    }
}
