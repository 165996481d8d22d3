/*
 * Background-task body that renames the fragment's document. An empty name, or one equal to the
 * current name, changes nothing, and a name another document already uses sets the shared flag.
 * Otherwise it updates the row's name and modified date, and the fragment's copies follow.
 * DocNameExistsAlert then runs on the UI thread in every case.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import java.util.Date
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.onComplete

internal class UpdateDocumentNameTask(private val name: String, private val fragment: OldPageEditFragment, private val isDocNameExists: Ref.BooleanRef) : (AnkoAsyncContext<OldPageEditFragment>) -> Unit {
    override fun invoke(task: AnkoAsyncContext<OldPageEditFragment>) {
        if (name.length > 0 && fragment.document.documentName != name) {
            val documentWithName = fragment.documentHelper.getDocumentWithName(name)
            if (!documentWithName.isNullOrEmpty()) {
                isDocNameExists.element = true
            } else {
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateDocumentNameAndModifiedDate(fragment.mDocumentId, name, Date())
                fragment.isDocumentModified = true
                fragment.putLowRatingScore()
                fragment.document.documentName = name
                fragment.savedTitle = name
            }
        }
        task.onComplete {
            DocNameExistsAlert(isDocNameExists, fragment, name).invoke(fragment)
        }
    }
}
