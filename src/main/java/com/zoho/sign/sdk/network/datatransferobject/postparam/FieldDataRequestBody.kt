package com.zoho.sign.sdk.network.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.editor.datatransferobject.postparam.FieldImageRequestBody

/**
 * The filled field values of a signing, keyed by field id and grouped by field kind. A text or date
 * value may be null; a checkbox group carries the ids of its ticked options. A radio or option id may be null.
 */
@Keep
data class FieldDataRequestBody(
    @SerializedName("field_image_data")
    var fieldImageData: FieldImageRequestBody? = null,
    @SerializedName("field_text_data")
    var fieldTextData: MutableMap<String, String?> = LinkedHashMap(),
    @SerializedName("field_date_data")
    var fieldDateData: MutableMap<String, String?> = LinkedHashMap(),
    @SerializedName("field_boolean_data")
    var fieldBooleanData: MutableMap<String, Boolean> = LinkedHashMap(),
    @SerializedName("field_radio_data")
    var fieldRadioData: MutableMap<String, String?> = LinkedHashMap(),
    @SerializedName("field_checkout_data")
    var fieldCheckoutData: MutableMap<String, Boolean> = LinkedHashMap(),
    @SerializedName("field_checkboxgroup_data")
    var fieldCheckboxGroupData: MutableMap<String, ArrayList<String?>> = LinkedHashMap()
)
