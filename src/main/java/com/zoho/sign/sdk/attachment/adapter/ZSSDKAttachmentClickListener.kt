/*
 * Callbacks an attachment list raises for opening, deleting, adding, retrying or cancelling an
 * attachment; only the add callback carries no model.
 */
package com.zoho.sign.sdk.attachment.adapter

import com.zoho.sign.sdk.editor.model.DomainAttachmentModel

interface ZSSDKAttachmentClickListener {
    fun onAttachmentClick(model: DomainAttachmentModel)
    fun onAttachmentDelete(model: DomainAttachmentModel)
    fun onAddAttachmentClick()
    fun onAttachmentRetry(model: DomainAttachmentModel)
    fun onAttachmentCancel(model: DomainAttachmentModel)
}
