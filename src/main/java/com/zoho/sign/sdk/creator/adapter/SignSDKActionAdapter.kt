/*
 * Shows a list of action names in a RecyclerView with one row type. updateList wraps each string
 * in an ActionItem on a background dispatcher, then calls submitList on the main thread so
 * ListAdapter can diff the old and new lists. Every row is bound with the adapter-wide selected
 * position and enabled flag plus the shared click listener. The enabled flag is read only when a
 * row is bound.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.adapter.dataitem.ActionDataItems
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.creator.adapter.viewholder.SignSDKActionViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SignSDKActionAdapter(private val clickListener: ActionItemClickListener) :
    ListAdapter<ActionDataItems, RecyclerView.ViewHolder>(ACTION_LIST_DIFF_UTIL) {

    companion object {

        private const val ITEM_VIEW_TYPE_ACTION = 0

        private val ACTION_LIST_DIFF_UTIL = object : DiffUtil.ItemCallback<ActionDataItems>() {
            // Rows are matched only by actionName, so two entries with the same name count as the
            // same item during diffing.
            override fun areItemsTheSame(oldItem: ActionDataItems, newItem: ActionDataItems) =
                oldItem.actionName == newItem.actionName

            // Relies on the equals of ActionDataItems to decide whether a matched row must be
            // rebound.
            override fun areContentsTheSame(oldItem: ActionDataItems, newItem: ActionDataItems) =
                oldItem == newItem
        }
    }

    /**
     * Adapter position passed to every holder on bind; it starts at 0.
     */
    private var selectedPosition = 0
    private var isEnabled = false

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
        // Rebinds every row so that both the previously selected row and the newly selected row
        // get the new value.
        notifyDataSetChanged()
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    private val adapterScope = CoroutineScope(Dispatchers.Default)

    override fun getItemViewType(position: Int): Int {
        // The when has a single branch, so every item maps to view type 0.
        return when (getItem(position)) {
            is ActionDataItems.ActionItem -> ITEM_VIEW_TYPE_ACTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 0 throws, which keeps creation in step with
            // getItemViewType.
            ITEM_VIEW_TYPE_ACTION -> SignSDKActionViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SignSDKActionViewHolder -> {
                // The cast matches the only view type that getItemViewType produces.
                val actionItem = getItem(position) as ActionDataItems.ActionItem
                holder.bind(actionItem.action, selectedPosition,position,isEnabled, clickListener)
            }
        }
    }

    fun updateList(actionList: List<String>?) {
        adapterScope.launch {
            // A null list becomes an empty one, which clears all rows.
            val items = actionList?.map { ActionDataItems.ActionItem(it) } ?: emptyList()
            // submitList is called on the main thread, while the mapping runs on
            // Dispatchers.Default.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }
}
