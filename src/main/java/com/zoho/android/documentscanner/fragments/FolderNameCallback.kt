/*
 * Copies the name of the owner's loaded folder into the owner's folderName field when invoked.
 */
package com.zoho.android.documentscanner.fragments

internal class FolderNameCallback(private val owner: OldPageEditFragment) : (OldPageEditFragment) -> Unit {

    /**
     * To assign folder name
     *
     */
    override fun invoke(fragment: OldPageEditFragment) {
        owner.folderName = owner.folder.folderName
    }

}
