/*
 * Shows diffed attachment items and, when uploads are on and the list is non-empty, a trailing add
 * row. DiffUtil matches items by attachmentId and compares every listed field for content. When
 * progress or status changes, it passes the new item as a payload, so the partial bind redraws
 * only the attachment. configure and setHasUpload store state that is read at bind and count time.
 * Neither one notifies the adapter, so call them before submitting a list.
 */
package com.zoho.sign.sdk.attachment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.attachment.viewholder.ZSSDKAddAttachmentViewHolder
import com.zoho.sign.sdk.attachment.viewholder.ZSSDKAttachmentViewHolder
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel

class ZSSDKAttachmentListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private const val VIEW_ITEM = 0
        private const val VIEW_ADD = 1

        /**
         * Every callback casts both items to DomainAttachmentModel, so submitted lists must hold
         * only that type.
         */
        private val DIFF_UTIL: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                val old = oldItem as DomainAttachmentModel
                val new = newItem as DomainAttachmentModel
                return old.attachmentId == new.attachmentId
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                val old = oldItem as DomainAttachmentModel
                val new = newItem as DomainAttachmentModel
                return old.localId == new.localId &&
                        old.attachmentId == new.attachmentId &&
                        old.attachmentName == new.attachmentName &&
                        old.attachmentSize == new.attachmentSize &&
                        old.progress == new.progress &&
                        old.status == new.status &&
                        old.uriString == new.uriString &&
                        old.fieldId == new.fieldId &&
                        old.totalPages == new.totalPages
            }

            // A null payload leads to a full rebind for other content changes. When progress or
            // status differs, the new item itself is the payload.
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                val old = oldItem as DomainAttachmentModel
                val new = newItem as DomainAttachmentModel
                return if (old.progress == new.progress && old.status == new.status) {
                    null
                } else {
                    newItem
                }
            }
        }
    }

    private var listener: ZSSDKAttachmentClickListener? = null
    private var isSigned = false
    private var hasUpload = false

    /**
     * Takes the activity but stores it only as the click listener interface.
     */
    fun configure(listener: ZSSDKAttachmentActivity, isSigned: Boolean) {
        this.listener = listener
        this.isSigned = isSigned
    }

    fun setHasUpload(hasUpload: Boolean) {
        this.hasUpload = hasUpload
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == VIEW_ITEM) {
            return ZSSDKAttachmentViewHolder(parent)
        }
        return ZSSDKAddAttachmentViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ZSSDKAddAttachmentViewHolder) {
            holder.bindAddClickListener(listener)
        } else if(holder is ZSSDKAttachmentViewHolder) {
            // Item rows always sit at positions below currentList.size, so getItem never sees the
            // add row's position.
            holder.bind(isSigned, getItem(position) as DomainAttachmentModel, listener)
        }
    }

    /**
     * With a payload, only the latest one is used, and the attachment is rebound without the signed
     * flag. No payload falls back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty()) {
            // The base implementation forwards to the two-argument bind, which does the full bind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if(holder is ZSSDKAttachmentViewHolder) {
            // When several changes are merged before a bind, the last payload holds the newest
            // state.
            val item = payloads.lastOrNull() as DomainAttachmentModel
            holder.bindAttachment(item, listener)
        }
    }

    override fun getItemCount(): Int {
        // Three items with uploads on give 4 rows, with the add row at position 3. An empty list
        // gives 0 rows, so no add row appears.
        if (hasUpload && currentList.size > 0)
            return currentList.size + 1
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position becomes the add row, and only while hasUpload is true.
        if(position+1 == itemCount && hasUpload) {
            return VIEW_ADD
        }
        return VIEW_ITEM
    }
}
