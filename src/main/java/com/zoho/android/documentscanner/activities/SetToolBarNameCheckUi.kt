package com.zoho.android.documentscanner.activities

import kotlin.jvm.internal.Ref

/**
 * Shows the new folder name in the title at once; a name found taken is put back by
 * SetToolBarNameCheckSave.
 */
class SetToolBarNameCheckUi(
    private val activity: FolderContentActivity,
    private val name: String,
    private val isFolderNameExists: Ref.BooleanRef
) {
    fun run() {
        if (isFolderNameExists.element) return
        activity.savedTitle = name
        activity.exitTitleEdit()
    }
}
