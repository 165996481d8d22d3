/*
 * Callbacks the uploaded-document list sends to its host: add taps, option menus anchored to a
 * view, selection, removal, and a reordered document list.
 */
package com.zoho.sign.sdk.creator.adapter

import android.view.View
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

interface ZSSDKUploadDocClickListener {
    fun onAddDocumentClicked()
    fun showDocumentOptions(document: DomainUploadDocumentModel, view: View)
    fun onDocumentSelected(document: DomainUploadDocumentModel)
    fun onDocumentRemoved(document: DomainUploadDocumentModel)

    fun onDocumentsReordered(documents: ArrayList<DomainUploadDocumentModel>)
}
