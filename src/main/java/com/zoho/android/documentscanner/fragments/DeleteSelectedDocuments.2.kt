package com.zoho.android.documentscanner.fragments

import android.view.View

import com.google.crypto.tink.shaded.protobuf.W_2

import com.zoho.android.documentscanner.database.model.Document

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignedDocumentsFragment.deleteSelectedDocuments(duplicateDocList: ArrayList<Document>) {
            // Delete the selected documents
            for (index in duplicateDocList.indices)
            {
                W_2.w(duplicateDocList[index])
                // uploadDocLocalVer is set equal to modifiedDate before each document is saved
                // through documentHelper.
                duplicateDocList[index].uploadDocLocalVer = (duplicateDocList[index].modifiedDate)
                documentHelper.updateDocument(duplicateDocList[index])
            }
   // The empty-state view and menu refresh touch UI, so they run on Main; they rely on
   // signedDocumentList already being empty.
   withContext(Dispatchers.Main){
                if (signedDocumentList.size == 0) {
                    mBinding.emptySignedDocLayout.visibility = View.VISIBLE
                    mActivity?.invalidateOptionsMenu()
                }
            }
        }
