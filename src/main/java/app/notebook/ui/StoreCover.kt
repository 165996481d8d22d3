/*
 * Reads a download response body as a ByteReadChannel into a byte array, shows it through
 * notebookImage and caches it under the notebook's cover id.
 */
package app.notebook.ui

import androidx.compose.runtime.MutableState
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.response.ZNNotebook
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.toByteArray

suspend fun storeCover(
    response: SuccessResponse<*>,
    znNotebookCoverImages: MutableMap<String?, ByteArray>,
    notebook: ZNNotebook,
    notebookImage: MutableState<ByteArray?>
) {
    val bytes = response.getResponse().let { channel ->
        (channel as ByteReadChannel).toByteArray()
    }
    notebookImage.value = bytes
    // This requires a non-null cover id; a null id throws after notebookImage has already been
    // updated.
    znNotebookCoverImages.put(notebook.getCoverImageId()!!, bytes)
}
