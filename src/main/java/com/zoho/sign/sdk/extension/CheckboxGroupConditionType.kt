/*
 * Lists the checkbox-group validation conditions, each pairing its type string with a string
 * resource for the title shown.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.StringRes

import com.zoho.sign.sdk.AppResources

enum class CheckboxGroupConditionType(
    val type: String,
    @StringRes val titleRes: Int
) {
    ATLEAST(
        "ATLEAST",
        AppResources.string.zsign_sdk_checkbox_group_validation_type_at_least
    ),
    ATMOST(
        "ATMOST",
        AppResources.string.zsign_sdk_checkbox_group_validation_type_at_most
    ),
    EXACT(
        "EXACT",
        AppResources.string.zsign_sdk_checkbox_group_validation_type_exactly
    ),
    RANGE(
        "RANGE",
        AppResources.string.zsign_sdk_checkbox_group_validation_type_range
    );

    companion object {
        /**
         * Keyed by type string, so map["RANGE"] gives RANGE, while an unknown or differently cased
         * string gives null.
         */
        @JvmField
        val map = entries.associateBy(CheckboxGroupConditionType::type)
    }
}
