/*
 * Shows a list of FieldRowCount rows, each drawn by ZSSDKEditorFieldsCountViewHolder.bind. Updates
 * submitted to the ListAdapter are diffed with DIFF_UTIL, which identifies rows by recipientEmail
 * and compares five fields to decide whether a row is rebound.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.viewholder.ZSSDKEditorFieldsCountViewHolder

internal class ZSSDKEditorFieldsCountListAdapter :
    ListAdapter<FieldRowCount, RecyclerView.ViewHolder>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZSSDKEditorFieldsCountViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ZSSDKEditorFieldsCountViewHolder(parent)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<FieldRowCount>() {
            // A change in any of the five compared fields makes a matched row rebind.
            override fun areContentsTheSame(
                oldItem: FieldRowCount,
                newItem: FieldRowCount
            ): Boolean =
                oldItem.recipientEmail == newItem.recipientEmail
                        && oldItem.count == newItem.count
                        && oldItem.recipientName == newItem.recipientName
                        && oldItem.actionType == newItem.actionType
                        && oldItem.recipientRole == newItem.recipientRole

            // Rows are matched by recipientEmail alone. If a row's count goes from 2 to 3 under
            // the same email, it is treated as an in-place change and rebound, not removed and
            // reinserted.
            override fun areItemsTheSame(
                oldItem: FieldRowCount,
                newItem: FieldRowCount
            ): Boolean =
                oldItem.recipientEmail == newItem.recipientEmail
        }
    }

}
