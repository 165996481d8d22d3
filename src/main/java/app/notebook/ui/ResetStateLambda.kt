package app.notebook.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.notebook_api_kit.response.ZNNotebook

/**
 * Resets the notebook list and its paging and loading state for a new request.
 */
private suspend fun resetNotebooks(
    notebooks: SnapshotStateList<ZNNotebook>,
    page: MutableIntState,
    isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>
) {
    // Back to page 0 so the next load starts over; loading stays on until a response arrives.
    page.intValue = 0
    notebooks.clear()
    isLoading.value = true
    isRefreshing.value = false
}
