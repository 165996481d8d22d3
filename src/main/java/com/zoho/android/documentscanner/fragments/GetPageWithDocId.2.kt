package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.utils.AppPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignedDocumentsFragment.getPageWithDocId(pageList: ArrayList<List<Page>>) {
            // pageList must start empty, because pageList[i] below is matched to
            // signedDocumentList[i] by index.
            for (i in 0 until signedDocumentList.size) {
                val docID = signedDocumentList[i]._id
                // Throws if the helper returns null.
                val pages = pageHelper.getUnsyncedPages(docID)!!
                pageList.add(pages)
            }
            withContext(Dispatchers.Main){
                for (i in 0 until signedDocumentList.size) {
                    documentPageMap[signedDocumentList[i]._id] = pageList[i]
                }
                if (signedDocumentListAdapter == null) {
                    setupRecyclerView()
                } else {
                    // Rebuilds the RecyclerView when the stored grid preference differs from
                    // isGrid; otherwise only the adapter's data is replaced.
                    if (isGrid != AppPreferences(requireActivity().baseContext).isGridPreference) {
                        setupRecyclerView()
                    } else {
                        signedDocumentListAdapter?.updateDocuments(signedDocumentList)
                    }
                }
            }
        }
