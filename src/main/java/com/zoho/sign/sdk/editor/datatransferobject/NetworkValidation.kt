/*
 * Holds a field's validation type, regex and error message, as Gson reads them from snake_case
 * keys.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkValidation(
    @SerializedName("validation_type") val validationType: String? = "",
    @SerializedName("validation_regex") val validationRegex: String? = "",
    @SerializedName("validation_error_message") val validationErrorMessage: String? = ""
)
