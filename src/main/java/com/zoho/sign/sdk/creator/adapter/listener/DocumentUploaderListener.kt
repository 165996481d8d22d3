/*
 * Document list callbacks for adding, removing and reordering documents, and for opening an
 * options sheet anchored to a view.
 */
package com.zoho.sign.sdk.creator.adapter.listener

import android.view.View

interface DocumentUploaderListener {

    fun onAddDocumentClicked()
    fun showMoreOptionSheet(documentId:String,isNewlyAdded: Boolean=false,view:View)
    fun onDocumentSorted(fromPosition:Int,toPosition:Int)
    fun onRemoveDocumentClicked(documentId: String)

}
