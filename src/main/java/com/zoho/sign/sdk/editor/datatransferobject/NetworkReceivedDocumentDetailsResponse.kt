/*
 * Turns the request list from one received-documents response into two parallel forms: rows for
 * local storage through asDatabaseModel, and in-memory models through asDomainModel. Both walk
 * each request, copy its scalar values, and rebuild each nested part into the matching target
 * type. The nested parts are the single document, signer setting, document list, sign ids, actions
 * with their fields and manual sign, attachments, and allowed cloud providers. The two functions
 * share no state and can be called in any order. They mirror each other line for line, so a
 * property added to the network types has to be carried through both to keep the stored and
 * in-memory forms in step.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.database.DatabaseAttachment
import com.zoho.sign.sdk.database.DatabaseAttachmentPage
import com.zoho.sign.sdk.database.DatabaseManualSign
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainField
import com.zoho.sign.sdk.editor.domainmodel.DomainManualSign
import com.zoho.sign.sdk.editor.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.editor.domainmodel.DomainSignId
import com.zoho.sign.sdk.editor.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.profile.entity.DatabaseAction
import com.zoho.sign.sdk.profile.entity.DatabaseDocument
import com.zoho.sign.sdk.profile.entity.DatabaseDocumentPage
import com.zoho.sign.sdk.profile.entity.DatabaseDropDownValue
import com.zoho.sign.sdk.profile.entity.DatabaseField
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider
import com.zoho.sign.sdk.profile.entity.DatabaseSignId
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting
import com.zoho.sign.sdk.profile.entity.DatabaseSubField
import com.zoho.sign.sdk.profile.entity.DatabaseTextFieldProperty
import com.zoho.sign.sdk.profile.entity.DatabaseValidation

/**
 * The NetworkReceivedDocumentDetailsResponse holds the list of document details received from the server
 */
data class NetworkReceivedDocumentDetailsResponse (
    @SerializedName("my_requests")
    val documentDetailsList: List<NetworkDocumentDetails> = arrayListOf()
): NetworkSignSDKApiResponse()

/**
 * Builds one DatabaseReceivedDocumentDetails per entry of documentDetailsList, in the same order,
 * so a response with three requests yields three rows and an empty response yields an empty list.
 * Scalars are copied as they are, except myRequestId and each documentName, which pass through
 * getStringValue. Optional nested objects stay null when the response lacks them. Each nested list
 * comes back non-null, because a null or an empty source list both become an empty list. Some
 * values are renamed or converted on the way, as noted at each spot below.
 */
fun NetworkReceivedDocumentDetailsResponse.asDatabaseModel(): List<DatabaseReceivedDocumentDetails> {
    /**
     * map keeps order and count; nothing is filtered, merged or deduplicated, so a request listed
     * twice in the response produces two rows.
     */
    return documentDetailsList.map {
        // Several target names differ from the source: verifyRecipient is stored as
        // isVerifyRecipient and emailReminders as isEmailReminder. A rename on either side has to
        // be matched here, and also in asDomainModel, which keeps the source names.
        DatabaseReceivedDocumentDetails(
            requestId = it.requestId,
            requestTypeId = it.requestTypeId,
            myRequestId = it.myRequestId.getStringValue(),
            actionId = it.actionId,
            ownerId = it.ownerId,
            signId = it.signId,
            folderId = it.folderId,
            requestName = it.requestName,
            requestTypeName = it.requestTypeName,
            requesterName = it.requesterName,
            ownerFirstName = it.ownerFirstName,
            ownerLastName = it.ownerLastName,
            folderName = it.folderName,
            orgName = it.orgName,
            requestStatus = it.requestStatus,
            myStatus = it.myStatus,
            requesterEmail = it.requesterEmail,
            ownerEmail = it.ownerEmail,
            recipientEmail = it.recipientEmail,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            requestedTime = it.requestedTime,
            signSubmittedTime = it.signSubmittedTime,
            actionTime = it.actionTime,
            actionType = it.actionType,
            verificationType = it.verificationType,
            isHost = it.isHost,
            isSelfSign = it.isSelfSign,
            isInProcess = it.isInProcess,
            isExpired = it.isExpired,
            isExpiring = it.isExpiring,
            isDeleted = it.isDeleted,
            isSequential = it.isSequential,
            isVerifyRecipient = it.verifyRecipient,
            isBlocked = it.isBlocked,
            isEmailReminder = it.emailReminders,
            isSameUser = it.isSameUser,
            isManualSigningAllowed = it.isManualSigningAllowed,
            recipientPhoneNumber = it.recipientPhoneNumber,
            privateNotes = it.privateNotes,
            notes = it.notes,
            description = it.description,
            declineReason = it.declineReason,
            expirationDays = it.expirationDays,
            expireBy = it.expireBy,
            reminderPeriod = it.reminderPeriod,
            validity = it.validity,
            signPercentage = it.signPercentage,
            attachmentSize = it.attachmentSize,
            documents = it.documents?.let { doc ->
                DatabaseDocument(
                    imageString = doc.imageString,
                    documentName = doc.documentName.getStringValue(),
                    documentSize = doc.documentSize,
                    documentOrder = doc.documentOrder,
                    totalPages = doc.totalPages,
                    documentId = doc.documentId,
                    pages = doc.pages.map { page ->
                        DatabaseDocumentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            },
            signerSetting = it.signerSetting?.let { setting ->
                DatabaseSignerSetting(
                    isRedirectionAllowed = setting.isRedirectionAllowed,
                    isDownloadPdfDisabled = setting.isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = setting.isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = setting.isSignLaterDisabled,
                    isForwardDisabled = setting.isForwardDisabled,
                    isSendEmailDisabled = setting.isSendEmailDisabled
                )
            },
            documentList = when(it.documentList.isNullOrEmpty()){
                // isNullOrEmpty folds null and empty together. For example, a documentList of null
                // or of zero entries both give an empty list, while two entries give two
                // DatabaseDocument values, each with its own pages. The single documents object
                // above is mapped separately, so one request can carry both.
                true -> listOf()
                // The when subject is a plain Boolean, so the compiler does not smart-cast
                // documentList to non-null inside this branch. The safe call plus orEmpty lets it
                // compile and still guarantees a non-null list. documentName goes through
                // getStringValue here, the same as in the single-document mapping, and pages map
                // one to one in order.
                false -> it.documentList?.map { doc->
                    DatabaseDocument(
                        imageString = doc.imageString,
                        documentName = doc.documentName.getStringValue(),
                        documentSize = doc.documentSize,
                        documentOrder = doc.documentOrder,
                        totalPages = doc.totalPages,
                        documentId = doc.documentId,
                        pages = doc.pages.map { page->
                            DatabaseDocumentPage(
                                imageString = page.imageString,
                                page = page.page,
                                isThumbnail = page.isThumbnail
                            )
                        }
                    )
                }.orEmpty()
            },
            signIdList = when(it.signIdList.isNullOrEmpty()){
                // Only signId, the in-person name and email, and the host status are kept.
                // myRequestHostId is not stored, unlike in the domain mapping, so a copy read back from the database cannot supply it.
                true -> listOf()
                // Each NetworkSignId becomes one DatabaseSignId, in the same order; duplicates are
                // kept as they are.
                false -> it.signIdList?.map { signId->
                    DatabaseSignId(
                        signId = signId.signId,
                        inPersonName = signId.inPersonName,
                        inPersonEmail = signId.inPersonEmail,
                        myHostSignStatus = signId.myHostSignStatus
                    )
                }.orEmpty()
            },
            actions = when(it.actions.isNullOrEmpty()){
                // A null or empty action list becomes an empty list, so a row built here never
                // holds a null actions value.
                true -> listOf()
                // Each action is rebuilt with its fields, manual sign and delivery mode.
                // isResetFailedAttempted is stored under resetFailedAttempts, while asDomainModel
                // keeps the original name. For example, an action with no fields and no manual
                // sign gives fields = empty list and manualSign = null.
                false -> it.actions?.map { action->
                    DatabaseAction(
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
                        resetFailedAttempts = action.isResetFailedAttempted,
                        fields = when(action.fields.isNullOrEmpty()){
                            // An action whose fields are null or empty stores an empty list rather
                            // than null.
                            true -> listOf()
                            // Each field keeps its position and size values (xValue, yValue,
                            // coordinates, width, height, absolute sizes) exactly as received.
                            // textFieldProperty and validation stay null when absent, and dropdown
                            // values and sub fields map one to one in order. For example, a field
                            // with no validation and two dropdown values gives validation = null
                            // and two DatabaseDropDownValue entries. reason, triggeredFieldIds,
                            // associatedFields and formulaRules are not read from the response;
                            // they are set to null or empty lists, so rows saved from this mapping
                            // carry no such data.
                            false -> action.fields?.map {field->
                                DatabaseField(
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
                                    textFieldProperty = field.textFieldProperty?.let { property->
                                        DatabaseTextFieldProperty(
                                            isItalic = property.isItalic,
                                            fontColor = property.fontColor,
                                            fontSize = property.fontSize,
                                            isReadOnly = property.isReadOnly,
                                            isBold = property.isBold,
                                            font = property.font,
                                            isFixedHeight = property.isFixedHeight,
                                            isFixedWidth = property.isFixedWidth
                                        )
                                    },
                                    dropdownValues = field.dropdownValues.map { value->
                                        DatabaseDropDownValue(
                                            id = value.id,
                                            dropdownValueId = value.dropdownValueId,
                                            dropdownOrder = value.dropdownOrder,
                                            dropdownValue = value.dropdownValue,
                                            isDeleted = value.isDeleted
                                        )
                                    },
                                    subFields =field.subFields.map { subFields->
                                        DatabaseSubField(
                                            xValue = subFields.xValue,
                                            yValue = subFields.yValue,
                                            width = subFields.width,
                                            height = subFields.height,
                                            pageNo = subFields.pageNo,
                                            subFieldName = subFields.subFieldName,
                                            subFieldId = subFields.subFieldId,
                                            isDeleted = subFields.isDeleted,
                                            defaultValue = subFields.defaultValue,
                                            id = subFields.id
                                        )
                                    },
                                    validation = field.validation?.let { validation->
                                        DatabaseValidation(
                                            validationType = validation.validationType,
                                            validationRegex = validation.validationRegex,
                                            validationErrorMessage = validation.validationErrorMessage
                                        )
                                    },
                                    reason = null,
                                    triggeredFieldIds = arrayListOf(),
                                    associatedFields = arrayListOf(),
                                    formulaRules = null
                                )
                            }.orEmpty()
                        },
                        manualSign = action.manualSign?.let { sign->
                            DatabaseManualSign(
                                approverEmail = sign.approverEmail,
                                approverName = sign.approverName,
                                uploadedBy = sign.uploadedBy,
                                signerVersionId = sign.signerVersionId
                            )
                        },
                        deliveryMode = action.deliveryMode
                    )
                }.orEmpty()
            },
            attachments = when(it.attachments.isNullOrEmpty()){
                // Its pages list is mapped with no null guard, so it must be non-null in the
                // response.
                true -> listOf()
                // Each attachment's size is widened with toLong here, while asDomainModel passes
                // it unchanged. Each page becomes one DatabaseAttachmentPage with its image
                // string, page number and thumbnail flag, in the same order.
                false -> it.attachments?.map { attachment ->
                    DatabaseAttachment(
                        attachmentName = attachment.attachmentName,
                        attachmentId = attachment.attachmentId,
                        fieldId = attachment.fieldId,
                        totalPages = attachment.totalPages,
                        attachmentSize = attachment.attachmentSize.toLong(),
                        pages = attachment.pages.map { page ->
                            DatabaseAttachmentPage(
                                imageString = page.imageString,
                                page = page.page,
                                isThumbnail = page.isThumbnail
                            )
                        }
                    )
                }.orEmpty()
            },
            allowedCloudProviders = when(it.allowedCloudProviders.isNullOrEmpty()){
                // A null or empty provider list gives an empty list, never null.
                true -> listOf()
                // Each provider keeps its id, name, certificate type and both allow flags
                // unchanged, matching the domain mapping value for value.
                false -> it.allowedCloudProviders?.map { provider->
                    DatabaseRequestAllowedCloudProvider(
                        cloudProviderId = provider.cloudProviderId,
                        cloudProviderName = provider.cloudProviderName,
                        certType = provider.certType,
                        allowRemoteSigners = provider.allowRemoteSigners,
                        allowOrgUsers = provider.allowOrgUsers
                    )
                }.orEmpty()
            }
        )
    }
}


/**
 * Produces one DomainDocumentDetails per request, in response order, with the same structure as
 * asDatabaseModel but built from domain types. It differs from that mapping in several ways.
 * myRequestId and document names are passed without getStringValue. The single document goes to
 * document rather than documents. Flag names stay as in the response. myRequestHostId is kept on
 * sign ids, and attachment size is not converted. Fields are built without any reason,
 * triggeredFieldIds, associatedFields or formulaRules argument.
 */
fun NetworkReceivedDocumentDetailsResponse.asDomainModel(): List<DomainDocumentDetails> {
    // An empty documentDetailsList gives an empty list; each entry maps to exactly one domain
    // model, duplicates included.
    return documentDetailsList.map {
        // Values come straight from the network object. myRequestId is handed over as received
        // rather than through getStringValue, so the in-memory and stored forms of one request are
        // built from different expressions for that value.
        DomainDocumentDetails(
            requestId = it.requestId,
            requestTypeId = it.requestTypeId,
            myRequestId = it.myRequestId,
            actionId = it.actionId,
            ownerId = it.ownerId,
            signId = it.signId,
            folderId = it.folderId,
            requestName = it.requestName,
            requestTypeName = it.requestTypeName,
            requesterName = it.requesterName,
            ownerFirstName = it.ownerFirstName,
            ownerLastName = it.ownerLastName,
            folderName = it.folderName,
            orgName = it.orgName,
            requestStatus = it.requestStatus,
            myStatus = it.myStatus,
            requesterEmail = it.requesterEmail,
            ownerEmail = it.ownerEmail,
            recipientEmail = it.recipientEmail,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            requestedTime = it.requestedTime,
            signSubmittedTime = it.signSubmittedTime,
            actionTime = it.actionTime,
            actionType = it.actionType,
            verificationType = it.verificationType,
            isHost = it.isHost,
            isSelfSign = it.isSelfSign,
            isInProcess = it.isInProcess,
            isExpired = it.isExpired,
            isExpiring = it.isExpiring,
            isDeleted = it.isDeleted,
            isSequential = it.isSequential,
            verifyRecipient = it.verifyRecipient,
            isBlocked = it.isBlocked,
            emailReminders = it.emailReminders,
            isSameUser = it.isSameUser,
            isManualSigningAllowed = it.isManualSigningAllowed,
            recipientPhoneNumber = it.recipientPhoneNumber,
            privateNotes = it.privateNotes,
            notes = it.notes,
            description = it.description,
            declineReason = it.declineReason,
            expirationDays = it.expirationDays,
            expireBy = it.expireBy,
            reminderPeriod = it.reminderPeriod,
            validity = it.validity,
            signPercentage = it.signPercentage,
            attachmentSize = it.attachmentSize,
            document = it.documents?.let { doc ->
                DomainDocument(
                    imageString = doc.imageString,
                    documentName = doc.documentName,
                    documentSize = doc.documentSize,
                    documentOrder = doc.documentOrder,
                    totalPages = doc.totalPages,
                    documentId = doc.documentId,
                    pages = doc.pages.map { page ->
                        DomainDocumentPage(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                        )
                    }
                )
            },
            signerSetting = it.signerSetting?.let { setting ->
                DomainSignerSetting(
                    isRedirectionAllowed = setting.isRedirectionAllowed,
                    isDownloadPdfDisabled = setting.isDownloadPdfDisabled,
                    isGuestSuggestionTooltipAllowed = setting.isGuestSuggestionTooltipAllowed,
                    isSignLaterDisabled = setting.isSignLaterDisabled,
                    isForwardDisabled = setting.isForwardDisabled,
                    isSendEmailDisabled = setting.isSendEmailDisabled
                )
            },
            documentList = when(it.documentList.isNullOrEmpty()){
                // A null or empty documentList gives an empty list, never null; the single
                // document above is mapped independently.
                true -> listOf()
                // Same shape as the storage version, except that documentName is copied as it is.
                // Each page becomes one DomainDocumentPage, in the same order.
                false -> it.documentList?.map { doc->
                    DomainDocument(
                        imageString = doc.imageString,
                        documentName = doc.documentName,
                        documentSize = doc.documentSize,
                        documentOrder = doc.documentOrder,
                        totalPages = doc.totalPages,
                        documentId = doc.documentId,
                        pages = doc.pages.map {page->
                            DomainDocumentPage(
                                imageString = page.imageString,
                                page = page.page,
                                isThumbnail = page.isThumbnail
                            )
                        }
                    )
                }.orEmpty()
            },
            signIdList = when(it.signIdList.isNullOrEmpty()){
                // Sign ids are mapped only when present; null and empty both yield an empty list.
                true -> listOf()
                // Each entry copies all five NetworkSignId properties, myRequestHostId included,
                // one to one and in order.
                false -> it.signIdList?.map { signId->
                    DomainSignId(
                        signId = signId.signId,
                        inPersonName = signId.inPersonName,
                        inPersonEmail = signId.inPersonEmail,
                        myHostSignStatus = signId.myHostSignStatus,
                        myRequestHostId = signId.myRequestHostId
                    )
                }.orEmpty()
            },
            actions = when(it.actions.isNullOrEmpty()){
                // Null or empty actions give an empty list rather than null.
                true -> listOf()
                // Each action maps one to one. It keeps the response's flag name
                // isResetFailedAttempted. manualSign stays null when the action has none;
                // otherwise its four values are copied unchanged.
                false -> it.actions?.map { action->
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
                        fields = when(action.fields.isNullOrEmpty()){
                            // An action with no fields yields an empty list, not null.
                            true -> listOf()
                            // Fields copy the same position, size, format and flag values as the
                            // storage mapping. textFieldProperty and validation stay null when
                            // missing, and each dropdown value and sub field is mapped in order.
                            false -> action.fields?.map {field->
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
                                    textFieldProperty = field.textFieldProperty?.let { property->
                                        DomainTextFieldProperty(
                                            isItalic = property.isItalic,
                                            fontColor = property.fontColor,
                                            fontSize = property.fontSize,
                                            isReadOnly = property.isReadOnly,
                                            isBold = property.isBold,
                                            font = property.font,
                                            isFixedHeight = property.isFixedHeight,
                                            isFixedWidth = property.isFixedWidth
                                        )
                                    },
                                    dropdownValues = field.dropdownValues.map { value->
                                        DomainDropDownValue(
                                            id = value.id,
                                            dropdownValueId = value.dropdownValueId,
                                            dropdownOrder = value.dropdownOrder,
                                            dropdownValue = value.dropdownValue,
                                            isDeleted = value.isDeleted
                                        )
                                    },
                                    subFields =field.subFields.map { subFields->
                                        DomainSubField(
                                            xValue = subFields.xValue,
                                            yValue = subFields.yValue,
                                            width = subFields.width,
                                            height = subFields.height,
                                            pageNo = subFields.pageNo,
                                            subFieldName = subFields.subFieldName,
                                            subFieldId = subFields.subFieldId,
                                            isDeleted = subFields.isDeleted,
                                            defaultValue = subFields.defaultValue,
                                            id = subFields.id
                                        )
                                    },
                                    validation = field.validation?.let { validation->
                                        DomainValidation(
                                            validationType = validation.validationType,
                                            validationRegex = validation.validationRegex,
                                            validationErrorMessage = validation.validationErrorMessage
                                        )
                                    }
                                )
                            }.orEmpty()
                        },
                        manualSign = action.manualSign?.let { sign->
                            DomainManualSign(
                                approverEmail = sign.approverEmail,
                                approverName = sign.approverName,
                                uploadedBy = sign.uploadedBy,
                                signerVersionId = sign.signerVersionId
                            )
                        },
                        deliveryMode = action.deliveryMode
                    )
                }.orEmpty()
            },
            attachments = when(it.attachments.isNullOrEmpty()){
                // Null or empty attachments give an empty list.
                true -> listOf()
                // attachmentSize is passed as received here, while the storage mapping converts it
                // with toLong, so the domain type takes the network value's own type. Pages map
                // one to one in order.
                false -> it.attachments?.map { attachment ->
                    DomainAttachment(
                        attachmentName = attachment.attachmentName,
                        attachmentId = attachment.attachmentId,
                        fieldId = attachment.fieldId,
                        totalPages = attachment.totalPages,
                        attachmentSize = attachment.attachmentSize,
                        pages = attachment.pages.map { page ->
                            DomainAttachmentPage(
                                imageString = page.imageString,
                                page = page.page,
                                isThumbnail = page.isThumbnail
                            )
                        }
                    )
                }.orEmpty()
            },
            allowedCloudProviders = when(it.allowedCloudProviders.isNullOrEmpty()){
                // A null or empty provider list gives an empty list.
                true -> listOf()
                // Providers map one to one with all five values unchanged, matching the storage
                // mapping.
                false -> it.allowedCloudProviders?.map { provider->
                    DomainRequestAllowedCloudProvider(
                        cloudProviderId = provider.cloudProviderId,
                        cloudProviderName = provider.cloudProviderName,
                        certType = provider.certType,
                        allowRemoteSigners = provider.allowRemoteSigners,
                        allowOrgUsers = provider.allowOrgUsers
                    )
                }.orEmpty()
            }
        )
    }
}
