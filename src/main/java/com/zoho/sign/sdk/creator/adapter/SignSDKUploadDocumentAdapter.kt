/*
 * Lists uploaded documents as thumbnail rows and, when uploading is on, adds a trailing "add
 * document" tile. Rows come from ListAdapter's currentList, which is diffed by document id, and
 * getItemCount and getItemViewType place the extra tile after it. Taps on a row's icon or on the
 * tile, drag starts and reorder events are all passed to the two listeners rather than handled
 * here. The two flags are plain fields that trigger no notify, so callers need to refresh the rows
 * after changing them.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.listener.DocumentUploaderListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKOnStartDragListener
import com.zoho.sign.sdk.creator.adapter.viewholder.SignSDKAddDocumentViewHolder
import com.zoho.sign.sdk.creator.adapter.viewholder.SignSDKUploadedDocumentViewHolder
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.util.SignSDKUtil

class SignSDKUploadDocumentAdapter(
    private val listener: DocumentUploaderListener,
    private val dragListener: SignSDKOnStartDragListener
) : ListAdapter<DomainUploadedDocument, RecyclerView.ViewHolder>(
    DIFF_UTIL
),
    SignSDKItemTouchHelperAdapter {

    private val signSDKUtil: SignSDKUtil = SignSDKUtil.getInstance()
    /**
     * Controls the trailing tile, whether each row's icon is shown and whether touching a
     * thumbnail starts a drag.
     */
    private var hasUpload: Boolean = false
    /**
     * Picks the icon artwork, and decides whether a tap opens the options sheet or removes the
     * document.
     */
    private var isDocumentReplaceEnabled: Boolean = false

    fun setHasUpload(hasUpload: Boolean) {
        this.hasUpload = hasUpload
    }

    fun setShowDocumentReplace(isDocumentReplaceEnabled: Boolean) {
        this.isDocumentReplaceEnabled = isDocumentReplaceEnabled
    }

    // The last position is the "add document" item when uploading is allowed
    override fun getItemViewType(position: Int): Int {
        // Example: three documents with uploading on give a count of 4, so position 3 is the tile.
        return if ((position + 1) == itemCount && hasUpload) VIEW_ADD else VIEW_ITEM
    }

    override fun getItemCount(): Int {
        // With an empty list no tile is added even when uploading is on, so nothing is shown.
        return if (hasUpload && currentList.size > 0) {
            currentList.size + 1
        } else {
            currentList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ITEM) {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_sign_sdk_uploaded_document, parent, false)
            SignSDKUploadedDocumentViewHolder(itemView)
        } else {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_sign_sdk_add_document, parent, false)
            SignSDKAddDocumentViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SignSDKUploadedDocumentViewHolder) {
            // Only positions below currentList.size reach this branch, because the tile is the
            // only other view type.
            val document = getItem(position)
            holder.documentImage.setImageBitmap(signSDKUtil.base64ToBitmap(document.thumbnail))
            holder.documentName.text = document.documentName
            // Set again on every bind so that a recycled holder acts on the document it now shows.
            holder.closeIcon.setOnClickListener { view ->
                if (isDocumentReplaceEnabled) {
                    listener.showMoreOptionSheet(document.documentId, document.isNewlyAdded, view)
                } else {
                    listener.onRemoveDocumentClicked(document.documentId)
                }
            }
            if (hasUpload) {
                holder.closeIcon.visibility = View.VISIBLE
                if (isDocumentReplaceEnabled) {
                    holder.closeIcon.setImageResource(R.drawable.sign_sdk_doc_more_icon)
                } else {
                    holder.closeIcon.setImageResource(R.drawable.sign_sdk_doc_close_icon)
                }
                // Pressing the thumbnail starts a drag at once; returning false leaves the event
                // unconsumed.
                holder.documentImage
                    .setOnTouchListener { v: View?, event: MotionEvent ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            dragListener.onStartDrag(holder)
                        }
                        false
                    }
            } else {
                holder.closeIcon.visibility = View.GONE
                // Cleared so that a recycled holder cannot start drags once uploading is off.
                holder.documentImage.setOnTouchListener(null)
            }
        } else {
            (holder as SignSDKAddDocumentViewHolder).docImage.setOnClickListener {
                listener.onAddDocumentClicked()
            }
        }
    }

    override fun onItemDismiss(position: Int) {
        // Swipes are ignored, and nothing is removed from the list here.
        return
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Items are not moved here; the new order shows up only after the listener submits a new
        // list.
        listener.onDocumentSorted(fromPosition, toPosition)
        return true
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DomainUploadedDocument>() {
            override fun areItemsTheSame(
                oldItem: DomainUploadedDocument,
                newItem: DomainUploadedDocument
            ): Boolean {
                // Identity is the document id, so a changed document that keeps its id is animated
                // as an update, not as a removal plus an insert.
                return oldItem.documentId == newItem.documentId
            }

            override fun areContentsTheSame(
                oldItem: DomainUploadedDocument,
                newItem: DomainUploadedDocument
            ): Boolean {
                // Compared with equals, which decides whether a row with the same id gets rebound.
                return oldItem == newItem
            }
        }

        private const val VIEW_ITEM = 0
        private const val VIEW_ADD = 1
    }
}
