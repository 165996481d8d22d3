/*
 * Groups field values by kind for one request: an optional image plus String-keyed maps for text,
 * date, boolean, radio and checkout values.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

/**
 * Each map defaults to a new LinkedHashMap, so callers can add entries directly and they serialize
 * in insertion order.
 */
data class FieldDataRequestBody(
    @SerializedName("field_image_data")
    var fieldImageData: FieldImageRequestBody? = null,
    @SerializedName("field_text_data")
    var fieldTextData: MutableMap<String, String> = LinkedHashMap(),
    @SerializedName("field_date_data")
    var fieldDateData: MutableMap<String, String> = LinkedHashMap(),
    @SerializedName("field_boolean_data")
    var fieldBooleanData: MutableMap<String, Boolean> = LinkedHashMap(),
    @SerializedName("field_radio_data")
    var fieldRadioData: MutableMap<String, String> = LinkedHashMap(),
    @SerializedName("field_checkout_data")
    var fieldCheckoutData: MutableMap<String, Boolean> = LinkedHashMap()
)
