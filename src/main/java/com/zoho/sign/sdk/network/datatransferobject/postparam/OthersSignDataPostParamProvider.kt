/*
 * Builds the JSON body that submits the field values filled in during signing, walking every field
 * of every recipient and sorting each value by field type into maps keyed by field id. Signature,
 * Initial, Stamp and Image fields record whether they hold a value and, when filled, their size
 * and (if draggable) position. Dates, checkboxes, radio groups, checkout, checkbox groups and
 * every other type go into their own maps. getPostParams is the entry point: it runs the private
 * builder and serializes the result with the shared gson. The three public flags are object-wide
 * state reset by each build, so read them after the call.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.editor.datatransferobject.postparam.FieldImageRequestBody
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.util.getFirstNonEmptyValue
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.extension.roundDoubleToSixDecimalPlaces as roundToSixDecimals
import com.zoho.sign.sdk.network.gson
import java.text.SimpleDateFormat
import java.util.Locale

object OthersSignDataPostParamProvider {
    /**
     * Becomes true during a build when at least one Initial field has a value; like the two flags
     * below, it only describes the most recent getPostParams call.
     */
    var addedInitialImage: Boolean = false

    /**
     * Becomes true during a build when at least one Signature field has a value.
     */
    var addedSignImage: Boolean = false

    /**
     * Becomes true during a build when at least one Stamp field has a value.
     */
    var addedStampImage: Boolean = false

    /**
     * Fills nine maps in one pass over all recipients and fields, then packs the image maps into
     * FieldImageRequestBody and passes the rest straight into FieldDataRequestBody.
     */
    private fun constructOthersSignRequestBody(recipientList: List<RecipientInfo>, isForOffline: Boolean): FieldDataRequestBody {
        // Set when any of the four image-like types has a value; together with isForOffline it
        // decides whether the type-name map is sent.
        var addedImageValue = false
        // The flags are reset here, not only at declaration, so a second call on this singleton
        // does not inherit values from an earlier one.
        addedSignImage = false
        addedInitialImage = false
        addedStampImage = false
        // The maps are shared across all recipients, so a field id seen twice keeps the value
        // written last, and every field with a null id shares the key "".
        val fieldIdAndAddedImageValueMap = mutableMapOf<String, Boolean>()
        val fieldIdAndImageObjectMap = mutableMapOf<String, MutableMap<String, String?>>()
        val fieldIdAndTypeNameMap = mutableMapOf<String, Boolean>()
        val fieldIdAndDatesMap = mutableMapOf<String, String?>()
        val fieldIdAndTickedOrUnTickedMap = mutableMapOf<String, Boolean>()
        val fieldIdAndRadioButtonValue = mutableMapOf<String, String?>()
        val fieldIdAndTextOrDropdownAndItsValue = mutableMapOf<String, String?>()
        val fieldIdAndCheckOutValue = mutableMapOf<String, Boolean>()
        val fieldIdAndCheckboxGroupOptions = mutableMapOf<String, ArrayList<String?>>()
        for (signerInfo in recipientList) {
            val fields = signerInfo.fields
            for (i in fields.keys) {
                // Each key is converted with toInt and used to look the field up again; a key
                // whose lookup gives null is skipped.
                val field = fields[i.toInt()] ?: continue
                val fieldId = field.fieldId.getStringOrDefault("")
                // Computed with null as the second argument; the else branch below calls
                // getFirstNonEmptyValue again with defaultValue instead.
                val fieldValue = getFirstNonEmptyValue(field, null)
                val defaultValue = field.defaultValue
                when (field.fieldTypeName) {
                    "Signature" -> {
                        // A Signature counts as filled only when nullIfBlank returns non-null; an
                        // unfilled one is still listed, with false, in the added-image map.
                        if (fieldValue?.nullIfBlank() != null) {
                            addedImageValue = true
                            if (!addedSignImage) {
                                addedSignImage = true
                            }
                            fieldIdAndAddedImageValueMap[fieldId] = true
                            // This map is keyed by type name, not field id, so any filled Signature
                            // field sets the entry true, and a later empty one leaves it true.
                            fieldIdAndTypeNameMap["Signature"] = true
                            // Width and height are always sent; x_value and y_value are null for
                            // fields that are not draggable, so only movable images carry a
                            // position.
                            fieldIdAndImageObjectMap[fieldId] =
                                mutableMapOf(
                                    "width" to field.width.roundToSixDecimals().toString(),
                                    "height" to field.height.roundToSixDecimals().toString(),
                                    "x_value" to
                                        if (field.isDraggable) {
                                            field.xValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                    "y_value" to
                                        if (field.isDraggable) {
                                            field.yValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                )
                        } else {
                            fieldIdAndAddedImageValueMap[fieldId] = false
                            fieldIdAndTypeNameMap.getOrPut("Signature") { false }
                        }
                    }

                    "Initial" -> {
                        // Initial follows the same rules as Signature but sets addedInitialImage.
                        if (fieldValue?.nullIfBlank() != null) {
                            addedImageValue = true
                            if (!addedInitialImage) {
                                addedInitialImage = true
                            }
                            fieldIdAndAddedImageValueMap[fieldId] = true
                            fieldIdAndTypeNameMap["Initial"] = true
                            fieldIdAndImageObjectMap[fieldId] =
                                mutableMapOf(
                                    "width" to field.width.roundToSixDecimals().toString(),
                                    "height" to field.height.roundToSixDecimals().toString(),
                                    "x_value" to
                                        if (field.isDraggable) {
                                            field.xValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                    "y_value" to
                                        if (field.isDraggable) {
                                            field.yValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                )
                        } else {
                            fieldIdAndAddedImageValueMap[fieldId] = false
                            fieldIdAndTypeNameMap.getOrPut("Initial") { false }
                        }
                    }

                    "Stamp" -> {
                        // Stamp follows the same rules as Signature but sets addedStampImage.
                        if (fieldValue?.nullIfBlank() != null) {
                            addedImageValue = true
                            if (!addedStampImage) {
                                addedStampImage = true
                            }
                            fieldIdAndAddedImageValueMap[fieldId] = true
                            fieldIdAndTypeNameMap["Stamp"] = true
                            fieldIdAndImageObjectMap[fieldId] =
                                mutableMapOf(
                                    "width" to field.width.roundToSixDecimals().toString(),
                                    "height" to field.height.roundToSixDecimals().toString(),
                                    "x_value" to
                                        if (field.isDraggable) {
                                            field.xValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                    "y_value" to
                                        if (field.isDraggable) {
                                            field.yValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                )
                        } else {
                            fieldIdAndAddedImageValueMap[fieldId] = false
                            fieldIdAndTypeNameMap.getOrPut("Stamp") { false }
                        }
                    }

                    "Image" -> {
                        // Image is handled like the other three image types but sets none of the
                        // public flags, only addedImageValue.
                        if (fieldValue?.nullIfBlank() != null) {
                            addedImageValue = true
                            fieldIdAndAddedImageValueMap[fieldId] = true
                            fieldIdAndTypeNameMap["Image"] = true
                            fieldIdAndImageObjectMap[fieldId] =
                                mutableMapOf(
                                    "width" to field.width.roundToSixDecimals().toString(),
                                    "height" to field.height.roundToSixDecimals().toString(),
                                    "x_value" to
                                        if (field.isDraggable) {
                                            field.xValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                    "y_value" to
                                        if (field.isDraggable) {
                                            field.yValue.roundToSixDecimals().toString()
                                        } else {
                                            null
                                        },
                                )
                        } else {
                            fieldIdAndAddedImageValueMap[fieldId] = false
                            fieldIdAndTypeNameMap.getOrPut("Image") { false }
                        }
                    }

                    "Checkboxgroup" ->
                        fieldIdAndCheckboxGroupOptions[fieldId] =
                            arrayListOf<String?>().apply {
                                // Collects the ids of selected sub-fields in sub-field order; a
                                // group with none selected is still sent, as an empty list.
                                field.subFields.forEach {
                                    if (ZSSDKEditorUtil.isSubFieldSelected(
                                            field,
                                            it,
                                        )
                                    ) {
                                        add(it.subFieldId)
                                    }
                                }
                            }

                    "Checkbox" -> {
                        // Every checkbox gets an entry, unticked ones as false.
                        fieldIdAndTickedOrUnTickedMap[fieldId] = field.isCheckboxTicked
                    }

                    "CustomDate" -> {
                        // A blank value adds no entry, while a value that parseDate turns into
                        // null adds the key with a null value.
                        if (fieldValue?.nullIfBlank() != null) {
                            val dataValue = fieldValue.parseDate(field.dateFormat.getStringOrDefault(""))
                            fieldIdAndDatesMap[fieldId] =
                                dataValue?.let {
                                    // Output uses English month names whatever the device locale:
                                    // a two-digit day, the full month name and a four-digit year.
                                    val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                                    sdf.format(dataValue)
                                }
                        }
                    }

                    "Date" -> {
                        if (fieldValue?.nullIfBlank() != null) {
                            // Date values are sent exactly as read, unlike CustomDate, which is
                            // re-formatted.
                            fieldIdAndDatesMap[fieldId] = fieldValue
                        }
                    }

                    "Radiogroup" -> field.subFields.forEach { subFieldInfo ->
                        if (subFieldInfo.defaultValue) {
                            fieldIdAndRadioButtonValue[fieldId] = subFieldInfo.subFieldId
                        }
                    }

                    "Checkout" -> fieldIdAndCheckOutValue[fieldId] = false

                    else ->
                        fieldIdAndTextOrDropdownAndItsValue[fieldId] =
                            getFirstNonEmptyValue(field, defaultValue)
                }
            }
        }
        // The field type map is only sent for offline signing when an image value was added.
        val isCoOrdinatesValueNotEmpty = addedImageValue && isForOffline
        // Empty maps are passed as they are, so an empty recipient list gives a body of empty
        // maps, a null type-name map and all three flags false.
        return FieldDataRequestBody(
            FieldImageRequestBody(
                fieldIdAndAddedImageValueMap,
                if (isCoOrdinatesValueNotEmpty) fieldIdAndTypeNameMap else null,
                fieldIdAndImageObjectMap,
            ),
            fieldIdAndTextOrDropdownAndItsValue,
            fieldIdAndDatesMap,
            fieldIdAndTickedOrUnTickedMap,
            fieldIdAndRadioButtonValue,
            fieldIdAndCheckOutValue,
            fieldIdAndCheckboxGroupOptions,
        )
    }

    /**
     * isForOffline defaults to false, which always leaves the type-name map null; the built field
     * data is wrapped under field_data before serializing.
     */
    fun getPostParams(
        recipientList: List<RecipientInfo>,
        isForOffline: Boolean = false,
    ): String? {
        return gson.toJson(OthersSignRequestBody(constructOthersSignRequestBody(recipientList, isForOffline)))
    }
}
