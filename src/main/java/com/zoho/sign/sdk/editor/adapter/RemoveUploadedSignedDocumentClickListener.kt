/*
 * Single callback that receives the position of an uploaded signed document to remove.
 */
package com.zoho.sign.sdk.editor.adapter

interface RemoveUploadedSignedDocumentClickListener {
    fun onRemoveClicked( position: Int)
}
