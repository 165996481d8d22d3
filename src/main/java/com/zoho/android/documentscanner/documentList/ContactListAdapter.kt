/*
 * Shows contacts in a RecyclerView, diffing rows by document id. Each bind fills in the name,
 * company, picture and selection overlay, and wires both clicks to report the item and its current
 * position. updateProfileImage changes one row's picture and sends a payload, so the
 * three-argument onBindViewHolder redraws only the picture.
 */
package com.zoho.android.documentscanner.documentList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ListItemContactBinding
import java.io.File

class ContactListAdapter(
    private val onContactClicked: (ContactListItem, Int) -> Unit,
    val onContactLongClicked: (ContactListItem, Int) -> Unit
) : ListAdapter<ContactListItem, ContactListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Rows match by document _id, and a selection change alone also counts as new content.
     */
    object DiffCallback : DiffUtil.ItemCallback<ContactListItem>() {
        override fun areItemsTheSame(
            oldItem: ContactListItem,
            newItem: ContactListItem
        ): Boolean {
            return oldItem.document._id == newItem.document._id
        }

        override fun areContentsTheSame(
            oldItem: ContactListItem,
            newItem: ContactListItem
        ): Boolean {
            return oldItem == newItem &&
                oldItem.document.isSelected == newItem.document.isSelected
        }
    }

    inner class ViewHolder(private val binding: ListItemContactBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactListItem) {
            // Falls back to the document name when both name parts are blank.
            binding.contactNameTV.text = item.displayName.ifBlank { item.document.documentName }
            binding.contactCompanyNameTV.text = item.companyName
            binding.contactCompanyNameTV.visibility = if (item.companyName.isBlank()) View.GONE else View.VISIBLE
            loadProfileImage(item.profileImagePath)
            binding.contactSelectOverlay.visibility = if (item.document.isSelected) View.VISIBLE else View.GONE
            // The position is read at click time, not at bind time, so moves after binding are
            // reported.
            binding.root.setOnClickListener { onContactClicked(item, absoluteAdapterPosition) }
            binding.root.setOnLongClickListener {
                onContactLongClicked(item, absoluteAdapterPosition)
                // Returning true consumes the long press so the click listener does not also fire.
                true
            }
        }

        fun loadProfileImage(path: String?) {
            // A path to a file that does not exist is treated like no path.
            if (!path.isNullOrBlank() && File(path).exists()) {
                Glide.with(binding.profileImageIV)
                    .load(path)
                    .placeholder(R.drawable.ic_profile_default)
                    .circleCrop()
                    .into(binding.profileImageIV)
            } else {
                // Cancels any Glide load still pending for this recycled view, so an older image
                // cannot replace the default.
                Glide.with(binding.profileImageIV).clear(binding.profileImageIV)
                binding.profileImageIV.setImageResource(R.drawable.ic_profile_default)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The first String payload is used as the path, and with none the item's stored path is
        // used; the rest of the row is left as it is.
        if (payloads.isNotEmpty()) {
            val profilePath = payloads
                .filterIsInstance<String>()
                .firstOrNull()

            holder.loadProfileImage(
                profilePath ?: getItem(position).profileImagePath
            )
            return
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Unknown ids are ignored. An unchanged path only requests a redraw. Otherwise a copy of the
     * list with that one item replaced is submitted, and the redraw is posted in the commit
     * callback, once the new list is in place.
     */
    fun updateProfileImage(documentId: Long, profileImagePath: String?) {
        val index = currentList.indexOfFirst { item ->
            item.document._id == documentId
        }
        if (index < 0) return

        val currentItem = currentList[index]
        if (currentItem.profileImagePath == profileImagePath) {
            // The payload is the path itself, or PAYLOAD_PROFILE_IMAGE when the path is null.
            notifyItemChanged(index, profileImagePath ?: PAYLOAD_PROFILE_IMAGE)
            return
        }
        val updatedItems = currentList.toMutableList()
        updatedItems[index] = currentItem.withProfileImagePath(profileImagePath)
        submitList(updatedItems) {
            notifyItemChanged(index, profileImagePath ?: PAYLOAD_PROFILE_IMAGE)
        }
    }

    companion object {
        private const val PAYLOAD_PROFILE_IMAGE = "profile_image"

        /** Read by unnamed.ClickDispatcher (kind 5), the contact row click. */
        @JvmStatic
        fun getOnContactClicked(adapter: ContactListAdapter) = adapter.onContactClicked
    }
}
