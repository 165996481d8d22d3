/*
 * Returns the repository's uploaded attachments directly, without reporting network state.
 */
package com.zoho.sign.sdk.editor.viewmodel

internal suspend fun ZSSDKEditorViewModel.getCurrentAttachmentList() =
    getZssdkRepository().getUploadedAttachments()
