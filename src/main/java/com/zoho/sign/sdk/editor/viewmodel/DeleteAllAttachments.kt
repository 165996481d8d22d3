/*
 * Suspending view-model extension that asks the repository to delete all attachments.
 */
package com.zoho.sign.sdk.editor.viewmodel

internal suspend fun ZSSDKEditorViewModel.deleteAllAttachments() {
    getZssdkRepository().deleteAllAttachments()
}
