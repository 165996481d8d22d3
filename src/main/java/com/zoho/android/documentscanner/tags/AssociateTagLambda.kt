/*
 * Links a tag named label to the current document, creating the tag when none of that name exists
 * yet. The id found or created is written into the shared tagId reference for the caller to read.
 * A new tag gets one Date for its created, modified and upload-version fields, is added to
 * view.tagList and gets a sync record; the join always gets its own sync record.
 */
package com.zoho.android.documentscanner.tags

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.utils.StorageUtils
import java.util.Date
import kotlin.jvm.internal.Ref

class AssociateTagLambda(private val view: TagsInfoView, private val label : String, private val tagId: Ref.LongRef) {
    suspend operator fun invoke() {
        val existingTagName = view.fetchTagHelper.getTagByName(label)
        if (existingTagName != null) { //This means a tag with same name exists
            tagId.element = existingTagName._id
        } else { // no tag with this name exists yet
            val tag = Tag.newInstance()
            tag.name = StorageUtils.storagePath
            tag.tagName = label
            tag.createdDate = Date()
            tag.modifiedDate = tag.createdDate
            tag.uploadTagLocalVer = tag.createdDate
            val insertedId = view.fetchTagHelper.insertTagReturningId(tag)!!.toLong()
            // The returned id is set on the tag before the tag enters tagList.
            tag._id = insertedId
            tagId.element = insertedId
            view.tagList.add(tag)

            DocScanApplication.syncHandler?.createOrUpdateSyncRecord("TAG", tagId.element, 1000)
        }

        val documentTagJoin = DocumentTagJoin.newInstance()
        documentTagJoin.documentId = view.documentId
        documentTagJoin.tagId = tagId.element
        view.fetchDocumentTagJoinHelper.addTagJoin(documentTagJoin)

        DocScanApplication.syncHandler?.createOrUpdateSyncRecordForTag(
            tagId.element, view.documentId,
            1007
        )
    }
}
