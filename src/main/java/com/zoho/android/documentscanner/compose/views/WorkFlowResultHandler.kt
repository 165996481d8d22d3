/*
 * Turns a destination-picker activity result into a folder name and id for the workflow view
 * model. Any result that is not RESULT_OK, or that has no data Intent, is ignored.
 */
package com.zoho.android.documentscanner.compose.views

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel

/**
 * Handles the result of a destination selection.
 * Modes 0 and 2 read "DESTINATION_FOLDER_DIRECTORY" / "DESTINATION_FOLDER_ID" from the extras;
 * every other mode resolves the returned URI with [StorageUtils.getDocumentPath].
 */
class WorkFlowResultHandler(
    private val context: Context,
    private val viewModel: WorkFlowActionViewModel,
    private val mode: Int
) : (ActivityResult) -> Unit {

    /**
     * Builds the same handler with the first two arguments swapped, so callers can pass the view
     * model before the context.
     */
    constructor(viewModel: WorkFlowActionViewModel, context: Context, mode: Int) : this(context, viewModel, mode)

    override fun invoke(result: ActivityResult) {
        when (mode) {
            0, 2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        // A missing extras bundle or key falls back to the app name label for the
                        // folder and an empty id, so updateFolderSelection always receives two
                        // non-null strings.
                        val destinationFolder = it.extras?.getString(
                            "DESTINATION_FOLDER_DIRECTORY"
                        ) ?: context.getString(R.string.label_app_name)
                        val destinationFolderId = it.extras?.getString(
                            "DESTINATION_FOLDER_ID"
                        ) ?: ""
                        viewModel.updateFolderSelection(
                            destinationFolder,
                            destinationFolderId
                        )
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        val storageUtils = StorageUtils(context)
                        // The resolved path serves as both folder name and id. A null path gives
                        // the app name label and an empty id, while a null URI inside the Intent
                        // throws.
                        val path = storageUtils.getDocumentPath(it.data!!)
                        viewModel.updateFolderSelection(
                            path ?: context.getString(R.string.label_app_name),
                            path ?: ""
                        )
                    }
                }
            }
        }
    }
}
