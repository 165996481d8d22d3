/*
 * Applies a notebook picked by the user as the view model's folder selection, then clears the
 * shared loading flag.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import com.zoho.notebook_api_kit.response.ZNNotebook

class NotebookSelectedHandler(
    private val viewModel: WorkFlowActionViewModel,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int,
) : (ZNNotebook) -> Unit {

    override fun invoke(notebook: ZNNotebook) {
        // A notebook without a name shows the default notebook label; a missing id is passed on as
        // an empty string rather than null.
        val notebookName = notebook.getName() ?: context.getString(R.string.default_notebook)
        val notebookId = notebook.getNotebookId() ?: ""
        viewModel.updateFolderSelection(notebookName, notebookId)
        loadingState.value = false
    }
}
