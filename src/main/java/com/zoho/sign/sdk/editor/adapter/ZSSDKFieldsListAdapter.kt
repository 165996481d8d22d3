/*
 * Backs a page-grouped field list where each item is a field paired with a flag: true makes the
 * row a page header, false a normal field row. The same flag sets the view type, which picks the
 * holder, and drives the sticky header callbacks, which find the nearest header above a position
 * and fill the header layout with the page number and the count text given through
 * setHeaderFieldsCountList. Page numbers are stored from zero and shown plus one.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.util.ZSSDKHeaderItemDecoration
import com.zoho.sign.sdk.editor.viewholder.ZSSDKFieldsListViewHolder
import com.zoho.sign.sdk.editor.viewholder.ZSSDKFieldsStickyHeaderViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainField

class ZSSDKFieldsListAdapter :
    ListAdapter<Pair<DomainField, Boolean>, RecyclerView.ViewHolder>(DIFF_UTIL),
    ZSSDKHeaderItemDecoration.StickyHeaderInterface {

    companion object {
        const val STICKY_HEADER = 1
        private val DIFF_UTIL = object :
            DiffUtil.ItemCallback<Pair<DomainField, Boolean>>() {
            override fun areItemsTheSame(
                oldItem: Pair<DomainField, Boolean>,
                newItem: Pair<DomainField, Boolean>
            ): Boolean {
                // The flag is part of identity, so a header and a field row built from the same
                // field are different items.
                return oldItem.first.fieldId == newItem.first.fieldId && oldItem.second == newItem.second
            }

            override fun areContentsTheSame(
                oldItem: Pair<DomainField, Boolean>,
                newItem: Pair<DomainField, Boolean>
            ): Boolean {
                return oldItem.first == newItem.first && oldItem.second == newItem.second
            }
        }
    }

    private var headerCount = 0
    /**
     * Keyed by zero-based page number; while unset, headers get no count text.
     */
    private var headerFieldsCountList: HashMap<Int, String>? = null
    override fun isHeader(itemPosition: Int): Boolean =
        getItemViewType(itemPosition) == STICKY_HEADER

    override fun bindHeader(header: View, headerPosition: Int) {
        val headerText: MaterialTextView = header.findViewById(
            R.id.header_text
        )
        val fieldCountText: MaterialTextView = header.findViewById(
            R.id.fieldCount
        )
        header.context.getString(R.string.zsign_sdk_document_editor_activity_edit_fields_list_item_page_no_text)
        headerText.text =
            header.context.getString(
                R.string.zsign_sdk_document_editor_activity_edit_fields_list_item_page_no_text,
                (getItem(headerPosition).first.pageNumber + 1).toString()
            )
        // Looks up the count by the raw pageNumber, not the shown one, e.g. page 2 is shown as 3
        // but read from key 2.
        fieldCountText.text = headerFieldsCountList?.get(getItem(headerPosition).first.pageNumber)
    }

    /**
     * Walks back from itemPosition to the first header at or above it, e.g. with headers at 0 and
     * 4, item 6 checks 6, 5, 4 and returns 4; if none is found it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = itemPosition
        do {
            if (this.isHeader(headerPosition)) return headerPosition
            headerPosition--
        } while (headerPosition >= 0)

        return 0
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.layout_field_sticky_header
    }

    override fun getItemViewType(position: Int): Int {
        if (getItem(position).second) {
            return STICKY_HEADER
        }
        // Non-header rows keep the base adapter's type, 0 by default, which onCreateViewHolder
        // turns into a field row.
        return super.getItemViewType(position)
    }

    /**
     * Stores the map without notifying, so rows already shown keep their old count until rebound.
     */
    fun setHeaderFieldsCountList(headerFieldsCountList: LinkedHashMap<Int, String>) {
        this.headerFieldsCountList = headerFieldsCountList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ZSSDKFieldsStickyHeaderViewHolder -> {
                holder.bind(getItem(position).first.pageNumber + 1, headerFieldsCountList?.get(getItem(position).first.pageNumber))
            }
            is ZSSDKFieldsListViewHolder -> {
                holder.bind(getItem(position).first)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == STICKY_HEADER) {
            return ZSSDKFieldsStickyHeaderViewHolder(parent)
        }
        return ZSSDKFieldsListViewHolder(parent)
    }
}
