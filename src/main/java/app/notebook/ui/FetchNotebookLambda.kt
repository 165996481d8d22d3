package app.notebook.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.notebook_api_kit.response.ZNNotebook
import config.AppGlobals

/**
 * Collects app-wide events for as long as the notebook list is shown.
 */
private suspend fun collectAppEvents(notebooks: SnapshotStateList<ZNNotebook>) {
    // Any emitted event, whatever its value, empties the list.
    AppGlobals.events.collect { notebooks.clear() }
}
