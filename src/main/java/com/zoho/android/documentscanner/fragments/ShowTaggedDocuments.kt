/*
 * Loads the documents joined to the fragment's tag ids into taggedDocumentList. Then, on the main
 * thread, it binds the adapter and starts tag and page loading, and finally shows or hides the
 * empty-state layout. The list must be assigned before both main-thread blocks, since both read
 * it.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showTaggedDocuments(fragment: TaggedDocListFragment) {
        // The !! throws if the join lookup returns null. The result is copied into a new mutable
        // list held by the fragment.
        fragment.taggedDocumentList = DocumentTagJoinHelper.getTagJoinsByTagIds(fragment.arrTagIds)!!.toMutableList()


        withContext(Dispatchers.Main) {
            // An empty list skips the adapter and loaders, leaving only the empty-state handling
            // below.
            if (fragment.taggedDocumentList.isNotEmpty()) {

                fragment.setAdapter()

                // Empty list handed to the fragment's tag loader.
                val finalTagDocIds: ArrayList<List<Tag>> = ArrayList()

                // Loads the tags of the documents in the background
                fragment.getTagWithDocId(finalTagDocIds)

                val finalPageDocIds: ArrayList<List<Page>> = ArrayList()

                // Loads the pages of the documents in the background
                fragment.getPageWithDocId(finalPageDocIds)
            }

        }

        withContext(Dispatchers.Main) {
            // Size 0 makes the empty layout VISIBLE; any document hides it.
            if (fragment.taggedDocumentList.size > 0) {
                fragment.mBinding.emptyTaggedDocLayout.visibility = View.GONE
            } else {
                fragment.mBinding.emptyTaggedDocLayout.visibility = View.VISIBLE
            }
        }


    }
