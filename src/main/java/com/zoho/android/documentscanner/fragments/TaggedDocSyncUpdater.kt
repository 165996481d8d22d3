/*
 * Applies one incoming sync record to the tagged-document list screen, choosing a branch by the
 * record's syncModel string. The branches read and change three pieces of fragment state that are
 * kept aligned by document id: taggedDocumentList, documentPageMap and documentTagMap. Database
 * lookups run on the caller's context first. The screen is then refreshed, either inside
 * withContext(Dispatchers.Main) or by posting a runnable to one of the fragment's views. Several
 * branches return early when the document lookup gives null, and then nothing is changed.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.utils.SyncUtils
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends only because some branches switch to Dispatchers.Main. Each call handles a single
 * record, and a record that matches no branch leaves the fragment unchanged.
 */
internal suspend fun CoroutineScope.updateTaggedDocs(
    sync: Sync,
    fragment: TaggedDocListFragment,
) {
    // Conditions are tested top to bottom and only the first match runs, so a TAG record whose
    // syncType is not 1011 matches nothing and is ignored.
    when {
        sync.syncModel.equals("USER_PASSWORD") -> {
            // A passcode change only shows a dialog and leaves the list alone. requireActivity
            // throws if the fragment is not attached to an activity.
            SyncUtils.showPasscodeUpdatedDialog(fragment.requireActivity())
        }
        sync.syncModel.equals("TAG") && sync.syncType == 1011 -> {
            // arrTagIds is force-unwrapped, so this branch needs the fragment's selected tag ids
            // to be non-null. A tag that is not in the selection is ignored.
            val isSelectedTag = fragment.arrTagIds!!.contains(sync.modelId)
            if (isSelectedTag) {
                val tagIds = fragment.arrTagIds!!
                // tagIds is the same list object as arrTagIds, so this removal changes the
                // fragment's selection itself.
                tagIds.remove(sync.modelId)
                // For example, with selection [a, b] and a record for a, the selection becomes [b]
                // and the list is rebuilt: listener, then releaseAdapter, then
                // showTaggedDocuments. With selection [a] it becomes empty, and tagRemovedMainStep
                // runs on the main thread instead.
                if (tagIds.isNotEmpty()) {
                    fragment.taggedDocFragmentListener?.onDocumentTagged(sync.modelId)
                    fragment.releaseAdapter()
                    fragment.showTaggedDocuments()
                } else {
                    withContext(Dispatchers.Main) {
                        fragment.tagRemovedMainStep()
                    }
                }
            }
        }
        // When a document gains a tag it is added only if it is not listed yet and at least one of
        // its tag joins has an id in the selection. The record's parentId is used as the document
        // id.
        sync.syncModel.equals("TAG_ASSOCIATE") -> {
            val document = fragment.documentHelper.getDocumentById(sync.parentId) ?: return
            val tags = fragment.docTagJoinHelper.getTagJoinsByTag(sync.parentId) ?: return
            val documents = fragment.taggedDocumentList
            val isNotListed = documents.any { it._id == document._id }.not()
            if (isNotListed) {
                val hasSelectedTag = tags.any { it._id in fragment.arrTagIds!! }
                if (hasSelectedTag) {
                    // The document is appended to the end of the list. Its page and tag caches are
                    // filled before tagAssociateMainStep runs on the main thread, so that step
                    // sees the new entries.
                    documents.add(document)
                    val pages = fragment.pageHelper.getUnsyncedPages(sync.parentId)
                    if (pages != null) {
                        fragment.documentPageMap.put(sync.parentId, pages)
                    }
                    val documentTags = fragment.docTagJoinHelper.getTagJoinsByTag(sync.parentId)
                    if (documentTags != null) {
                        fragment.documentTagMap.put(sync.parentId, documentTags)
                    }
                    withContext(Dispatchers.Main) {
                        fragment.tagAssociateMainStep()
                    }
                }
            }
        }
        // When a tag is taken off, a listed document is dropped only if its tag-join lookup
        // returns a list and none of those ids is in the selection. A null lookup leaves the
        // document listed.
        sync.syncModel.equals("TAG_DEASSOCIATE") -> {
            val document = fragment.documentHelper.getDocumentById(sync.parentId) ?: return
            val documents = fragment.taggedDocumentList
            val isListed = documents.any { it._id == document._id }
            if (isListed) {
                val tags = fragment.docTagJoinHelper.getTagJoinsByTag(sync.parentId)
                val hasNoSelectedTag = tags != null && tags.none { it._id in fragment.arrTagIds!! }
                if (hasNoSelectedTag) {
                    // isListed was true, so matches is not empty and index is the first position
                    // holding this id.
                    val matches = documents.filter { it._id == document._id }
                    val index = documents.indexOf(matches[0])
                    if (index >= 0) {
                        val currentDocuments = fragment.taggedDocumentList
                        val size = currentDocuments.size
                        if (index < size) {
                            currentDocuments.removeAt(index)
                            val pageMap = fragment.documentPageMap
                            if (pageMap.containsKey(document._id)) {
                                pageMap.remove(document._id)
                            }
                            val tagMap = fragment.documentTagMap
                            if (tagMap.containsKey(document._id)) {
                                tagMap.remove(document._id)
                            }
                            // The index is the position the item held before removeAt, which is
                            // what notifyItemRemoved expects. The adapter call runs on the main
                            // thread.
                            val adapter = fragment.taggedDocumentListAdapter
                            if (adapter != null) {
                                withContext(Dispatchers.Main) {
                                    adapter.notifyItemRemoved(index)
                                }
                            }
                            val remainingDocuments = fragment.taggedDocumentList
                            // Once the last document is gone, a TaggedDocRunnable with argument 1
                            // is posted to the empty-state layout instead of being run here.
                            if (remainingDocuments.size == 0) {
                                val emptyLayout = fragment.mBinding.emptyTaggedDocLayout
                                emptyLayout.post(
                                    TaggedDocRunnable(
                                        fragment,
                                        1
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // A changed document is taken out of the list, then the model is checked. If it is
        // trashed, its caches are cleared and TaggedDocListUpdater gets 0. If it is removed, the
        // result is the same. Otherwise the fresh model goes back at the same index and the
        // updater gets 1. For example, with [d1, d2, d3] and a plain update to d2, index 1 is
        // replaced and update(1, 1) is posted.
        sync.syncModel.equals("DOCUMENT") -> {
            val document = fragment.documentHelper.getDocumentById(sync.modelId) ?: return
            val documents = fragment.taggedDocumentList
            val isListed = documents.any { it._id == sync.modelId }
            if (isListed) {
                val matches = documents.filter { it._id == sync.modelId }
                val index = documents.indexOf(matches[0])
                if (index >= 0) {
                    val currentDocuments = fragment.taggedDocumentList
                    val size = currentDocuments.size
                    if (index < size) {
                        currentDocuments.removeAt(index)
                        // trashed is checked before removed, so a trashed document takes the
                        // clearing path whatever its removed flag says.
                        val isTrashed = document.trashed
                        if (isTrashed.not()) {
                            val isRemoved = document.removed
                            if (isRemoved) {
                                val pageMap = fragment.documentPageMap
                                if (pageMap.containsKey(document._id)) {
                                    pageMap.remove(document._id)
                                }
                                val tagMap = fragment.documentTagMap
                                if (tagMap.containsKey(document._id)) {
                                    tagMap.remove(document._id)
                                }
                                val recyclerView = fragment.mBinding.rvTaggedDocs
                                // Posting to the RecyclerView runs the updater later on the UI
                                // thread, after the list and caches have already been changed
                                // here.
                                recyclerView.post(
                                    TaggedDocListUpdater(
                                        fragment,
                                        index,
                                        0
                                    )
                                )
                            } else {
                                currentDocuments.add(index, document)
                                val recyclerView = fragment.mBinding.rvTaggedDocs
                                recyclerView.post(
                                    TaggedDocListUpdater(
                                        fragment,
                                        index,
                                        1
                                    )
                                )
                            }
                        } else {
                            val pageMap = fragment.documentPageMap
                            if (pageMap.containsKey(document._id)) {
                                pageMap.remove(document._id)
                            }
                            val tagMap = fragment.documentTagMap
                            if (tagMap.containsKey(document._id)) {
                                tagMap.remove(document._id)
                            }
                            val recyclerView = fragment.mBinding.rvTaggedDocs
                            recyclerView.post(
                                TaggedDocListUpdater(
                                    fragment,
                                    index,
                                    0
                                )
                            )
                        }
                    }
                }
            }
        }
        // Page changes first update the owning document's cached page list and then refresh that
        // document's row.
        sync.syncModel.equals("PAGE_IMAGE") ||
            sync.syncModel.equals("PAGE") -> {
            val page = fragment.pageHelper.getPageById(sync.modelId)
            // A page still in the database names its own document. For a page that is not found,
            // the record's parentId is used.
            var doc = page?.documentId ?: sync.parentId
            
            val docModel = fragment.documentHelper.getDocumentById(doc)
            if (docModel == null) return

            if (page != null) {
                val pageOrder = page.orderIndex
                // The page is cached only when a page id is found for its order index.
                val unSyncedPageId = fragment.pageHelper.findPageIdByOrderIndex(docModel._id, pageOrder)
                 if (unSyncedPageId != null) {
                     val unSyncedPageInt = unSyncedPageId.toInt()
                     if (unSyncedPageInt > 0) {
                         // The cached list is copied into a new mutable list and the copy is
                         // stored back, so the old list object is never changed in place.
                         val taggedList = fragment.documentPageMap[docModel._id] as List<Page>?
                         val myTaggedList = mutableListOf<Page>()
                         if (taggedList != null) {
                             myTaggedList.addAll(taggedList)
                         }
                         // Pages are matched by unique_name. An unknown page is appended, and a
                         // known one is replaced at its own position in the cache.
                         val samePages = myTaggedList.filter { it.unique_name == page.unique_name }
                         if (samePages.isEmpty()) {
                             myTaggedList.add(page)
                             fragment.documentPageMap.put(docModel._id, myTaggedList)
                         }else {
                            val samePageIndex = myTaggedList.indexOf(samePages[0])
                            myTaggedList.removeAt(samePageIndex)
                            myTaggedList.add(samePageIndex, page)
                            fragment.documentPageMap.remove(docModel._id)
                            fragment.documentPageMap.put(docModel._id, myTaggedList)
                         }
                     }
                 }
            } else {
                // A page that is no longer found is dropped from parentId's cache by _id, and only
                // its first match is removed. If no cached page matches, the cache is left as it
                // was.
                val cachedPages = fragment.documentPageMap[sync.parentId] as List<Page>?
                val myTaggedList = mutableListOf<Page>()
                if (cachedPages != null) {
                    myTaggedList.addAll(cachedPages)
                }
                val matchingPages = myTaggedList.filter { it._id == sync.modelId }
                Log.logDebug("DocScanSync", " list  : " + matchingPages.size)
                if (matchingPages.isNotEmpty()) {
                    myTaggedList.remove(matchingPages[0])
                    fragment.documentPageMap.put(sync.parentId, myTaggedList)
                }
            }
            // The row refresh mirrors the DOCUMENT branch but passes updater arguments 2 and 3
            // instead of 0 and 1. It also runs whether or not the page cache changed.
            val documents = fragment.taggedDocumentList
            val isListed = documents.any { it._id == docModel._id }
            if (isListed) {
                val matches = documents.filter { it._id == docModel._id }
                val index = documents.indexOf(matches[0])
                if (index >= 0) {
                    val currentDocuments = fragment.taggedDocumentList
                    currentDocuments.removeAt(index)
                    val isTrashed = docModel.trashed
                    if (isTrashed.not()) {
                        val isRemoved = docModel.removed
                        if (isRemoved) {
                            val pageMap = fragment.documentPageMap
                            if (pageMap.containsKey(docModel._id)) {
                                pageMap.remove(docModel._id)
                            }
                            val tagMap = fragment.documentTagMap
                            if (tagMap.containsKey(docModel._id)) {
                                tagMap.remove(docModel._id)
                            }
                            val recyclerView = fragment.mBinding.rvTaggedDocs
                            recyclerView.post(TaggedDocListUpdater(fragment, index, 2))
                        } else {
                            val recyclerView = fragment.mBinding.rvTaggedDocs
                            // The updated model is inserted at its old index, so its position in
                            // the list stays the same while the row shows the fresh data.
                            currentDocuments.add(index, docModel)
                            recyclerView.post(TaggedDocListUpdater(fragment, index, 3))
                        }
                    } else {
                        // A trashed document loses both cache entries and is not re-inserted, so
                        // it stays out of the list after the updater runs.
                        val pageMap = fragment.documentPageMap
                        if (pageMap.containsKey(docModel._id)) {
                            pageMap.remove(docModel._id)
                        }
                        val tagMap = fragment.documentTagMap
                        if (tagMap.containsKey(docModel._id)) {
                            tagMap.remove(docModel._id)
                        }
                        val recyclerView = fragment.mBinding.rvTaggedDocs
                        recyclerView.post(TaggedDocListUpdater(fragment, index, 2))
                    }
                }
            }
        }
    }
}
