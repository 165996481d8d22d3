/*
 * Builds the JSON bodies sent when a recipient saves field values. Each method assembles nested
 * maps and lists and serializes them with the shared Gson instance from getGson. The image and
 * visible-signature builders also URL-encode the result through toEncodedJson, while the construct
 * and single-field builders return raw JSON. Every field entry carries field_id and document_id.
 * The value key depends on the field type, or is fixed to true for visible signatures.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.util.getFirstNonEmptyValue
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.util.ZSSDKUtil

/**
 * Provides utility methods to generate JSON post parameters for field save operations.
 */
internal object SaveFieldsDataPostParamProvider {
    private val signSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Serializes the receiver to JSON using Gson and URL-encodes the result.
     */
    private fun Any.toEncodedJson(): String = ZSSDKUtil.encodeUrlParam(getGson().toJson(this))

    /**
     * A null reason is sent as an empty string, so the body always has a reason key, e.g.
     * {"reason":""}; the result is not URL-encoded.
     */
    fun getConstructFieldPostParams(reason: String? = null): String =
        getGson().toJson(mapOf("reason" to (reason ?: "")))

    /**
     * Wraps one field in a single-element fields list and sends fieldValue as a JSON boolean
     * rather than a string.
     */
    fun getImageFieldPostParams(fieldValue: Boolean, fieldId: String?, documentId: String? = null): String =
        buildMap<String, Any?> {
            put(
                "fields",
                listOf(
                    mapOf(
                        "field_id" to fieldId,
                        "field_value" to fieldValue,
                        "document_id" to documentId,
                    ),
                ),
            )
        }.toEncodedJson()

    /**
     * The value shape depends on fieldTypeName. A Checkboxgroup sends field_values, mapping
     * subFieldId to whether that sub-field is selected, or false when no sub-field matches the id.
     * A Radiogroup sends the chosen subFieldId as field_value. A Checkbox sends isCheckboxTicked
     * as the string "true" or "false". Every other type sends the first non-empty value from
     * getFirstNonEmptyValue. Unlike the other builders, this JSON is not URL-encoded.
     */
    fun getPostParams(recipientFieldInfo: DomainField, subFieldId: String?): String {
        val gson = getGson()
        return gson.toJson(
            mapOf(
                "fields" to listOf(
                    buildMap<String, Any?> {
                        put("field_id", recipientFieldInfo.fieldId)
                        put("document_id", recipientFieldInfo.documentId)
                        when (recipientFieldInfo.fieldTypeName) {
                            "Checkboxgroup" -> {
                                put(
                                    "field_values",
                                    mapOf(
                                        subFieldId to
                                            recipientFieldInfo.subFields
                                                .find { it.subFieldId == subFieldId }
                                                ?.let { ZSSDKEditorUtil.isSubFieldSelected(recipientFieldInfo, it) }
                                                .booleanOrFalse(),
                                    ),
                                )
                            }

                            "Radiogroup" -> {
                                put("field_value", subFieldId)
                            }

                            "Checkbox" -> {
                                put("field_value", recipientFieldInfo.isCheckboxTicked.toString())
                            }

                            else -> {
                                put("field_value", getFirstNonEmptyValue(recipientFieldInfo, null))
                            }
                        }
                    },
                ),
            ),
        )
    }

    /**
     * Null entries are dropped, and every remaining field gets field_value true and the same
     * reason. An empty or all-null list yields an empty fields array.
     */
    fun getVisibleSignatureFieldPostParams(
        recipientFieldInfoList: List<DomainField?>,
        reason: String? = null,
    ): String = buildMap<String, Any?> {
        put(
            "fields",
            recipientFieldInfoList.filterNotNull().map { recipientFieldInfo ->
                mapOf(
                    "field_id" to recipientFieldInfo.fieldId,
                    "field_value" to true,
                    "document_id" to recipientFieldInfo.documentId,
                    "reason" to (reason ?: ""),
                )
            },
        )
    }.toEncodedJson()
}
