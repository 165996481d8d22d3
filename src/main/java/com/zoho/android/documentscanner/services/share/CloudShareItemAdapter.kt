/*
 * Shows a list of ListItems as clickable rows, each with its application text and drawable, and
 * reports the tapped item to an AdapterListener. onCreateViewHolder inflates the row layout and
 * binds it into a ViewHolder, and onBindViewHolder fills the row and attaches a click handler.
 * handleItemClick forwards the item only when InternetStateReceiver reports a connection;
 * otherwise it shows a short no-connection toast.
 */
package com.zoho.android.documentscanner.services.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudShareItemsBinding
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver

/**
 * The list is typed MutableList<*>, but every element must be a ListItems, because binding casts
 * each one and throws ClassCastException otherwise.
 */
class CloudShareItemAdapter(
    private val context: Context,
    private var list: MutableList<*>,
    private val selectListener: AdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        val currentCloudItem = list[position] as ListItems
        itemHolder.textView.text = currentCloudItem.application
        itemHolder.imageView.setImageDrawable(currentCloudItem.drawable)
        // The click lambda captures the position from this bind, so the row reports whatever item
        // was at that index when it was last bound.
        itemHolder.itemView.setOnClickListener {handleItemClick(this, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cloud_share_items, parent, false)
        val binding = CloudShareItemsBinding.bind(itemView)
        return ViewHolder(binding, context)
    }

    interface AdapterListener {

        fun onServiceSelected(selectedService: Any)
    }

    companion object
    {
        private fun handleItemClick(adapter: CloudShareItemAdapter, position: Int) {
            val context = adapter.context
            if (InternetStateReceiver.isInternetAvailable(context)) {
                adapter.selectListener.onServiceSelected(adapter.list[position] as Any)
            } else {
                val context = adapter.context
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    class ViewHolder(binding: CloudShareItemsBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        val textView = binding.shareName
        val imageView = binding.shareIcon
    }
}
