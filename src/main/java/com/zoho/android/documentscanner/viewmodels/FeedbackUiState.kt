/*
 * Holds the feedback form's fields, its email error, the log-attachment choice and the loader flag
 * as one state value.
 */
package com.zoho.android.documentscanner.viewmodels

data class FeedbackUiState(
    val email: String = "",
    val name: String = "",
    val comment: String = "",
    val emailIdErrorDesc: String = "",
    val emailIdError: Boolean = false,
    val attachLogs: Boolean = true,
    val showLoader: Boolean = false
) {
    /**
     * Only the email check feeds these error accessors.
     */
    val hasError: Boolean get() = emailIdError
    val errorMessage: String get() = emailIdErrorDesc
}
