/*
 * Handles a finished toolbar name edit. An empty name, or one equal to the saved title, just
 * restores the folder title on Main. Any other name is saved on the IO scope while the UI step
 * runs on Main, and both share isFolderNameExists.
 */
package com.zoho.android.documentscanner.activities

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetToolBarNameCheck(
    private val activity: FolderContentActivity,
    private val name: String,
    private val isFolderNameExists: Ref.BooleanRef
) {

    suspend fun run() {
        if (name.isEmpty() || activity.savedTitle == name) withContext(Dispatchers.Main) { SetToolBarTitleUpdate(activity).run() }
        else {
            // launch returns at once, so the UI step below can start before the save finishes.
            activity.ioCoroutineScope.launch {
                SetToolBarNameCheckSave(activity, name, isFolderNameExists).run()
            }
            withContext(Dispatchers.Main) { SetToolBarNameCheckUi(activity, name, isFolderNameExists).run() }
        }
    }
}
