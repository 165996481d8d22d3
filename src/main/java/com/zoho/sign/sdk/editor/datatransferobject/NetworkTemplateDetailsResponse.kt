/*
 * Turns a template-details API reply into the editor's domain model and the database model. Gson
 * fills NetworkTemplateDetailsResponse, and asDomainModel then walks its one template. Scalar
 * properties are copied one to one, and each nested list is rebuilt level by level: documents into
 * pages, actions into fields, and fields into text properties, dropdown values, sub-fields and
 * validation. The document_fields list goes through the same action-mapping code as actions. A
 * separate List extension turns network documents into uploaded-document rows. Both functions keep
 * no state and build new objects on every call, so they can run in any order.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.database.entity.DatabaseUploadedDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainField
import com.zoho.sign.sdk.editor.domainmodel.DomainManualSign
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.extension.getStringValue

/**
 * The "templates" key holds a single NetworkTemplate object here, not a list. The property
 * defaults to null, so Gson leaves it null when the key is absent, for example in a reply that
 * carries only the fields inherited from NetworkSignSDKApiResponse. asDomainModel does not accept
 * that case, so a reply must carry this object before it is converted. Because every parameter has
 * a default, Kotlin generates a no-argument constructor, which Gson uses, and the null default
 * survives a missing key.
 */
data class NetworkTemplateDetailsResponse(
    @SerializedName("templates")
    val templateDetails: NetworkTemplate? = null
) : NetworkSignSDKApiResponse()

/**
 * Builds the result in one nested pass with map, which keeps the order and count of every list.
 * For example, a template with two documents of three pages each gives two DomainDocuments holding
 * three DomainDocumentPages apiece. A null or empty fields list becomes a fresh empty ArrayList.
 * The other lists (documentList, pages, actions, documentFields, dropdownValues and subFields) are
 * mapped directly and so must be non-null. textFieldProperty, validation and manualSign are
 * optional: a null source stays null, and a present one is copied field by field. Adding a
 * property to a domain class means adding it to every matching constructor call here.
 */
fun NetworkTemplateDetailsResponse.asDomainModel(): DomainTemplateDetails {
    /**
     * The !! makes a present template a precondition. A reply whose templates value is null, such
     * as one with no "templates" key, throws NullPointerException here before any domain object is
     * built, so nothing partial is returned. let only binds the template to a short name for the
     * copying below, and the DomainTemplateDetails it returns is the whole result of the function.
     * Scalar values pass through untouched, so a template that omitted folder_name still reports
     * "None" from the network default.
     */
    return templateDetails!!.let { template ->
        DomainTemplateDetails(
            ownerEmail = template.ownerEmail,
            createdTime = template.createdTime,
            emailReminders = template.emailReminders,
            notes = template.notes,
            reminderPeriod = template.reminderPeriod,
            ownerId = template.ownerId,
            description = template.description,
            templateName = template.templateName,
            modifiedTime = template.modifiedTime,
            isDeleted = template.isDeleted,
            expirationDays = template.expirationDays,
            isSequential = template.isSequential,
            templateId = template.templateId,
            requestTypeName = template.requestTypeName,
            folderName = template.folderName,
            ownerFirstName = template.ownerFirstName,
            requestTypeId = template.requestTypeId,
            ownerLastName = template.ownerLastName,
            documentList = template.documentList.map { document ->
                DomainDocument(
                    imageString = document.imageString,
                    documentName = document.documentName,
                    documentSize = document.documentSize,
                    documentOrder = document.documentOrder,
                    totalPages = document.totalPages,
                    documentId = document.documentId,
                    pages = document.pages.map { page ->
                        DomainDocumentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            },
            actions = template.actions.map { action ->
                DomainAction(
                    verifyRecipient = action.verifyRecipient,
                    actionType = action.actionType,
                    recipientEmail = action.recipientEmail,
                    requestStatus = action.requestStatus,
                    sendCompletedDocument = action.sendCompletedDocument,
                    allowSigning = action.allowSigning,
                    recipientPhoneNumber = action.recipientPhoneNumber,
                    isBulk = action.isBulk,
                    actionId = action.actionId,
                    requestId = action.requestId,
                    isBlocked = action.isBlocked,
                    isRevoked = action.isRevoked,
                    isEmbedded = action.isEmbedded,
                    signingOrder = action.signingOrder,
                    recipientName = action.recipientName,
                    actionStatus = action.actionStatus,
                    recipientCountryCode = action.recipientCountryCode,
                    recipientCountryCodeISO = action.recipientCountryCodeISO,
                    privateNotes = action.privateNotes,
                    privateMessage = action.privateMessage,
                    verificationType = action.verificationType,
                    verificationCode = action.verificationCode,
                    inPersonName = action.inPersonName,
                    inPersonEmail = action.inPersonEmail,
                    isHost = action.isHost,
                    role = action.role,
                    isResetFailedAttempted = action.isResetFailedAttempted,
                    fields = if (action.fields.isNullOrEmpty()) ArrayList() else action.fields!!.map { field ->
                        DomainField(
                            fieldId =   field.fieldId,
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
                            isDraggable = field.isDraggable,
                            isResizable = field.isResizable,
                            textFieldProperty = field.textFieldProperty?.let { property ->
                                DomainTextFieldProperty (
                                    isItalic = property.isItalic,
                                    fontColor = property.fontColor,
                                    fontSize = property.fontSize,
                                    isReadOnly = property.isReadOnly,
                                    isBold = property.isBold,
                                    font = property.font,
                                    isFixedWidth = property.isFixedWidth,
                                    isFixedHeight = property.isFixedHeight
                                )
                            },
                            dropdownValues =  field.dropdownValues.map { value ->
                                DomainDropDownValue (
                                    id = value.id,
                                    dropdownValueId = value.dropdownValueId,
                                    dropdownOrder = value.dropdownOrder,
                                    dropdownValue = value.dropdownValue,
                                    isDeleted = value.isDeleted,
                                )
                            },
                            subFields = field.subFields.map { subField ->
                                DomainSubField(
                                    xValue = subField.xValue,
                                    yValue = subField.yValue,
                                    width = subField.width,
                                    height = subField.height,
                                    pageNo = subField.pageNo,
                                    subFieldName = subField.subFieldName,
                                    subFieldId = subField.subFieldId,
                                    isDeleted = subField.isDeleted,
                                    defaultValue = subField.defaultValue,
                                    id = subField.id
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
                    },
                    manualSign = action.manualSign?.let {
                        // An action without manual-sign data keeps manualSign null. When that data
                        // is present, the approver email and name, the uploader and the signer
                        // version id are copied as they are. deliveryMode is copied after this
                        // block, and because the arguments are named, their order here has no
                        // effect on the DomainAction that is built. This block belongs to the
                        // actions list. The documentFields list further down repeats the same
                        // action, field and manual-sign mapping, so an edit to one needs the same
                        // edit to the other, or the two lists come out with different contents.
                        DomainManualSign(
                            approverEmail = it.approverEmail,
                            approverName = it.approverName,
                            uploadedBy = it.uploadedBy,
                            signerVersionId = it.signerVersionId
                        )
                    },
                    deliveryMode = action.deliveryMode
                )
            },
            documentFields = template.documentFields.map { action ->
                DomainAction(
                    verifyRecipient = action.verifyRecipient,
                    actionType = action.actionType,
                    recipientEmail = action.recipientEmail,
                    requestStatus = action.requestStatus,
                    sendCompletedDocument = action.sendCompletedDocument,
                    allowSigning = action.allowSigning,
                    recipientPhoneNumber = action.recipientPhoneNumber,
                    isBulk = action.isBulk,
                    actionId = action.actionId,
                    requestId = action.requestId,
                    isBlocked = action.isBlocked,
                    isRevoked = action.isRevoked,
                    isEmbedded = action.isEmbedded,
                    signingOrder = action.signingOrder,
                    recipientName = action.recipientName,
                    actionStatus = action.actionStatus,
                    recipientCountryCode = action.recipientCountryCode,
                    recipientCountryCodeISO = action.recipientCountryCodeISO,
                    privateNotes = action.privateNotes,
                    privateMessage = action.privateMessage,
                    verificationType = action.verificationType,
                    verificationCode = action.verificationCode,
                    inPersonName = action.inPersonName,
                    inPersonEmail = action.inPersonEmail,
                    isHost = action.isHost,
                    role = action.role,
                    isResetFailedAttempted = action.isResetFailedAttempted,
                    fields = if (action.fields.isNullOrEmpty()) ArrayList() else action.fields!!.map { field ->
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
                            isDraggable = field.isDraggable,
                            isResizable = field.isResizable,
                            textFieldProperty = field.textFieldProperty?.let { property ->
                                DomainTextFieldProperty(
                                    isItalic = property.isItalic,
                                    fontColor = property.fontColor,
                                    fontSize = property.fontSize,
                                    isReadOnly = property.isReadOnly,
                                    isBold = property.isBold,
                                    font = property.font,
                                    isFixedWidth = property.isFixedWidth,
                                    isFixedHeight = property.isFixedHeight
                                )
                            },
                            dropdownValues =  field.dropdownValues.map { value ->
                                DomainDropDownValue (
                                    id = value.id,
                                    dropdownValueId = value.dropdownValueId,
                                    dropdownOrder = value.dropdownOrder,
                                    dropdownValue = value.dropdownValue,
                                    isDeleted = value.isDeleted,
                                )
                            },
                            subFields = field.subFields.map { subField ->
                                DomainSubField(
                                    xValue = subField.xValue,
                                    yValue = subField.yValue,
                                    width = subField.width,
                                    height = subField.height,
                                    pageNo = subField.pageNo,
                                    subFieldName = subField.subFieldName,
                                    subFieldId = subField.subFieldId,
                                    isDeleted = subField.isDeleted,
                                    defaultValue = subField.defaultValue,
                                    id = subField.id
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
                    },
                    manualSign = action.manualSign?.let {
                        // This applies the same manual-sign copy as in the actions list above,
                        // here to the entries of documentFields. Both lists hold NetworkAction
                        // objects and both produce DomainAction objects, so the domain model gives
                        // document fields the full action shape: recipient details, signing order,
                        // verification settings and a fields list. If DomainAction or
                        // DomainManualSign gains a required parameter, both constructor calls fail
                        // to compile until they are updated. An optional parameter would compile
                        // but stay at its default in whichever list was not edited.
                        DomainManualSign(
                            approverEmail = it.approverEmail,
                            approverName = it.approverName,
                            uploadedBy = it.uploadedBy,
                            signerVersionId = it.signerVersionId
                        )
                    },
                    deliveryMode = action.deliveryMode
                )
            }
        )
    }
}

/**
 * Maps network documents to uploaded-document database models, using the first page's image.
 */

fun List<NetworkDocument>.asDatabaseModel(): List<DatabaseUploadedDocument> {
    // map keeps one output per input in the same order, so an empty list yields an empty list and
    // three documents yield three rows. documentId and documentName go through the getStringValue
    // extension before they are stored, and documentSize is copied unchanged. The rows are only
    // built here; this function does not write them anywhere.
    return map {
        // The thumbnail comes from pages.get(0), the first entry of the pages list in its received
        // order. It is not chosen by page number or by the isThumbnail flag. A document whose
        // pages list is empty throws IndexOutOfBoundsException here, which ends the whole mapping
        // with no list returned. A document with five pages contributes only the image string of
        // the page at index 0, passed through getStringValue.
        DatabaseUploadedDocument(
            documentId = it.documentId.getStringValue(),
            documentName = it.documentName.getStringValue(),
            thumbnail = it.pages.get(0).imageString.getStringValue(),
            documentSize = it.documentSize
        )
    }
}
