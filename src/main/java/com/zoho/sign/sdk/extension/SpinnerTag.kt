/*
 * Option lists a spinner can show, each with the tag text held in tagName.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
enum class SpinnerTag(val tagName: String) {
    /**
     * Every tagName equals its constant's name lowercased.
     */
    DATE_FORMAT("date_format"),
    CUSTOM_DATE_FORMAT("custom_date_format"),
    NAME_FORMAT("name_format"),
    FONT_STYLE("font_style"),
    TEXT_VALIDATION("text_validation"),
    CHECKOUT_ORGANIZATIONS("checkout_organizations"),
    CHECKBOX_GROUP_VALIDATION("checkbox_group_validation"),
    FORMS("forms")
}
