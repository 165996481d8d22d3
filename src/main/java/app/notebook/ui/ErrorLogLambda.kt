package app.notebook.ui

import androidx.compose.runtime.MutableState
import com.zoho.notebook_api_kit.response.ErrorResponse

/**
 * Logs an error message and updates the loading state.
 *
 * @param errorResponse The error response containing the error message.
 * @param isLoading The loading state to be updated.
 */
internal suspend fun logError(
    errorResponse: ErrorResponse,
    isLoading: MutableState<Boolean>
) {
    // The error is only logged; loading ends and the list keeps what it had.
    println("Error: $errorResponse")
    isLoading.value = false
}

/** What a notebook request hands its error to, e.g. [logError] for the list screen. */
typealias ErrorLogLambda = suspend (ErrorResponse) -> Unit
