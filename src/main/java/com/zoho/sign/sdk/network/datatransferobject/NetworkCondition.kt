/*
 * Describes one condition as four strings, which Gson reads from and writes to JSON: field label,
 * value, condition id and operator. @Expose marks each property for inclusion when Gson is
 * configured to require that annotation.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkCondition(

        @Expose
        @SerializedName("field_label")
        var fieldLabel: String = "",

        @Expose
        @SerializedName("value")
        var value: String = "",

        @Expose
        @SerializedName("condition_id")
        var conditionId: String = "",

        @Expose
        @SerializedName("operator")
        var operator: String = ""

) {

    /**
     * Two conditions are equal only when all four strings match exactly, including case.
     */
    override fun equals(Other: Any?): Boolean {
        if (this === Other) return true
        if (Other !is NetworkCondition) return false

        if (fieldLabel != Other.fieldLabel) return false
        if (value != Other.value) return false
        if (conditionId != Other.conditionId) return false
        if (operator != Other.operator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldLabel.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + conditionId.hashCode()
        result = 31 * result + operator.hashCode()
        return result
    }

}
