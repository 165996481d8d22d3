/*
 * Shows a strip of page thumbnails, numbered from one, and draws a highlight behind the row at
 * selectedPosition. Tapping a row first passes its zero-based position to the callback and then
 * moves the highlight there. The owner can also move the highlight with setSelectedPosition. Every
 * move rebinds the whole list, which clears the old highlight and draws the new one.
 */
package com.zoho.android.documentscanner.edit.editFromCamera.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.databinding.GotoPageItemBinding
import com.zoho.android.documentscanner.edit.editFromCamera.EditFromCameraCallback
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.widgets.CustomTextView

class CameraGotoPagesAdapter(
    private val pagesList: List<TempPage>,
    private var selectedPosition: Int,
    private val onItemClicked: EditFromCameraCallback
) : RecyclerView.Adapter<CameraGotoPagesAdapter.PageViewHolder>() {

    class PageViewHolder(private val binding: GotoPageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val pageImage: ImageView = binding.pageImage
        val pageNo: CustomTextView = binding.pageNo
        val pageLayout: RelativeLayout = binding.pageLayout
    }

    override fun getItemCount(): Int {
        return pagesList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Refreshes everything because at least two rows change: the one losing the highlight and
        // the one gaining it.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val pageDetails = pagesList[position]
        holder.pageNo.text = (position + 1).toString()
        ImageCacheUtils.loadImage(
                imagePath = pageDetails.previewPath,
                imgView = holder.pageImage,
                roundedCorners = 32,
                context = holder.itemView.context,
                scaleType = ImageView.ScaleType.FIT_CENTER
            )

        // Highlight the selected page
        if (position == selectedPosition) {
            holder.pageLayout.setBackgroundResource(R.drawable.goto_pages_highlight)
        } else {
            // Clearing the background matters because holders are recycled and may still show the
            // highlight from the row they last bound.
            holder.pageLayout.setBackgroundResource(0)
        }
        holder.itemView.setOnClickListener {
            // The position captured here stays valid because the list never changes and every
            // selection change rebinds all rows.
            handleItemClick(position)
        }
    }

    private fun handleItemClick(position: Int) {
        // The callback runs before the highlight moves, so while it runs this adapter still
        // highlights the previous page.
        onItemClicked(position)
        setSelectedPosition(position)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): PageViewHolder {
        val binding = GotoPageItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }
}
