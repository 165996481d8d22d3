package com.zoho.sign.sdk.attachment.viewmodel

/**
 * Notifies that the cleanup request completed.
 *
 * @param finish Callback to invoke.
 */
internal fun deleteUnUploadedAttachmentsFinish(finish: () -> Unit) {
    // Calls finish on the caller's thread; the caller must already be on the main dispatcher.
    finish()
}
