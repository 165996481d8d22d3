/*
 * Converts a parsed action response into the domain action the editor works with. Each scalar
 * property is copied unchanged, and nested network objects are rebuilt as domain types. Nullable
 * nested objects (text properties, validation, manual sign) stay null when missing. The field list
 * is normalised so the result never carries a null field list. Dropdown values and subfields are
 * mapped one to one, keeping their order.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainField
import com.zoho.sign.sdk.editor.domainmodel.DomainManualSign
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation

/**
 * Returns null when the response has no action, and otherwise builds exactly one DomainAction.
 * Callers must handle that null before using the result, since nothing else here signals a missing
 * action.
 */
internal fun NetworkActionResponse.asDomainModel(): DomainAction? {
    // let runs only for a non-null action, so the whole mapping below is skipped and null is
    // returned when "actions" was absent.
    return action?.let {
        // Named arguments pair each network property with its domain counterpart, so their order
        // does not matter. A property not passed here is not carried over from the response.
        DomainAction(
            verifyRecipient = it.verifyRecipient,
            actionType = it.actionType,
            recipientEmail = it.recipientEmail,
            requestStatus = it.requestStatus,
            sendCompletedDocument = it.sendCompletedDocument,
            allowSigning = it.allowSigning,
            recipientPhoneNumber = it.recipientPhoneNumber,
            isBulk = it.isBulk,
            actionId = it.actionId,
            requestId = it.requestId,
            isBlocked = it.isBlocked,
            isRevoked = it.isRevoked,
            isEmbedded = it.isEmbedded,
            signingOrder = it.signingOrder,
            recipientName = it.recipientName,
            actionStatus = it.actionStatus,
            recipientCountryCode = it.recipientCountryCode,
            recipientCountryCodeISO = it.recipientCountryCodeISO,
            privateNotes = it.privateNotes,
            privateMessage = it.privateMessage,
            verificationType = it.verificationType,
            verificationCode = it.verificationCode,
            inPersonName = it.inPersonName,
            inPersonEmail = it.inPersonEmail,
            isHost = it.isHost,
            role = it.role,
            isResetFailedAttempted = it.isResetFailedAttempted,
            fields = it.fields?.let { list ->
                if (list.isNotEmpty()) {
                    // Each network field becomes exactly one DomainField at the same position, so
                    // three fields in the response yield three domain fields with matching
                    // indices. Inside each field, text properties and validation are converted
                    // only when present, while dropdown values and subfields are mapped element by
                    // element. For example, a field with two subfields gets two DomainSubField
                    // entries in the same order.
                    list.map { field ->
                        DomainField(
                            fieldId = field.fieldId,
                            fieldTypeId = field.fieldTypeId,
                            fieldName = field.fieldName,
                            fieldTypeName = field.fieldTypeName,
                            fieldCategory = field.fieldCategory,
                            fieldLabel = field.fieldLabel,
                            documentId = field.documentId,
                            actionId = field.actionId,
                            isMandatory = field.isMandatory,
                            pageNumber = field.pageNumber,
                            xValue = field.xValue,
                            yValue = field.yValue,
                            xCoordinate = field.xCoordinate,
                            yCoordinate = field.yCoordinate,
                            width = field.width,
                            height = field.height,
                            absoluteWidth = field.absoluteWidth,
                            absoluteHeight = field.absoluteHeight,
                            descriptionToolTip = field.descriptionToolTip,
                            defaultValue = field.defaultValue,
                            isReadOnly = field.isReadOnly,
                            fieldValue = field.fieldValue,
                            dateFormat = field.dateFormat,
                            nameFormat = field.nameFormat,
                            textFieldProperty = field.textFieldProperty?.let { textProperty ->
                                DomainTextFieldProperty(
                                    isItalic = textProperty.isItalic,
                                    fontColor = textProperty.fontColor,
                                    fontSize = textProperty.fontSize,
                                    isReadOnly = textProperty.isReadOnly,
                                    isBold = textProperty.isBold,
                                    font = textProperty.font
                                )
                            },
                            dropdownValues = field.dropdownValues.map { value ->
                                DomainDropDownValue(
                                    id = value.id,
                                    dropdownValueId = value.dropdownValueId,
                                    dropdownOrder = value.dropdownOrder,
                                    dropdownValue = value.dropdownValue,
                                    isDeleted = value.isDeleted
                                )
                            },
                            subFields = field.subFields.map { subfield ->
                                DomainSubField(
                                    xValue = subfield.xValue,
                                    yValue = subfield.yValue,
                                    width = subfield.width,
                                    height = subfield.height,
                                    pageNo = subfield.pageNo,
                                    subFieldName = subfield.subFieldName,
                                    subFieldId = subfield.subFieldId,
                                    isDeleted = subfield.isDeleted,
                                    defaultValue = subfield.defaultValue,
                                    id = subfield.id
                                )
                            },
                            validation = field.validation?.let { validation ->
                                DomainValidation(
                                    validationType = validation.validationType,
                                    validationRegex = validation.validationRegex,
                                    validationErrorMessage = validation.validationErrorMessage
                                )
                            }
                        )
                    }
                } else {
                    // An empty list here, and a null list through the elvis below, both become a
                    // new empty mutable list. So fields = null and fields = [] each give an empty
                    // list, and the domain action's fields are never null.
                    mutableListOf()
                }
            } ?: mutableListOf(),
            manualSign = it.manualSign?.let { sign ->
                DomainManualSign(
                    approverEmail = sign.approverEmail,
                    approverName = sign.approverName,
                    uploadedBy = sign.uploadedBy,
                    signerVersionId = sign.signerVersionId
                )
            },
            ownerFirstName = it.ownerFirstName,
            deliveryMode = it.deliveryMode
        )
    }
}
