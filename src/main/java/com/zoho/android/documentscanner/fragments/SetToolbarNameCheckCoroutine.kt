/*
 * Checks a new document name and applies it only if no other document already uses it. In every
 * case it then hands off to SetToolbarNameAlertCoroutine on the main thread. The outcome travels
 * through a shared BooleanRef: this class sets it when the name is taken, and the alert class
 * reads it.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.jvm.internal.Ref

private class SetToolbarNameCheckCoroutine(private val name:String,private val fragment: PageEditFragment, private val documentId:Long, private val isDocNameExists:Ref.BooleanRef) {
    suspend fun invoke() {
        // An empty name, or the name the document already has, skips both the lookup and the
        // update. The flag then stays as it was passed in.
        if (name.isNotEmpty()&&fragment.document.documentName != name) {
            val list = fragment.documentHelper.getDocumentsByName(name)
            if (list != null && list.size != 0) {
                isDocNameExists.element= true
            } else {
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateDocumentName(documentId, name, Date());
                DocScanApplication.getSyncHandler()
                    ?.createOrUpdateSyncRecord("DOCUMENT", fragment.document._id, 1001)
                fragment.markDocumentModified()
                fragment.document.documentName = name
                fragment.setDocumentNameInTitle(name)
            }
        }
        withContext(Dispatchers.Main){
        SetToolbarNameAlertCoroutine(name, fragment, isDocNameExists).invoke()}
    }
}
