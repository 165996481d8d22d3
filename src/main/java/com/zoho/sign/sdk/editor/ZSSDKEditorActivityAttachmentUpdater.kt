package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.editor.viewmodel.deleteAllAttachments
import com.zoho.sign.sdk.editor.viewmodel.getCurrentAttachmentList
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainField

/**
 * The field gets its own ArrayList copy of the current attachments, and the fields map is written
 * back to the selected recipient.
 */
suspend fun updateAttachmentActivityResult(model: ZSSDKEditorViewModel, recipientField: DomainField?, activity: ZSSDKEditorActivity) {
    val list = model.getCurrentAttachmentList()
    recipientField?.let {
        it.attachmentList = ArrayList(list)
    }

    model.recipients[model.selectedRecipientPosition].setFields(model.fieldsMap)
    val container = activity.getDragState().fieldView?.findFieldContainer()
    // The view refresh and clearing of the attachments happen only when the dragged field view has a
    // field container. Its id defaults to 0.
    if (container != null) {
        activity.fieldManager.updateAttachmentField(
            activity.getDragState().fieldView?.id.unboxIntOrZero(),
            container, list,
            recipientField?.isMandatory.booleanOrFalse()
        )
        activity.editorViewModel.deleteAllAttachments()
    }
}
