/*
 * Lists six fixed paper sizes as rows and draws the selected one on a dark rounded background. The
 * initial selection is the index of selectedSize, and a name not in the list falls back to index
 * 0, "Autofit". A tap moves the selection, redraws only the old and new rows, then passes the size
 * name to onDocumentSizeClicked.
 */
package com.zoho.android.documentscanner.edit.resize.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ItemDocumentSizeBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class DocumentSizeAdapter(
    selectedSize : String,
    private val onDocumentSizeClicked: (String) -> Unit
): RecyclerView.Adapter<DocumentSizeAdapter.ViewHolder>() {
    private val documentSizeList = listOf("Autofit", "A4", "A3", "A5", "US Letter", "US Legal")
    /**
     * indexOf gives -1 for an unknown name, which is mapped to 0. For example, "A5" selects 3.
     */
    private var selectedPosition = documentSizeList.indexOf(selectedSize).takeIf { it != -1 } ?: 0

    override fun getItemCount(): Int {
        return documentSizeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.documentSize.text = documentSizeList[position]
        if(position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.zds_rounded_rectangle_with_dark_background)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.zds_rounded_rectangle_background)
        }
        holder.itemView.setOnClickListener {
            // The old index is saved before being overwritten so both the old and new rows get
            // redrawn. Tapping the already selected row notifies that row twice.
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
            // The callback runs after the selection has moved, and it receives the size name, not
            // its index.
            onDocumentSizeClicked(documentSizeList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding = ItemDocumentSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemDocumentSizeBinding) : RecyclerView.ViewHolder(binding.root) {
        val documentSize: CustomTextView = binding.documentSize
    }
}
