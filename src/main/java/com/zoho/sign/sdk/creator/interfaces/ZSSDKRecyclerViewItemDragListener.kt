/*
 * Callback that asks for a drag of an uploaded-document holder, which may be null.
 */
package com.zoho.sign.sdk.creator.interfaces

import com.zoho.sign.sdk.creator.viewholder.ZSSDKUploadedDocumentViewHolder

interface ZSSDKRecyclerViewItemDragListener {
    fun onStartDrag(viewHolder: ZSSDKUploadedDocumentViewHolder?)
}
