/*
 * Background-task body that saves the document and clears the signed image path of each page that
 * getUnsyncedPages returns for it. It then continues the chosen menu action on the UI thread
 * through SignedAlertMenuAction.
 */
package com.zoho.android.documentscanner.fragments

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.onComplete

internal class SignedAlertSaveTask(private val fragment: OldPageEditFragment, private val itemId: Int) : (AnkoAsyncContext<OldPageEditFragment>) -> Unit {
    override fun invoke(task: AnkoAsyncContext<OldPageEditFragment>) {
        fragment.documentHelper.updateDocument(fragment.document)
        // A null result skips the loop.
        fragment.pageHelper.getUnsyncedPages(fragment.document._id)?.forEach {
            it.signedPageImgPath = ""
            fragment.pageHelper.updatePage(it)
        }
        task.onComplete { SignedAlertMenuAction(fragment, itemId).invoke(fragment) }
    }
}
