/*
 * Removes the link between the current document and the tag named label, then records the removal
 * for sync. A tag of that name must exist, or the !! throws.
 */
package com.zoho.android.documentscanner.tags

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.DocumentTagJoin

class DissociateTagLambda(private val view: TagsInfoView, private val label : String) {
    suspend operator fun invoke() {
        val tag = view.fetchTagHelper().getTagByName(label)!!
        val documentTagJoin = DocumentTagJoin.newInstance()
        documentTagJoin.documentId = view.documentId
        documentTagJoin.tagId = tag._id
        view.fetchDocumentTagJoinHelper().removeTagJoin(documentTagJoin)

        DocScanApplication.syncHandler?.createOrUpdateSyncRecordForTag(
            tag._id, view.documentId,
            1008
        )
    }
}
