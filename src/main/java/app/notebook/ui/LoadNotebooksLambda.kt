/*
 * Requests one page of notebooks from the API kit and feeds the result back into the shared
 * Compose state. The sort choice becomes the server's orderBy string, and the success and error
 * callbacks hand off to addNotebooks and logError before clearing isRefreshing.
 */
package app.notebook.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.notebook_api_kit.ZNApiKit
import com.zoho.notebook_api_kit.response.ZNNotebook
import sort.NotebookSortOrder

private suspend fun loadNotebooks(
    sortBy: NotebookSortOrder,
    page: MutableIntState,
    apiKit: ZNApiKit,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    notebooks: SnapshotStateList<ZNNotebook>
) {
    // Only page 0 raises the loading and refresh flags; later pages leave both flags unchanged.
    if (page.intValue == 0) {
        isLoading.value = true
        isRefreshing.value = true
    }

    // Each pair of orders shares one field, and the descending choice adds a leading minus, e.g.
    // TITLE_DESC sends "-Notebook.Alphabet".
    val orderBy = when (sortBy) {
        NotebookSortOrder.TITLE_ASC -> "Notebook.Alphabet"
        NotebookSortOrder.TITLE_DESC -> "-Notebook.Alphabet"
        NotebookSortOrder.UPDATED_OLDEST_FIRST -> "Notebook.LastModifiedTime"
        NotebookSortOrder.UPDATED_NEWEST_FIRST -> "-Notebook.LastModifiedTime"
        NotebookSortOrder.CREATED_OLDEST_FIRST -> "Notebook.CreatedTime"
        NotebookSortOrder.CREATED_NEWEST_FIRST -> "-Notebook.CreatedTime"
    }

    // Both callbacks clear isRefreshing after the helper clears isLoading, so the two flags settle
    // on either outcome.
    apiKit.getNoteBookNetworkRepository().getNotebooks(
        perPage = 30,
        orderBy = orderBy,
        type = "Notebook.Grid",
        recent = true,
        pageToLoad = page.intValue,
        successResponse = { response ->
            addNotebooks(response, notebooks, isLoading)
            isRefreshing.value = false
        },
        errorResponse = { errorResponse ->
            logError(errorResponse, isLoading)
            isRefreshing.value = false
        }
    )
}
