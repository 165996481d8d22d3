/*
 * Shows recipients in a RecyclerView, drawing sub action entries with the witness holder and all
 * others with the recipient holder. User actions are forwarded to a ZSSDKRecipientClickListener.
 * Drag support is decided when the adapter attaches to its RecyclerView, so setAllowToDrag must be
 * called before that. Moves and dismisses reported by the touch callback only notify the listener;
 * the adapter's own list changes only when a new list is submitted.
 */
package com.zoho.sign.sdk.creator.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.helpercallback.ZSSDKRecipientCustomItemTouchHelperCallback
import com.zoho.sign.sdk.creator.interfaces.ZSSDKItemTouchHelperAdapter
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.viewholder.ZSSDKRecipientViewHolder
import com.zoho.sign.sdk.creator.viewholder.ZSSDKWitnessViewHolder

import java.util.Collections

/**
 * Adapter class to show recipient list.
 */
class ZSSDKRecipientListAdapter(context: ZSSDKCreatorActivity) :
    ListAdapter<RecipientDetails, RecyclerView.ViewHolder>(DIFF_UTIL),
    ZSSDKItemTouchHelperAdapter {

    /**
     * Set through setListener. The recipient holder bind uses a non-null assertion on it, so it
     * must be set before the first recipient row is bound.
     */
    private var listener: ZSSDKRecipientClickListener? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    private val context: Context = context

    private var isAllowToDrag: Boolean = false

    private var isFromQuickSend = false

    private var isFromTemplate = false

    fun setAllowToDrag(isAllowToDrag: Boolean) {
        this.isAllowToDrag = isAllowToDrag
    }

    fun setFromTemplate(isFromTemplate: Boolean) {
        this.isFromTemplate = isFromTemplate
    }


    /**
     * Sub action entries get the witness type, and this value is the viewType that
     * onCreateViewHolder receives.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isSubAction) WITNESS_VIEW else RECIPIENT_VIEW
    }

    fun setListener(listener: ZSSDKRecipientClickListener) {
        this.listener = listener
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (isAllowToDrag) {
            val callback = ZSSDKRecipientCustomItemTouchHelperCallback(context, this)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper?.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Swaps the two recipients along with their signing orders and reports the new list
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {

        // The move goes ahead when the dragged entry is a main recipient, or when the target is a
        // sub action. So a witness dragged onto a main recipient is ignored, while a main
        // recipient may land on either kind.
        if (!getItem(fromPosition).isSubAction || getItem(toPosition).isSubAction) {
            // The swap works on a new list copied from currentList, so the order of currentList
            // itself stays unchanged.
            val updatedList = ArrayList(currentList)
            Collections.swap(updatedList, fromPosition, toPosition)

            val fromItem = updatedList[fromPosition]
            val toItem = updatedList[toPosition]

            // After the swap the signing orders are exchanged too, so each position keeps its
            // number. For example, with A (order 1) at 0 and B (order 2) at 1, moving 0 to 1 gives
            // B with order 1, then A with order 2.
            val tempSigningOrder = fromItem.signingOrder
            fromItem.signingOrder = toItem.signingOrder
            toItem.signingOrder = tempSigningOrder

            listener?.onRecipientsReordered(updatedList, fromPosition, toPosition)
        }
    }

    /**
     * A dismiss does not remove the row. It is reported as a tap instead: to onSubActionClick for
     * sub actions, and to onRecipientClick with the position otherwise.
     */
    override fun onItemDismiss(position: Int) {
        if (getItem(position).isSubAction) {
            listener?.onSubActionClick(getItem(position))
        } else {
            listener?.onRecipientClick(position, getItem(position))
        }
    }

    /**
     * On every bind, each holder receives the listener, the touch helper (which may be null) and
     * the drag flag. The witness holder also receives the template flag, and the recipient holder
     * the quick send flag.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        if (holder is ZSSDKRecipientViewHolder) holder.bind(
            getItem(position),
            listener!!,
            itemTouchHelper,
            isAllowToDrag,
            isFromQuickSend
        )
        else if (holder is ZSSDKWitnessViewHolder) holder.bindRecipient(
            getItem(position), listener, itemTouchHelper, isAllowToDrag, isFromTemplate
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == WITNESS_VIEW) ZSSDKWitnessViewHolder(parent) else ZSSDKRecipientViewHolder(
            parent
        )
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<RecipientDetails>() {
            // Rows count as the same recipient when actionId matches, so a reorder moves existing
            // rows instead of recreating them.
            override fun areItemsTheSame(oldItem: RecipientDetails, newItem: RecipientDetails): Boolean {
                return oldItem.actionId == newItem.actionId
            }

            override fun areContentsTheSame(
                oldItem: RecipientDetails, newItem: RecipientDetails
            ): Boolean {
                // Compares the listed fields one by one. signingOrder and the witness fields are
                // included, so a reorder or a witness change rebinds the row, while a change in
                // any field not listed here causes no redraw.
                return oldItem.recipientName == newItem.recipientName && oldItem.recipientEmail == newItem.recipientEmail && oldItem.allowSigning == newItem.allowSigning && oldItem.isHost == newItem.isHost && oldItem.inPersonEmail == newItem.inPersonEmail && oldItem.inPersonName == newItem.inPersonName && oldItem.isBlocked == newItem.isBlocked && oldItem.isBulk == newItem.isBulk && oldItem.isRevoked == newItem.isRevoked && oldItem.resetFailedAttempts == newItem.resetFailedAttempts && oldItem.verifyRecipient == newItem.verifyRecipient && oldItem.actionId == newItem.actionId && oldItem.actionStatus == newItem.actionStatus && oldItem.requestId == newItem.requestId && oldItem.actionType == newItem.actionType && oldItem.deliveryMode == newItem.deliveryMode && oldItem.language == newItem.language && oldItem.recipientCountryCode == newItem.recipientCountryCode && oldItem.recipientCountryCodeISO == newItem.recipientCountryCodeISO && oldItem.recipientPhoneNumber == newItem.recipientPhoneNumber && oldItem.role == newItem.role && oldItem.manualSigning == newItem.manualSigning && oldItem.signingOrder == newItem.signingOrder && oldItem.verificationType == newItem.verificationType && oldItem.privateNotes == newItem.privateNotes && oldItem.requestStatus == newItem.requestStatus && oldItem.subActions == newItem.subActions && oldItem.recipientSpecified == newItem.recipientSpecified && oldItem.hasNextWitness == newItem.hasNextWitness && oldItem.witnessOrder == newItem.witnessOrder && oldItem.actionIdOfWitnessFor == newItem.actionIdOfWitnessFor && oldItem.isSubAction == newItem.isSubAction
            }
        }
        private const val RECIPIENT_VIEW = 0

        private const val WITNESS_VIEW = 1
    }

}
