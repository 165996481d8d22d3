/*
 * Fills a RecyclerView with share-target rows, each showing an app name and drawable taken from a
 * list of ShareAppItem. onCreateViewHolder inflates the share_items layout and binds its icon and
 * name views by hand, throwing if either is absent. onBindViewHolder copies one item into the
 * holder and sets a click handler on the row. A click goes through handleItemClick, which gives
 * the listener from the constructor the holder's current adapter position, not the item itself.
 */
package com.zoho.android.documentscanner.services.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ShareItemsBinding
import com.zoho.android.documentscanner.widgets.CustomTextView
import androidx.viewbinding.ViewBindings

/**
 * Adapter creates & manages view items to share apps list
 */
class ShareItemAdapter(
    private var items: ArrayList<ShareAppItem>,
    listener: ShareItemClickListener<Any>
) :
    RecyclerView.Adapter<ShareItemViewHolder>() {

    /**
     * Set from the parent in each onCreateViewHolder call, so reading it before the first holder
     * is created throws.
     */
    private lateinit var context: Context
    private var shareItemClickListener: ShareItemClickListener<Any>? = listener

    /**
     * The position is read at click time, so the listener receives an Int index into items rather
     * than the ShareAppItem.
     */
    fun handleItemClick(holder: ShareItemViewHolder) {
        shareItemClickListener?.onItemClick(holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderShareItem: ShareItemViewHolder, position: Int) {
        holderShareItem.appName.text = items[position].appName
        holderShareItem.appIcon.setImageDrawable(items[position].drawable)

        // Clicks do not read this field; handleItemClick asks the holder for its adapter position
        // instead.
        holderShareItem.position = position

        holderShareItem.itemView.setOnClickListener {
            handleItemClick(holderShareItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.share_items, parent, false)
        // Binds the row's child views, reporting the first one that is missing
        var missingId = R.id.share_icon
        val shareIcon = ViewBindings.findChildViewById(view, R.id.share_icon) as AppCompatImageView?
        if (shareIcon != null) {
            missingId = R.id.share_name
            val shareName = ViewBindings.findChildViewById(view, R.id.share_name) as CustomTextView?
            if (shareName != null) {
                val binding = ShareItemsBinding(view as LinearLayout, shareIcon, shareName)
                return ShareItemViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
