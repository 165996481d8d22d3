/*
 * Shows a row of page thumbnails, each labelled with its page number, and draws a border around
 * the one at selectedPosition. Tapping a thumbnail first passes its position to onItemClicked,
 * then moves the border there by calling setSelectedPosition, which rebinds every row. The caller
 * can also move the border with setSelectedPosition.
 */
package com.zoho.android.documentscanner.edit.editFromPreview.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.GotoPageItemBinding
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.widgets.CustomTextView

class PreviewGotoPagesAdapter(
    private val pagesList: List<Page>,
    private var selectedPosition : Int,
    private val onItemClicked: (Int) -> Unit
): RecyclerView.Adapter<PreviewGotoPagesAdapter.PageViewHolder>() {
    override fun getItemCount(): Int {
        return pagesList.size
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // Rebinding every row redraws both the row losing the border and the row gaining it, since
        // the old index is not kept.
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pagesList[position]
        holder.apply {
            // Labels are one-based, so position 0 shows "1".
            pageNo.text = (position + 1).toString()
            ImageCacheUtils.loadImage(
                page.previewPath,
                pageImage, ImageView.ScaleType.FIT_CENTER, holder.itemView.context,4
            )

            if(position == selectedPosition) {
                pageLayout.setBackgroundResource(R.drawable.zds_border)
            } else {
                // Color.TRANSPARENT is 0, and a resource id of 0 removes the background. This
                // clears a border left on a recycled holder that last showed the selected page.
                pageLayout.setBackgroundResource(Color.TRANSPARENT)
            }
            itemView.setOnClickListener {
                // The callback runs while the old selection still holds, and the position it gets
                // is the one captured when this row was bound.
                onItemClicked(position)
                setSelectedPosition(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PageViewHolder {
        // Inflate the layout for each item in the RecyclerView
        val binding = GotoPageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    class PageViewHolder(private val binding: GotoPageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val pageImage: ImageView = binding.pageImage
        val pageNo: CustomTextView = binding.pageNo
        val pageLayout: RelativeLayout = binding.pageLayout
    }
}
