/*
 * Applies one sync record to the tags shown by TagsInfoView, keeping tagList, the chips in
 * tagChipContainer and associatedTagLabels in step. The record's syncModel picks the branch: a
 * trashed tag is removed, newly associated tags are appended, and tags no longer joined to the
 * document are removed. Chip views are changed on the main dispatcher. A tag's position in tagList
 * is also its chip's position, so each list change mirrors a view change at the same index.
 */
package com.zoho.android.documentscanner.tags

import com.zoho.android.documentscanner.sync.utils.SyncType
import kotlin.math.max

import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper

import com.zoho.android.documentscanner.database.model.DocumentTagJoin

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TagsInfoView.updateSyncedTags(sync: Sync) {
        when (sync.syncModel) {
            "TAG" -> {
                val synctag = tagList.filter { tagItem-> tagItem._id == sync.modelId }.toTypedArray()
                if (synctag.isNotEmpty()) {
                    val syncedTag = synctag[0]
                    // Only a DELETE_TRASH sync removes the chip; any other sync type for a shown
                    // tag leaves the view unchanged.
                    if (sync.syncType == SyncType.DELETE_TRASH) {
                        val syncedTagIndex = tagList.indexOf(syncedTag)
                        if (syncedTagIndex >= 0 && syncedTagIndex < tagList.size) {
                            withContext(Dispatchers.Main) {
                                mBinding.tagChipContainer.removeViewAt(syncedTagIndex)
                            }
                            tagList.removeAt(syncedTagIndex)
                            associatedTagLabels.remove(syncedTag.tagName)
                        }
                    }
                }
            }

            "TAG_ASSOCIATE" -> {
                // The !! throws if the helper returns null. tagDocList is then rebuilt from the
                // fresh joins, with one new DocumentTagJoin per tag id.
                val joinedTags = DocumentTagJoinHelper.getTagJoinsByDocument(documentId)!!
                tagDocList = joinedTags.mapTo(ArrayList<DocumentTagJoin?>()) { tag ->
                    DocumentTagJoin.newInstance().also { it.tagId = tag._id; it.documentId = documentId }
                }
                Log.logDebug("Sync", "tag_associate : " + tagDocList.size)
                for (tag in joinedTags) {
                    // Tags already shown are skipped, so a repeated associate sync adds no
                    // duplicate chips.
                    if (!hasTagWithId(tag._id)) {
                        tagList.add(tag)
                        withContext(Dispatchers.Main) {
                            // Index tagList.count() - 1 is the slot of the tag just appended. For
                            // example, 3 tags plus one gives index 3, so the chip lands last and
                            // matches its list position.
                            mBinding.tagChipContainer.addView(createTagChip(tag.tagName), max(tagList.count() - 1, 0))
                        }
                        associatedTagLabels.add(tag.tagName)
                    }
                }
            }

            "TAG_DEASSOCIATE" -> {
                Log.logDebug("Sync", "tag_deassociate")
                val tagIds = ArrayList<Long>()
                for (joinedTag in DocumentTagJoinHelper.getTagJoinsByDocument(documentId)!!) {
                    tagIds.add(joinedTag._id)
                }
                // Tags shown in the view that are no longer joined to the document
                val syncedTags = tagList.filter { syncedTag-> !tagIds.contains(syncedTag._id) }.toTypedArray()
                Log.logDebug("Sync", "TAGINFOVIEW filter ; " + syncedTags.size)
                for (syncedTag in syncedTags) {
                    Log.logDebug("Sync", "TAGINFOVIEW syncedTag ; " + syncedTag.tagName)
                    // The index is looked up again for each tag because every removal shifts later
                    // entries down by one. For example, removing index 1 of 4 moves the tag at
                    // index 3 to index 2.
                    val syncedTagIndex = tagList.indexOf(syncedTag)
                    Log.logDebug("Sync", "TAGINFOVIEW syncedTag index ; $syncedTagIndex ${tagList.size} ")
                    if (syncedTagIndex > -1 && syncedTagIndex < tagList.size) {
                        withContext(Dispatchers.Main) {
                            mBinding.tagChipContainer.removeViewAt(syncedTagIndex)
                        }
                        tagList.removeAt(syncedTagIndex)
                        associatedTagLabels.remove(syncedTag.tagName)
                    }
                }
            }
        }
    }
