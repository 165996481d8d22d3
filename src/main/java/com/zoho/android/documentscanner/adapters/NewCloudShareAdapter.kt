/*
 * Lays out share targets as fixed-width tiles, showing each entry's application label and
 * drawable. Each tile forwards a tap to the listener with its ListItems entry.
 */
package com.zoho.android.documentscanner.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.databinding.ItemCloudShareBinding
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.utils.DisplayUtils

class NewCloudShareAdapter(
    private val cloudShareList: List<ListItems>,
    private val cloudShareClickListener: CloudShareClickListener
) : RecyclerView.Adapter<NewCloudShareAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return cloudShareList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = cloudShareList[position]
        val context = holder.itemView.context
        // Uses the system-wide display metrics rather than the context's, so the width is based on
        // the whole screen.
        val dm = Resources.getSystem().displayMetrics
        val screenWidth = dm.widthPixels
        // Splits the screen width, less a 65 dp margin, into four tiles; if the screen is 1080 px
        // and dpToPx returns 195, each tile is (1080 - 195) / 4 = 221 px after integer division.
        val itemWidth = (screenWidth - DisplayUtils.dpToPx(context, 65)) / 4
        // Mutates the existing layout params in place; this relies on the inflated item already
        // having params.
        holder.item.layoutParams.width = (itemWidth)
        holder.itemName.text = item.application
        holder.itemImage.setImageDrawable(item.drawable)
        holder.itemView.setOnClickListener {
            cloudShareClickListener.onCloudShareClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCloudShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemCloudShareBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val item = binding.item
        val itemImage = binding.itemImage
        val itemName = binding.itemName
    }

}
