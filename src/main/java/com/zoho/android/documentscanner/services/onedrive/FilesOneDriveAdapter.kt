/*
 * Shows OneDrive items in a RecyclerView, with one folders_item_layout row per item. setFiles
 * replaces the whole list and redraws it. onBindViewHolder gives each row its item and wires the
 * row's navigate_folder area to openFolder. openFolder then routes the click to the adapter's
 * Callback, choosing folder or file by the item's folder facet. The rows keep no other state.
 */
package com.zoho.android.documentscanner.services.onedrive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.CustomTextView

import com.onedrive.sdk.extensions.Item

internal class FilesOneDriveAdapter(private val mCallback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows nothing until setFiles runs. setFiles stores the caller's
     * list object itself, so changes made to that list later appear only after the next notify.
     */
    private var mFiles: List<Item> =
        mutableListOf<Item>()

    override fun getItemCount(): Int {
        // A size is never negative, so this is simply the list size, and 0 when the list is empty.
        return if (mFiles.size > 0) mFiles.size else 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.folders_item_layout, viewGroup, false)
        return MetadataViewHolder(view, mCallback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as MetadataViewHolder
        // The listener is set again on every bind, so a recycled row drops its old listener.
        // openFolder reads mItem, which the next line sets before any click can reach it.
        holder.getNavigateFolder().setOnClickListener { holder.openFolder() }
        holder.bindItem(mFiles[i])
    }

    fun setFiles(folderItems: List<Item>) {
        mFiles = folderItems
        // Rebinds every visible row, because the new list may differ at any position.
        notifyDataSetChanged()
    }

    internal interface Callback {
        fun onFileClick(item: Item)
        fun onFolderClick(item: Item)
    }

    internal class MetadataViewHolder(
        itemView: View,
        private val mCallback: Callback
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Only bindItem sets this; calling openFolder before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mItem: Item
        private val mNavigateFolder: LinearLayout = itemView.findViewById(R.id.navigate_folder)
        private val mTextView: CustomTextView
        private val mImageView: AppCompatImageView

        init {
            mTextView = itemView.findViewById(R.id.file_name)
            mImageView = itemView.findViewById(R.id.file_icon)
        }

        fun getNavigateFolder(): LinearLayout {
            return mNavigateFolder
        }

        /**
         * Items with a folder facet go to onFolderClick; all others go to onFileClick.
         */
        fun openFolder() {
            if (mItem.folder != null) {
                mCallback.onFolderClick(mItem)
            } else {
                mCallback.onFileClick(mItem)
            }
        }

        fun bindItem(item: Item) {
            mItem = item
            mTextView.text = mItem.name
            val resId = when {
                item.folder != null -> R.drawable.ic_folder
                else -> R.drawable.ic_folder
            }
            mImageView.setImageResource(resId)
        }
    }
}
