/*
 * Starts a cover download for a notebook whose cover id is non-blank and not yet in the cache map.
 * The downloaded bytes are then stored from a coroutine launched in coroutineScope.
 */
package app.notebook.ui

import androidx.compose.runtime.MutableState
import com.zoho.notebook_api_kit.ZNApiKit
import com.zoho.notebook_api_kit.response.ZNNotebook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadCovers(
    notebook: ZNNotebook,
    znNotebookCoverImages: MutableMap<String?, ByteArray>,
    apiKit: ZNApiKit,
    coroutineScope: CoroutineScope,
    notebookImage: MutableState<ByteArray?>
) {
    // Comparing with true makes a null cover id skip the download.
    if (true == notebook.getCoverImageId()?.isNotBlank()
        && false == znNotebookCoverImages.containsKey(notebook.getCoverImageId())
    ) {
        apiKit.coverNetworkRepository
            .downloadCover(notebook.getCoverImageId().orEmpty()) { resp ->
                coroutineScope.launch {
                    storeCover(resp, znNotebookCoverImages, notebook, notebookImage)
                }
            }
    }
}
