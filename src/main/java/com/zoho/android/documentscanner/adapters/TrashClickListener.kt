/*
 * Click handler for trash list items. Kinds 0 and 1 both pass the document list to the document
 * listener, and any other kind passes the folder list to the folder listener, each with the
 * clicked position and the view given for both view arguments.
 */
package com.zoho.android.documentscanner.adapters

import android.view.View

class TrashClickListener(
    private val adapter: TrashListAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = adapter.listener
                val docs = adapter.documentList
                listener.onItemImageClicked(docs, view, position, view)
            }
            1 -> {
                val listener = adapter.listener
                val docs = adapter.documentList
                listener.onItemImageClicked(docs, view, position, view)
            }
            else -> {
                val listener = adapter.folderListener
                val folders = adapter.folderList
                listener.onItemImageClicked(folders, view, position, view)
            }
        }
    }
}
