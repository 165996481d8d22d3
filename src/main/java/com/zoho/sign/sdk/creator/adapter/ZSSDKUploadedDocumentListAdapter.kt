/*
 * Lists uploaded documents, with an optional trailing add-document slot, and supports drag
 * reordering through the item touch helper contract. Rows are matched by localId plus documentId.
 * When only progress or status changed, the new model travels as a payload and the row is rebound
 * in place. Editability, request status and both listeners are mutable state read on each bind, so
 * setters take effect only on later binds.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.interfaces.ZSSDKItemTouchHelperAdapter
import com.zoho.sign.sdk.creator.interfaces.ZSSDKRecyclerViewItemDragListener
import com.zoho.sign.sdk.creator.viewholder.ZSSDKAddDocumentViewHolder
import com.zoho.sign.sdk.creator.viewholder.ZSSDKUploadedDocumentViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import java.util.Collections

internal class ZSSDKUploadedDocumentListAdapter :
    ListAdapter<DomainUploadDocumentModel, RecyclerView.ViewHolder>(DIFF_UTIL),
    ZSSDKItemTouchHelperAdapter {

    companion object {
        private const val VIEW_ITEM = 0
        private const val VIEW_ADD = 1
        /**
         * Any difference in the listed fields counts as a change, and getChangePayload then picks
         * a partial or a full rebind.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainUploadDocumentModel>() {

            override fun areItemsTheSame(
                oldItem: DomainUploadDocumentModel,
                newItem: DomainUploadDocumentModel
            ): Boolean =
                oldItem.localId == newItem.localId && oldItem.documentId == newItem.documentId

            override fun areContentsTheSame(
                oldItem: DomainUploadDocumentModel,
                newItem: DomainUploadDocumentModel
            ): Boolean =
                oldItem.localId == newItem.localId && oldItem.documentId == newItem.documentId &&
                        oldItem.documentName == newItem.documentName &&
                        oldItem.documentSize == newItem.documentSize &&
                        oldItem.progress == newItem.progress && oldItem.status == newItem.status &&
                        oldItem.thumbnail == newItem.thumbnail &&
                        oldItem.documentOrder == newItem.documentOrder &&
                        oldItem.uriString == newItem.uriString &&
                        oldItem.totalPages == newItem.totalPages

            override fun getChangePayload(
                oldItem: DomainUploadDocumentModel,
                newItem: DomainUploadDocumentModel
            ): Any? {
                // Returning null delivers the change without a payload, so the row takes the full
                // bind. A rename alone takes that path, while progress going from 40 to 60 hands
                // newItem to rebind.
                if (oldItem.progress != newItem.progress ||
                    oldItem.status != newItem.status
                )
                    return newItem

                return null
            }
        }
    }

    private var isDocumentReplaceEnabled: Boolean = false

    /**
     * Decides whether the add-document slot is appended; getItemCount and getItemViewType both
     * read it.
     */
    private var hasUpload: Boolean = false
    private var dragListener: ZSSDKRecyclerViewItemDragListener? = null
    private var uploadDocClickListener: ZSSDKUploadDocClickListener? = null
    private var requestStatus: String = ""

    // Once uploads exist, one extra trailing slot holds the add-document item.
    override fun getItemCount(): Int {
        // With three documents and hasUpload true the count is 4. With no documents it stays 0, so
        // an empty list shows no add slot.
        if (hasUpload && currentList.size > 0)
            return currentList.size + 1
        else
            return currentList.size
    }

    /**
     * With four slots, position 3 gets VIEW_ADD and positions 0 to 2 get VIEW_ITEM.
     */
    override fun getItemViewType(position: Int): Int =
        if ((position + 1) == itemCount && hasUpload) VIEW_ADD
        else VIEW_ITEM

    fun setDragListener(dragListener: ZSSDKCreatorActivity) {
        this.dragListener = dragListener
    }

    fun setHasUpload(hasUpload: Boolean) {
        this.hasUpload = hasUpload
    }

    /** Whether each document's actions (replace, remove) are enabled on the next bind. */
    fun setRequestEditable(isEditable: Boolean) {
        // Shares its field with setDocumentReplaceEnabled, so whichever setter runs last wins.
        isDocumentReplaceEnabled = isEditable
    }

    fun setUploadDocClickListener(uploadDocClickListener: ZSSDKCreatorActivity) {
        this.uploadDocClickListener = uploadDocClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_ITEM -> ZSSDKUploadedDocumentViewHolder(parent)
            else -> ZSSDKAddDocumentViewHolder(parent)
        }
    }

    fun setRequestStatus(requestStatus: String) {
        this.requestStatus = requestStatus
    }

    /**
     * Dispatch is by holder type, so the add slot, whose position lies past the end of
     * currentList, never reaches getItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ZSSDKUploadedDocumentViewHolder -> {
                // The lambda captures this holder so the row can start a drag; nothing happens if
                // no drag listener was set.
                holder.bind(getItem(position), isDocumentReplaceEnabled, uploadDocClickListener, requestStatus,
                    { this.startItemDrag(holder) })
            }

            is ZSSDKAddDocumentViewHolder ->
                uploadDocClickListener?.let { holder.bindListener(it) }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; super routes it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // A payload bind leaves an add-document holder untouched.
        when (holder) {
            is ZSSDKUploadedDocumentViewHolder -> {
                // The last payload is the newest DomainUploadDocumentModel returned by getChangePayload.
                holder.rebind(
                    payloads.last() as DomainUploadDocumentModel,
                    isDocumentReplaceEnabled, uploadDocClickListener, requestStatus,
                    { this.startItemDragFromPayload(holder) }
                )
            }
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Swaps entries in a copy of currentList, animates the move, and hands the copy to the
        // listener; currentList itself stays as submitted. Moving 0 to 1 in [A, B, C] sends [B, A,
        // C].
        val list = ArrayList(currentList)
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        uploadDocClickListener?.onDocumentsReordered(list)
    }

    override fun onItemDismiss(position: Int) {
    }

    fun setDocumentReplaceEnabled(isDocumentReplaceEnabled: Boolean) {
        this.isDocumentReplaceEnabled = isDocumentReplaceEnabled
    }

    private fun startItemDrag(viewHolder: ZSSDKUploadedDocumentViewHolder) {
        dragListener?.onStartDrag(viewHolder)
    }
    private fun startItemDragFromPayload(viewHolder: ZSSDKUploadedDocumentViewHolder)
    {
        dragListener?.onStartDrag(viewHolder)
    }
}
