package app.notebook.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.NoteBookListResponse
import com.zoho.notebook_api_kit.response.ZNNotebook

/**
 * Adds notebooks to the existing list.
 *
 * @param response The response containing the list of notebooks.
 * @param notebooks The list of notebooks to which the new notebooks will be added.
 * @param isLoading The loading state to be updated.
 */
internal suspend fun addNotebooks(
    response: SuccessResponse<*>,
    notebooks: SnapshotStateList<ZNNotebook>,
    isLoading: MutableState<Boolean>
) {
    // The cast throws ClassCastException if the payload is not a NoteBookListResponse.
    val response = response.getResponse() as NoteBookListResponse
    val notebooksList = response.znNotebooks
    // A null list adds nothing but still ends loading, and existing items are kept.
    if (notebooksList != null) {
        notebooks.addAll(notebooksList)
    }
    isLoading.value = false
}

/** What a notebook list request hands its response to, e.g. [addNotebooks] for the list screen. */
typealias AddNotebooksLambda = suspend (SuccessResponse<*>) -> Unit
