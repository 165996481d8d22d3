/*
 * Gson model of one dropdown option read from JSON; each field has a default, so a key missing
 * from the JSON keeps that default.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * The two string fields default to an empty string but stay nullable, because an explicit JSON
 * null is still set.
 */
data class NetworkDropDownValue(@SerializedName("id")
                            val id: Int=0,
                                @SerializedName("dropdown_value_id")
                                val dropdownValueId: String?="",
                                @SerializedName("dropdown_order")
                            val dropdownOrder: Int=0,
                                @SerializedName("dropdown_value")
                            val dropdownValue: String?="",
                                @SerializedName("is_deleted")
                                val isDeleted:Boolean=false

)
