/*
 * Builds the JSON body that submits field data for every recipient in one request. getPostParams
 * wraps the result of constructOthersSignRequestBody in OthersSignRequestBody and serializes it
 * with the shared gson instance. The builder walks each recipient's fields once and routes each
 * field by its type name into its own map. Signature, Image, Initial and Stamp fields feed the
 * filled flags, image flags and position data. Checkbox, radio, date, checkout and all other
 * values go into separate maps. The three added* flags are cleared at the start of every build, so
 * they describe only the most recent call.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import android.util.Log
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.gson

internal object OthersSignDataPostParamProvider {

    /**
     * These three flags are shared object state: each build clears them, then sets the matching
     * one when any Signature, Initial or Stamp field has a non-null value; Image fields set none
     * of them.
     */
    var addedSignImage = false
    var addedInitialImage = false
    var addedStampImage = false

    /**
     * isForOffline only decides whether imageInformation is sent; every other map is built the
     * same way either way.
     */
    fun getPostParams(recipientList: List<RecipientInfo>, isForOffline: Boolean = false): String {
        val othersSignRequestBody = OthersSignRequestBody(
            constructOthersSignRequestBody(recipientList, isForOffline)
        )
        Log.d("Signature_Final", "Sign request built for ${recipientList.size} recipients")
        // The outer OthersSignRequestBody places the whole field data payload under the field_data
        // key.
        return gson.toJson(othersSignRequestBody)
    }

    private fun constructOthersSignRequestBody(
        recipientList: List<RecipientInfo>, isForOffline: Boolean
    ): FieldDataRequestBody {
        // Becomes true once any Signature, Image, Initial or Stamp field has a non-null value, and
        // is checked together with isForOffline below.
        var isImageRequired = false
        addedSignImage = false
        addedInitialImage = false
        addedStampImage = false
        val fieldDataMap = LinkedHashMap<String, String>()
        val imageFilesPositionDataMap = LinkedHashMap<String, Map<String, String?>>()
        val imageInformationMap: MutableMap<String, Boolean?> = LinkedHashMap()

        val dateMap: MutableMap<String, String> = mutableMapOf()
        val checkboxMap = mutableMapOf<String, Boolean>()
        val radioMap: MutableMap<String, String> = mutableMapOf()
        val checkoutMap: MutableMap<String, Boolean> = LinkedHashMap()

        val recipientInfo = recipientList
        val filledDataMap: LinkedHashMap<String, Boolean?> = LinkedHashMap()
        // All maps here are keyed by field ID, so if two recipients share an ID the later write
        // replaces the value, while the LinkedHashMap keeps the entry in its first position.
        for (recipients in recipientInfo) {
            for (key in recipients.fields.keys) {
                val recipientFieldInfo: DomainField? = recipients.fields[key]
                // Keys that map to null are skipped and add no entry to any map.
                if (recipientFieldInfo != null) {
                    val fieldID = recipientFieldInfo.fieldId.getStringValue()
                    var value = recipientFieldInfo.fieldValue
                    val defaultValue = recipientFieldInfo.defaultValue
                    when (recipientFieldInfo.fieldTypeName) {
                        "Signature" -> {
                            if (value != null) {
                                if (!addedSignImage) {
                                    addedSignImage = true
                                }
                                filledDataMap[fieldID] = true
                                // This map is keyed by field type, not by ID, so any filled
                                // Signature field sets it true, and a later empty one leaves it true.
                                imageInformationMap["Signature"] = true
                                isImageRequired = true
                                // Only filled image fields get position data; each coordinate is
                                // converted with toString, so the JSON carries all four as
                                // strings.
                                imageFilesPositionDataMap[fieldID] = mutableMapOf(
                                    "width" to recipientFieldInfo.width.toString(),
                                    "height" to recipientFieldInfo.height.toString(),
                                    "x_value" to recipientFieldInfo.xValue.toString(),
                                    "y_value" to recipientFieldInfo.yValue.toString()
                                )
                            } else {
                                filledDataMap[fieldID] = false
                                imageInformationMap.getOrPut("Signature") { false }
                            }
                        }
                        "Image" -> {
                            if (value != null) {
                                isImageRequired = true
                                filledDataMap[fieldID] = true
                                imageInformationMap["Image"] = true

                                imageFilesPositionDataMap[fieldID] = mutableMapOf(
                                    "width" to recipientFieldInfo.width.toString(),
                                    "height" to recipientFieldInfo.height.toString(),
                                    "x_value" to recipientFieldInfo.xValue.toString(),
                                    "y_value" to recipientFieldInfo.yValue.toString()
                                )
                            } else {
                                filledDataMap[fieldID] = false
                                // This uses the same type-keyed rule as Signature: false is stored
                                // only when no Image entry exists yet.
                                imageInformationMap.getOrPut("Image") { false }
                            }
                        }
                        "Initial" -> {
                            if (value != null) {
                                if (!addedInitialImage) {
                                    addedInitialImage = true
                                }
                                filledDataMap[fieldID] = true
                                imageInformationMap["Initial"] = true
                                isImageRequired = true
                                imageFilesPositionDataMap[fieldID] = mutableMapOf(
                                    "width" to recipientFieldInfo.width.toString(),
                                    "height" to recipientFieldInfo.height.toString(),
                                    "x_value" to recipientFieldInfo.xValue.toString(),
                                    "y_value" to recipientFieldInfo.yValue.toString()
                                )
                            } else {
                                filledDataMap[fieldID] = false
                                imageInformationMap.getOrPut("Initial") { false }
                            }
                        }
                        "Stamp" -> {
                            if (value != null) {
                                if (!addedStampImage) {
                                    addedStampImage = true
                                }
                                filledDataMap[fieldID] = true
                                imageInformationMap["Stamp"] = true
                                isImageRequired = true
                                imageFilesPositionDataMap[fieldID] = mutableMapOf(
                                    "width" to recipientFieldInfo.width.toString(),
                                    "height" to recipientFieldInfo.height.toString(),
                                    "x_value" to recipientFieldInfo.xValue.toString(),
                                    "y_value" to recipientFieldInfo.yValue.toString()
                                )
                            } else
                            {
                                filledDataMap[fieldID] = false
                                imageInformationMap.getOrPut("Stamp") { false }
                            }
                        }
                        "Checkbox" -> {
                            if (value != null)
                                // String.toBoolean is true only for "true" in any letter case, so
                                // "TRUE" gives true and "1" or "yes" give false; a null value adds
                                // no entry.
                                checkboxMap[fieldID] = value.toBoolean()
                        }

                        "Radiogroup" -> {
                            // Records the sub-field whose defaultValue is true. If several are
                            // true the last one wins, and if none is, this field gets no radio
                            // entry.
                            for (subfieldInfo in recipientFieldInfo.subFields)
                                if (subfieldInfo.defaultValue)
                                    radioMap[fieldID] = subfieldInfo.subFieldId.getStringValue()
                        }
                        "Date" -> {
                            if (value != null)
                                // Date and CustomDate both write into dateMap, and null values are
                                // left out.
                                dateMap[fieldID] = value
                        }
                        "Checkout" -> {
                            // Every Checkout field is sent as false, whatever its value holds.
                            checkoutMap[fieldID] = false
                        }
                        "CustomDate" -> {
                            if (value != null)
                                dateMap[fieldID] = value
                        }
                        else -> {
                            // Any other type always gets an entry: the value, else the default
                            // value, else an empty string. For example, a null value with default
                            // "N/A" sends "N/A".
                            if (value != null)
                                fieldDataMap[fieldID] = value
                            else {
                                if (defaultValue != null)
                                    fieldDataMap[fieldID] = defaultValue
                                else
                                    fieldDataMap[fieldID] = ""
                            }
                        }
                    }
                }
            }
        }
        // Image information is only sent for offline signing when at least one image field is filled
        val imageRequestBody: FieldImageRequestBody = if (isImageRequired && isForOffline) {
            FieldImageRequestBody(
                imageInformation = imageInformationMap,
                imageFieldsPositionData = imageFilesPositionDataMap,
                filledData = filledDataMap
            )
        } else {
            // When online, or when no image field is filled, imageInformation is null, but the
            // filled flags and any position data are still sent.
            FieldImageRequestBody(
                filledData = filledDataMap,
                imageFieldsPositionData = imageFilesPositionDataMap,
                imageInformation = null
            )
        }
        // These arguments are passed by position, so this order must follow FieldDataRequestBody's
        // constructor: image body, field values, dates, checkboxes, radios, checkouts.
        return FieldDataRequestBody(imageRequestBody, fieldDataMap, dateMap, checkboxMap , radioMap, checkoutMap)
    }
}
