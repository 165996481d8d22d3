/*
 * Hands a folder list to one of two static merge steps in the view model, along with two Ref
 * holders shared with the caller, and returns the step's result.
 */
package com.zoho.android.documentscanner.documentList

import kotlin.jvm.internal.Ref

class DocumentListCallback(private val first: Ref.ObjectRef<*>, private val second: Ref.ObjectRef<*>, private val viewModel: NewDocumentListViewModel, private val kind: Int) : (List<*>) -> Any {
    override fun invoke(folders: List<*>): Any {
        // Kind 0 picks the first merge; every other value picks the second.
        return when (kind) {
            0 -> NewDocumentListViewModel.combineDocumentAndFolderResults(first, second, viewModel, folders)
            else -> NewDocumentListViewModel.combineFolderAndDocumentResults(first, second, viewModel, folders)
        }
    }
}
