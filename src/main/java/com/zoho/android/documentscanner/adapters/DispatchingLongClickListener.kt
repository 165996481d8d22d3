/*
 * One long-click listener class serves several lists, and kind selects how the three untyped
 * arguments are cast and which callback runs. Kinds 0 and 1 drive dragging and action mode in the
 * folder document list, 2 through 6 report long presses on unselected contacts, documents and
 * folders, and any other kind goes to the workflow adapter. Every branch returns true, so the long
 * press is consumed and no click follows it.
 */
package com.zoho.android.documentscanner.adapters

import android.view.View
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.documentList.ContactListAdapter
import com.zoho.android.documentscanner.documentList.ContactListItem
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListAdapter
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.settings.workflow.WorkFlowAdapter

class DispatchingLongClickListener(
    private val target: Any,
    private val extra: Any,
    private val holder: Any,
    private val kind: Int
) : View.OnLongClickListener {
    /**
     * This constructor fixes kind 1 and reorders the arguments: the listener goes into holder and
     * the folder holder into extra.
     */
    constructor(
        target: FolderDocumentListAdapter,
        holder: FolderDocumentFuntionalListener<*>,
        extra: FolderDocumentListAdapter.FolderListHolder
    ) : this(target, extra, holder, 1)

    override fun onLongClick(v: View): Boolean = when (kind) {
        0 -> {
            val adapter = target as FolderDocumentListAdapter
            val document = extra as FolderDocumentListAdapter.DocumentListHolder
            if (!adapter.isActionMode) {
                // The document index is the adapter position minus the folder count, because
                // folders are laid out before documents; with 3 folders, adapter position 5 is
                // document 2.
                adapter.dragDocPosition = document.adapterPosition - adapter.folderList.size
                // Outside action mode, a long press scales the item to 1.06 over 100 ms, and the
                // animation listener then starts the drag; in action mode it is reported as a tap
                // at the document index.
                adapter.zoomAnimation(
                    v,
                    1.0f,
                    1.06f,
                    1.0f,
                    1.06f,
                    DragStartAnimationListener(adapter, v, document),
                    100
                )
            } else {
                (holder as FolderDocumentFuntionalListener<*>).onViewClicked(v, document.adapterPosition - adapter.folderList.size)
            }
            true
        }
        1 -> {
            val adapter = target as FolderDocumentListAdapter
            // A folder long press turns on action mode before reporting the folder's adapter
            // position, which is used as is because folders take the first positions.
            adapter.isActionMode = true
            (holder as FolderDocumentFuntionalListener<*>).onViewClicked(v, (extra as FolderDocumentListAdapter.FolderListHolder).adapterPosition)
            true
        }
        2 -> {
            val contact = target as ContactListItem
            // Items that are already selected are skipped, so a repeated long press does not
            // report them again.
            if (!contact.document.isSelected) {
                (extra as ContactListAdapter).onContactLongClicked.invoke(contact, (holder as ContactListAdapter.ViewHolder).bindingAdapterPosition)
            }
            true
        }
        3 -> {
            val document = target as Document
            if (!document.isSelected) {
                (extra as NewDocumentListAdapter).documentFolderClickListener.onItemLongClick(FolderDocument.DocumentItem(document), (holder as NewDocumentListAdapter.DocumentGridViewHolder).bindingAdapterPosition)
            }
            true
        }
        4 -> {
            val document = target as Document
            if (!document.isSelected) {
                (extra as NewDocumentListAdapter).documentFolderClickListener.onItemLongClick(FolderDocument.DocumentItem(document), (holder as NewDocumentListAdapter.DocumentListViewHolder).bindingAdapterPosition)
            }
            true
        }
        5 -> {
            val folder = target as Folder
            if (!folder.isSelected) {
                (extra as NewDocumentListAdapter).documentFolderClickListener.onItemLongClick(FolderDocument.FolderItem(folder), (holder as NewDocumentListAdapter.FolderGridViewHolder).bindingAdapterPosition)
            }
            true
        }
        6 -> {
            val folder = target as Folder
            if (!folder.isSelected) {
                (extra as NewDocumentListAdapter).documentFolderClickListener.onItemLongClick(FolderDocument.FolderItem(folder), (holder as NewDocumentListAdapter.FolderListViewHolder).bindingAdapterPosition)
            }
            true
        }
        else -> {
            WorkFlowAdapter.handleLongClick(target as WorkFlowAdapter, extra as WorkFlow, holder as WorkFlowAdapter.Holder)
            true
        }
    }
}
