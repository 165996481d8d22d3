/*
 * Derives three things for each text validation type: the regex that input must match, the error
 * message shown when it does not, and the type name sent to the server. Each of the three members
 * switches on the constant by itself, so a new constant needs its own branch in each.
 */
package com.zoho.sign.sdk.extension

import android.content.res.Resources

import androidx.annotation.Keep

import com.zoho.sign.sdk.AppResources

@Keep
enum class TextValidationType(val validationType: String) {
    None("None"),
    Custom("Custom"),
    Numeric("Numeric"),
    Alphabet("Alphabet"),
    Email("Email");

    /**
     * Numeric accepts digits with an optional fraction, so "12.5" passes but ".5" and "12." fail,
     * and Alphabet accepts letters and spaces only. Every other type, None and Custom included,
     * falls through to the final pattern.
     */
    val regex: String get() {
        return when (this) {
            Numeric -> {
                "^[0-9]+(?:\\.[0-9]+)?$"
            }
            Alphabet -> {
                "^[a-z A-Z]+$"
            }
            else ->
                "^[\\w]([\\w\\-\\.\\+\\'\\/]*)@([\\w\\-\\.]*)(\\.[a-zA-Z]{2,22}(\\.[a-zA-Z]{2}){0,2})$"
        }
    }

    /**
     * Email gets its own message, while None and Custom both fall back to the generic regex error.
     */
    fun getRegexErrorMessage(resource: Resources): String {
        return when (this) {
            Numeric -> {
                resource.getString(AppResources.string.zsign_sdk_text_validation_type_numeric_error_message)
            }
            Alphabet -> {
                resource.getString(AppResources.string.zsign_sdk_text_validation_type_alphabet_error_message)
            }
            Email -> {
                resource.getString(AppResources.string.zsign_sdk_text_validation_type_email_error_message)
            }
            else -> {
                resource.getString(AppResources.string.zsign_sdk_fields_edit_activity_regex_error_message)
            }
        }
    }

    /**
     * Compares the validationType strings rather than the constants; Numeric yields "NUMBERS", and
     * None matches no branch and yields "NONE".
     */
    val serverValidationType: String get() {
        if (validationType == Custom.validationType) {
            return "CUSTOM"
        } else if (validationType == Numeric.validationType) {
            return "NUMBERS"
        } else if (validationType == Alphabet.validationType) {
            return "LETTERS"
        } else if (validationType == Email.validationType) {
            return "MAIL"
        } else {
            return "NONE"
        }
    }
}
