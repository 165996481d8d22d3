/*
 * Stores the attachments through the repository, then calls finish only if insertion returns
 * without throwing.
 */
package com.zoho.sign.sdk.editor.viewmodel

import com.zoho.sign.sdk.network.domainmodel.DomainAttachment

internal suspend fun ZSSDKEditorViewModel.insertAttachmentList(
    attachments: List<DomainAttachment>,
    finish: () -> Unit
) {
    getZssdkRepository().insertAttachments(attachments)
    finish.invoke()
}
