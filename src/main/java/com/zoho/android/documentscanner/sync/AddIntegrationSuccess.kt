package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.response.IntegrationResponse

/**
 * Stores the integration id returned by the server on the [document], saves the
 * document and deletes the completed [syncRecord].
 *
 * Used from [AddIntegrationCallListener] after a successful addIntegration call.
 *
 * @see AddIntegrationCallListener
 */
internal class AddIntegrationSuccess(
    private val integrationResponse: IntegrationResponse?,
    private val document: Document,
    private val processor: SyncProcessor,
    private val syncRecord: Sync
) {
    suspend operator fun invoke() {
        // A null or non-IntegrationResponse result skips every step, so the document is unchanged
        // and the sync record is kept.
        integrationResponse?.let { response ->
            // Read again: the copy read when the call was made lacks what was stored since (the
            // signed PDF's path).
            val stored = processor.documentHelper.getDocumentById(document._id) ?: document
            stored.signIntegrationId = response.integrationId
            processor.documentHelper.updateDocument(stored)
            // The record is deleted only after the document is saved, so a failing save leaves it
            // for another attempt.
            processor.syncHelper.deleteSync(syncRecord)
        }
    }
}
