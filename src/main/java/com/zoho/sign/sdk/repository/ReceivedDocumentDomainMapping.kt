/*
 * The details mapper calls a smaller asDomainModel for each nested row (document, signer setting,
 * sign ids, actions, attachments, cloud providers), and these descend further: an action maps its
 * fields and manual sign, a field maps its text property, dropdown values, sub-fields and
 * validation, and documents and attachments map their pages. Every constructor is called with
 * named arguments, so the order of properties never matters. A nullable single child that is null
 * stays null. A list keeps its order, and an empty list gives an empty list.
 */
package com.zoho.sign.sdk.repository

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

/*
 * The received documents SignSDKRepository stores, read back as the editor's domain models field
 * by field (the rows were written from the same server reply).
 */

internal fun List<DatabaseReceivedDocumentDetails>.asDomainModel(): List<DomainDocumentDetails> = map { it.asDomainModel() }

/**
 * Most properties keep their names, but the stored flags isVerifyRecipient and isEmailReminder
 * become verifyRecipient and emailReminders, and the single stored documents value becomes
 * document. Null documents or signerSetting stay null. The five lists are read as non-null and
 * mapped element by element in stored order.
 */
internal fun DatabaseReceivedDocumentDetails.asDomainModel(): DomainDocumentDetails = DomainDocumentDetails(
        requestId = requestId,
        requestTypeId = requestTypeId,
        myRequestId = myRequestId,
        actionId = actionId,
        ownerId = ownerId,
        signId = signId,
        folderId = folderId,
        requestName = requestName,
        requestTypeName = requestTypeName,
        requesterName = requesterName,
        ownerFirstName = ownerFirstName,
        ownerLastName = ownerLastName,
        folderName = folderName,
        orgName = orgName,
        requestStatus = requestStatus,
        myStatus = myStatus,
        requesterEmail = requesterEmail,
        ownerEmail = ownerEmail,
        recipientEmail = recipientEmail,
        createdTime = createdTime,
        modifiedTime = modifiedTime,
        requestedTime = requestedTime,
        signSubmittedTime = signSubmittedTime,
        actionTime = actionTime,
        actionType = actionType,
        verificationType = verificationType,
        isHost = isHost,
        isSelfSign = isSelfSign,
        isInProcess = isInProcess,
        isExpired = isExpired,
        isExpiring = isExpiring,
        isDeleted = isDeleted,
        isSequential = isSequential,
        verifyRecipient = isVerifyRecipient,
        isBlocked = isBlocked,
        emailReminders = isEmailReminder,
        isSameUser = isSameUser,
        recipientPhoneNumber = recipientPhoneNumber,
        isManualSigningAllowed = isManualSigningAllowed,
        privateNotes = privateNotes,
        notes = notes,
        description = description,
        declineReason = declineReason,
        expirationDays = expirationDays,
        expireBy = expireBy,
        reminderPeriod = reminderPeriod,
        validity = validity,
        signPercentage = signPercentage,
        attachmentSize = attachmentSize,
        document = documents?.asDomainModel(),
        signerSetting = signerSetting?.asDomainModel(),
        documentList = documentList.map { it.asDomainModel() },
        signIdList = signIdList.map { it.asDomainModel() },
        actions = actions.map { it.asDomainModel() },
        attachments = attachments.map { it.asDomainModel() },
        allowedCloudProviders = allowedCloudProviders.map { it.asDomainModel() }
)

/**
 * pages is nullable and is mapped with a safe call, so a document stored without pages keeps null
 * rather than an empty list; callers must handle both.
 */
internal fun DatabaseDocument.asDomainModel(): DomainDocument = DomainDocument(
        imageString = imageString,
        documentName = documentName,
        documentSize = documentSize,
        documentOrder = documentOrder,
        totalPages = totalPages,
        documentId = documentId,
        pages = pages?.map { it.asDomainModel() }
)

/**
 * Copies the six signer-setting flags one for one. A stored setting whose flags are all at their
 * false defaults stays all false here.
 */
internal fun DatabaseSignerSetting.asDomainModel(): DomainSignerSetting = DomainSignerSetting(
        isRedirectionAllowed = isRedirectionAllowed,
        isDownloadPdfDisabled = isDownloadPdfDisabled,
        isGuestSuggestionTooltipAllowed = isGuestSuggestionTooltipAllowed,
        isSignLaterDisabled = isSignLaterDisabled,
        isForwardDisabled = isForwardDisabled,
        isSendEmailDisabled = isSendEmailDisabled
)

/**
 * Copies the sign id and its in-person signer and host status values as stored; nulls pass through
 * unchanged.
 */
internal fun DatabaseSignId.asDomainModel(): DomainSignId = DomainSignId(
        signId = signId,
        inPersonName = inPersonName,
        inPersonEmail = inPersonEmail,
        myHostSignStatus = myHostSignStatus,
        myRequestHostId = myRequestHostId
)

/**
 * Copies the action's flat values under the same names. Its fields are mapped in stored order,
 * each with its own subtree, and a null manualSign stays null.
 */
internal fun DatabaseAction.asDomainModel(): DomainAction = DomainAction(
        verifyRecipient = verifyRecipient,
        actionType = actionType,
        recipientEmail = recipientEmail,
        requestStatus = requestStatus,
        sendCompletedDocument = sendCompletedDocument,
        allowSigning = allowSigning,
        recipientPhoneNumber = recipientPhoneNumber,
        isBulk = isBulk,
        actionId = actionId,
        requestId = requestId,
        isBlocked = isBlocked,
        isRevoked = isRevoked,
        isEmbedded = isEmbedded,
        signingOrder = signingOrder,
        recipientName = recipientName,
        actionStatus = actionStatus,
        recipientCountryCode = recipientCountryCode,
        recipientCountryCodeISO = recipientCountryCodeISO,
        privateNotes = privateNotes,
        privateMessage = privateMessage,
        verificationType = verificationType,
        verificationCode = verificationCode,
        inPersonName = inPersonName,
        inPersonEmail = inPersonEmail,
        isHost = isHost,
        role = role,
        hasPayment = hasPayment,
        fields = fields.map { it.asDomainModel() },
        manualSign = manualSign?.asDomainModel(),
        ownerFirstName = ownerFirstName,
        cloudProviderName = cloudProviderName,
        cloudProviderId = cloudProviderId,
        deliveryMode = deliveryMode
)

/**
 * attachmentSize is converted with toFloat() because the domain attachment holds the size as a
 * Float. Its pages are mapped in stored order through the attachment-page mapper.
 */
internal fun DatabaseAttachment.asDomainModel(): DomainAttachment = DomainAttachment(
        attachmentId = attachmentId,
        attachmentName = attachmentName,
        fieldId = fieldId,
        createdTime = createdTime,
        modifiedTime = modifiedTime,
        totalPages = totalPages,
        attachmentSize = attachmentSize.toFloat(),
        pages = pages.map { it.asDomainModel() }
)

/**
 * Copies the provider's certificate type, id, name and its two allow flags as stored.
 */
internal fun DatabaseRequestAllowedCloudProvider.asDomainModel(): DomainRequestAllowedCloudProvider = DomainRequestAllowedCloudProvider(
        certType = certType,
        allowRemoteSigners = allowRemoteSigners,
        cloudProviderName = cloudProviderName,
        cloudProviderId = cloudProviderId,
        allowOrgUsers = allowOrgUsers
)

/**
 * Copies a page image with its page number and thumbnail flag. Attachment pages use a separate
 * mapper with the same three values.
 */
internal fun DatabaseDocumentPage.asDomainModel(): DomainDocumentPage = DomainDocumentPage(
        imageString = imageString,
        page = page,
        isThumbnail = isThumbnail
)

/**
 * Both the relative values (xValue, yValue) and the coordinates (xCoordinate, yCoordinate) are
 * copied separately; neither is derived from the other here. Example: a field with two dropdown
 * values and no validation gives a list of two mapped values and validation null. The nested
 * textFieldProperty and validation are nullable, while dropdownValues and subFields are lists.
 */
internal fun DatabaseField.asDomainModel(): DomainField = DomainField(
        fieldId = fieldId,
        fieldTypeId = fieldTypeId,
        fieldName = fieldName,
        fieldTypeName = fieldTypeName,
        fieldCategory = fieldCategory,
        fieldLabel = fieldLabel,
        documentId = documentId,
        actionId = actionId,
        isMandatory = isMandatory,
        pageNumber = pageNumber,
        xValue = xValue,
        yValue = yValue,
        xCoordinate = xCoordinate,
        yCoordinate = yCoordinate,
        width = width,
        height = height,
        absoluteWidth = absoluteWidth,
        absoluteHeight = absoluteHeight,
        descriptionToolTip = descriptionToolTip,
        defaultValue = defaultValue,
        isReadOnly = isReadOnly,
        fieldValue = fieldValue,
        dateFormat = dateFormat,
        nameFormat = nameFormat,
        isDraggable = isDraggable,
        isResizable = isResizable,
        textFieldProperty = textFieldProperty?.asDomainModel(),
        dropdownValues = dropdownValues.map { it.asDomainModel() },
        subFields = subFields.map { it.asDomainModel() },
        validation = validation?.asDomainModel()
)

/**
 * Copies who approved or uploaded the manual sign, and the signer version it belongs to.
 */
internal fun DatabaseManualSign.asDomainModel(): DomainManualSign = DomainManualSign(
        approverEmail = approverEmail,
        approverName = approverName,
        uploadedBy = uploadedBy,
        signerVersionId = signerVersionId
)

/**
 * Same three values as a document page, but the result is an attachment page type.
 */
internal fun DatabaseAttachmentPage.asDomainModel(): DomainAttachmentPage = DomainAttachmentPage(
        imageString = imageString,
        page = page,
        isThumbnail = isThumbnail
)

/**
 * Copies the text styling and the fixed-size flags one for one. The field's own isReadOnly is
 * mapped separately in the field mapper.
 */
internal fun DatabaseTextFieldProperty.asDomainModel(): DomainTextFieldProperty = DomainTextFieldProperty(
        isItalic = isItalic,
        fontColor = fontColor,
        fontSize = fontSize,
        isReadOnly = isReadOnly,
        isBold = isBold,
        font = font,
        fieldType = fieldType,
        fieldName = fieldName,
        isFixedWidth = isFixedWidth,
        isFixedHeight = isFixedHeight
)

/**
 * Both id and dropdownValueId are copied. dropdownOrder and isDeleted are passed on as stored, so
 * any sorting or filtering of deleted values is left to the caller.
 */
internal fun DatabaseDropDownValue.asDomainModel(): DomainDropDownValue = DomainDropDownValue(
        id = id,
        dropdownValueId = dropdownValueId,
        dropdownOrder = dropdownOrder,
        dropdownValue = dropdownValue,
        isDeleted = isDeleted
)

/**
 * Copies a sub-field's box (xValue, yValue, width, height on pageNo) together with its name, ids,
 * deleted flag and default value.
 */
internal fun DatabaseSubField.asDomainModel(): DomainSubField = DomainSubField(
        xValue = xValue,
        yValue = yValue,
        width = width,
        height = height,
        pageNo = pageNo,
        subFieldName = subFieldName,
        subFieldId = subFieldId,
        isDeleted = isDeleted,
        defaultValue = defaultValue,
        id = id
)

/**
 * Maps to the editor's DomainValidation, the same type the network domainmodel alias names, so
 * values are copied as stored, nulls included.
 */
internal fun DatabaseValidation.asDomainModel(): DomainValidation = DomainValidation(
        validationType = validationType,
        validationRegex = validationRegex,
        validationErrorMessage = validationErrorMessage
)
