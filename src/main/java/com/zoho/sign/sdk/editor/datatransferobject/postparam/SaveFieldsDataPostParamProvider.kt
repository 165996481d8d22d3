/*
 * Produces encoded JSON bodies that save one field at a time. Both public methods build a map
 * shaped as {"fields": [one entry]}, serialize it with gson, and pass the string through
 * signSDKUtil.encodeString. getImageFieldPostParams sends a boolean field_value together with an
 * optional document_id. getPostParams chooses which of its string arguments becomes field_value
 * based on the field type.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignSDKUtil

internal object SaveFieldsDataPostParamProvider {
    private val signSDKUtil = SignSDKUtil.getInstance()
    fun getImageFieldPostParams(fieldValue: Boolean,fieldId : String?,documentId: String? = null): String {
        val dataMap = constructSaveImageField(fieldValue,fieldId,documentId)
        val data = gson.toJson(dataMap)
        return signSDKUtil.encodeString(data)
    }
    fun getPostParams(checkBoxValue : String?, fieldValue : String?, subFieldId : String?, fieldId : String?, fieldType : String?): String {
        val dataMap = constructSaveFields(fieldType,checkBoxValue,fieldValue,subFieldId, fieldId)
        val data = gson.toJson(dataMap)
        return signSDKUtil.encodeString(data)
    }

    private fun constructSaveImageField(fieldValue: Boolean, fieldId: String?, documentId: String?): Map<String, List<Map<String, Any?>>> {
        return mutableMapOf("fields" to listOf(mutableMapOf(
            "field_id" to fieldId, "field_value" to fieldValue, "document_id" to documentId)))
    }
    /**
     * Checkbox takes checkBoxValue and Radiogroup takes subFieldId; any other type, including
     * null, keeps fieldValue. For example, fieldType "Radiogroup" with subFieldId "s1" sends
     * field_value "s1".
     */
    private fun constructSaveFields(fieldType: String?,checkBoxValue:String?,fieldValue:String?,subFieldId:String?,fieldId:String?): Map<String, List<Map<String, String?>>> {
        var valueType = fieldValue

        if(fieldType == "Checkbox")
            valueType=checkBoxValue
        else if(fieldType == "Radiogroup")
            valueType=subFieldId
        return mutableMapOf(
            "fields" to listOf(
                mutableMapOf(
                    "field_id" to fieldId,
                    "field_value" to valueType
                )
            )
        )
    }
}
