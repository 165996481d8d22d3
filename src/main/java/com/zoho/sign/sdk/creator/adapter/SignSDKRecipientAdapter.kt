/*
 * Shows recipients in a RecyclerView and lets the user reorder them by dragging or delete them by
 * swiping. submitList stores the list, and onBindViewHolder gives each row its recipient, the
 * shared ItemTouchHelper, the listener and the drag flag. The touch callback reports moves and
 * swipes back through onMove and onSwiped. Reorders are made in place and the whole list is then
 * sent to the listener, while removals are only reported by position.
 */
package com.zoho.sign.sdk.creator.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.adapter.callback.SignSDKCustomItemTouchHelperCallback
import com.zoho.sign.sdk.creator.adapter.listener.RecipientManagerListener
import com.zoho.sign.sdk.creator.adapter.listener.SignSDKItemTouchHelperListener
import com.zoho.sign.sdk.creator.adapter.viewholder.SignSDKRecipientViewHolder
import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel
import java.util.ArrayList
import java.util.Collections

internal class SignSDKRecipientAdapter(
    private val context: Context,
    private val recipientManagerListener: RecipientManagerListener
): RecyclerView.Adapter<SignSDKRecipientViewHolder>(), SignSDKItemTouchHelperListener {

    /**
     * Stays null when dragging was off at attach time, and holders are then bound with null.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private var recipientList: List<SignSDKRecipientModel> = ArrayList()
    /**
     * Read in onAttachedToRecyclerView to decide whether the touch helper is created at all, so
     * turning dragging off must happen before the adapter is attached; later changes only reach
     * rows bound afterwards.
     */
    private var isAllowToDrag: Boolean = true


    fun setIsAllowToDrag(isAllowToDrag: Boolean){
        this.isAllowToDrag = isAllowToDrag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignSDKRecipientViewHolder {
        return SignSDKRecipientViewHolder.from(parent)
    }

    override fun getItemCount(): Int = recipientList.size

    override fun onBindViewHolder(holder: SignSDKRecipientViewHolder, position: Int) {
        holder.bind(recipientList[position], itemTouchHelper, recipientManagerListener, isAllowToDrag)
    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Signing orders stay with the positions; only the recipients move
        val fromItemOrder = recipientList[fromPosition].signingOrder
        // Example: rows 0 (A, order 1) and 1 (B, order 2) swap to B, A, then B gets order 1 and A
        // gets order 2.
        val toItemOrder = recipientList[toPosition].signingOrder
        Collections.swap(recipientList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        recipientList[fromPosition].signingOrder = fromItemOrder
        recipientList[toPosition].signingOrder = toItemOrder
        recipientManagerListener.onRecipientListUpdated(recipientList)
    }

    override fun onSwiped(removedItemPosition: Int) {
       // The row is not removed here; the listener receives only the position.
       recipientManagerListener.onRecipientRemoved(removedItemPosition)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (isAllowToDrag) {
            setupItemTouchHelper(recyclerView)
        }
    }

    fun submitList(recipientList: List<SignSDKRecipientModel>){
        // The reference is kept rather than copied, so the swaps in onMove change the caller's
        // list object too.
        this.recipientList = recipientList
        notifyDataSetChanged()
    }


    private fun setupItemTouchHelper(recyclerView: RecyclerView) {
        val itemTouchHelperCallback: ItemTouchHelper.Callback = SignSDKCustomItemTouchHelperCallback(context, this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }
}
