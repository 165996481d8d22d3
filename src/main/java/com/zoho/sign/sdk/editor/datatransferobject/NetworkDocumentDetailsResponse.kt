/*
 * Turns the request-details response into the domain `DomainDocumentDetails` tree. Gson fills the
 * response class from the "requests" key. `asDomainModel` then walks that payload from the top
 * down. It copies each scalar value as is, with no conversion or defaulting. It rebuilds each
 * nested object as its domain counterpart: the documents, signer settings, sign ids, actions with
 * their fields, attachments and allowed cloud providers. A nested object that is null stays null,
 * while a null top-level list becomes an empty list. The mapper can be called only once a response
 * carries a non-null details payload.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.editor.domainmodel.DomainAction
import com.zoho.sign.sdk.editor.domainmodel.DomainAllowedImageFieldModes
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainDocument
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.editor.domainmodel.DomainField
import com.zoho.sign.sdk.editor.domainmodel.DomainManualSign
import com.zoho.sign.sdk.editor.domainmodel.DomainRedirectPages
import com.zoho.sign.sdk.editor.domainmodel.DomainRequestAllowedCloudProvider
import com.zoho.sign.sdk.editor.domainmodel.DomainResumeSigning
import com.zoho.sign.sdk.editor.domainmodel.DomainResumeSigningData
import com.zoho.sign.sdk.editor.domainmodel.DomainSignId
import com.zoho.sign.sdk.editor.domainmodel.DomainSignerSetting
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField
import com.zoho.sign.sdk.editor.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.editor.domainmodel.DomainValidation

data class NetworkDocumentDetailsResponse(
    @Expose
    @SerializedName("requests")
    val documentDetails: NetworkDocumentDetails? = null
) : NetworkSignSDKApiResponse()

/**
 * Builds the domain model with one nested constructor call and no intermediate state. Each list is
 * mapped element by element, so the domain lists keep the server's order and length; for example,
 * three actions in yield three `DomainAction` values in the same order. Collections mapped with
 * `orEmpty()` turn null into an empty list. Nested objects mapped with `?.let` become null when
 * absent.
 */
fun NetworkDocumentDetailsResponse.asDomainModel():DomainDocumentDetails{
    /**
     * The `!!` here is the single null check on the payload and throws `NullPointerException` when
     * "requests" was missing. Every later `this.documentDetails` access compiles without `!!`
     * because Kotlin smart-casts the value after this check.
     */
    return DomainDocumentDetails(
        requestId = this.documentDetails!!.requestId,
        requestTypeId = this.documentDetails.requestTypeId,
        myRequestId = this.documentDetails.myRequestId,
        actionId = this.documentDetails.actionId,
        ownerId = this.documentDetails.ownerId,
        signId = this.documentDetails.signId,
        folderId = this.documentDetails.folderId,
        requestName = this.documentDetails.requestName,
        requestTypeName = this.documentDetails.requestTypeName,
        requesterName = this.documentDetails.requesterName,
        ownerFirstName = this.documentDetails.ownerFirstName,
        ownerLastName = this.documentDetails.ownerLastName,
        folderName = this.documentDetails.folderName,
        orgName = this.documentDetails.orgName,
        requestStatus = this.documentDetails.requestStatus,
        myStatus = this.documentDetails.myStatus,
        requesterEmail = this.documentDetails.requesterEmail,
        ownerEmail = this.documentDetails.ownerEmail,
        recipientEmail = this.documentDetails.recipientEmail,
        createdTime = this.documentDetails.createdTime,
        modifiedTime = this.documentDetails.modifiedTime,
        requestedTime = this.documentDetails.requestedTime,
        signSubmittedTime = this.documentDetails.signSubmittedTime,
        actionTime = this.documentDetails.actionTime,
        actionType = this.documentDetails.actionType,
        verificationType = this.documentDetails.verificationType,
        isHost = this.documentDetails.isHost,
        isSelfSign = this.documentDetails.isSelfSign,
        isInProcess = this.documentDetails.isInProcess,
        isExpired = this.documentDetails.isExpired,
        isExpiring = this.documentDetails.isExpiring,
        isDeleted = this.documentDetails.isDeleted,
        isSequential = this.documentDetails.isSequential,
        verifyRecipient = this.documentDetails.verifyRecipient,
        isBlocked = this.documentDetails.isBlocked,
        emailReminders = this.documentDetails.emailReminders,
        isSameUser = this.documentDetails.isSameUser,
        recipientPhoneNumber = this.documentDetails.recipientPhoneNumber,
        isManualSigningAllowed = this.documentDetails.isManualSigningAllowed,
        privateNotes = this.documentDetails.privateNotes,
        notes = this.documentDetails.notes,
        description = this.documentDetails.description,
        declineReason = this.documentDetails.declineReason,
        expirationDays = this.documentDetails.expirationDays,
        expireBy = this.documentDetails.expireBy,
        reminderPeriod = this.documentDetails.reminderPeriod,
        validity = this.documentDetails.validity,
        signPercentage = this.documentDetails.signPercentage,
        attachmentSize = this.documentDetails.attachmentSize,
        document = this.documentDetails.documents?.let {
            // The single `documents` object maps to one `DomainDocument`, or to null when absent.
            // Its pages are copied positionally into `DomainDocumentPage` as image string, page
            // number and thumbnail flag, so reordering that constructor's parameters would
            // silently swap values.
            DomainDocument(
                imageString = it.imageString,
                documentName = it.documentName,
                documentSize = it.documentSize,
                documentOrder = it.documentOrder,
                totalPages = it.totalPages,
                documentId = it.documentId,
                pages = it.pages.map { page -> DomainDocumentPage(page.imageString,page.page,page.isThumbnail) }
            )
        },
        signerSetting = this.documentDetails.signerSetting?.let {
            // The signer settings are copied flag by flag when present. Two of its nested objects
            // are rebuilt separately below. Inside the nested lambdas, `it` is shadowed, so check
            // which object each `it` refers to before editing.
            DomainSignerSetting(
                isRedirectionAllowed = it.isRedirectionAllowed,
                isDownloadPdfDisabled = it.isDownloadPdfDisabled,
                isGuestSuggestionTooltipAllowed = it.isGuestSuggestionTooltipAllowed,
                isSignLaterDisabled = it.isSignLaterDisabled,
                isForwardDisabled = it.isForwardDisabled,
                isSendEmailDisabled = it.isSendEmailDisabled,
                redirectPages = it.redirectPages?.let {
                    // Here `it` is the redirect-pages object, not the signer setting. Each missing
                    // URL becomes an empty string rather than null. For example, a payload with
                    // only signSuccess set gives signLater = "" and signDecline = "".
                    DomainRedirectPages(
                        signSuccess = it.signSuccess ?: "",
                        signLater = it.signLater ?: "",
                        signDecline = it.signDecline ?: ""
                    )
                }, allowedImageFieldModes = it.allowedImageFieldModes?.let {
                    // This `it` is the signer setting again, because the redirect-pages lambda has
                    // already closed. The upload and capture modes are copied unchanged, and a
                    // missing modes object gives null.
                    DomainAllowedImageFieldModes(
                        upload = it.upload,
                        capture = it.capture
                    )
                }
            )
        },
        documentList = this.documentDetails.documentList.orEmpty().map {
            // `documentList` uses `orEmpty()`, so a missing list yields no documents rather than
            // null. Each entry goes through the same page mapping as the single `document` above,
            // so both paths must be kept in step when either changes.
            DomainDocument(
                imageString = it.imageString,
                documentName = it.documentName,
                documentSize = it.documentSize,
                documentOrder = it.documentOrder,
                totalPages = it.totalPages,
                documentId = it.documentId,
                pages = it.pages.map { page -> DomainDocumentPage(page.imageString,page.page,page.isThumbnail) }
            )
        },
        signIdList = this.documentDetails.signIdList.orEmpty().map { DomainSignId(
            it.signId,
            it.inPersonName,
            it.inPersonEmail,
            it.myHostSignStatus,
            it.myRequestHostId) },
        actions = this.documentDetails.actions.orEmpty().map {
            // Each action copies its recipient, verification, status and flag values directly. Its
            // fields, manual sign, resume-signing state and delivery mode are built below. A null
            // `fields` list becomes empty, so an action without fields still maps.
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
                hasPayment = it.hasPayment,
                fields = it.fields.orEmpty().map {
                    // Each field copies its geometry, page, type, value, payment and
                    // edit-permission values as is. There is no range check, so coordinates and
                    // sizes reach the domain exactly as sent. Text styling, dropdown values,
                    // sub-fields and validation are rebuilt in the nested blocks that follow.
                    DomainField(
                        fieldId = it.fieldId,
                        fieldTypeId = it.fieldTypeId,
                        fieldName = it.fieldName,
                        fieldTypeName = it.fieldTypeName,
                        fieldCategory = it.fieldCategory,
                        fieldLabel = it.fieldLabel,
                        documentId = it.documentId,
                        actionId = it.actionId,
                        isMandatory = it.isMandatory,
                        pageNumber = it.pageNumber,
                        xValue = it.xValue,
                        yValue = it.yValue,
                        xCoordinate = it.xCoordinate,
                        yCoordinate = it.yCoordinate,
                        width = it.width,
                        height = it.height,
                        absoluteWidth = it.absoluteWidth,
                        absoluteHeight = it.absoluteHeight,
                        descriptionToolTip = it.descriptionToolTip,
                        defaultValue = it.defaultValue,
                        isReadOnly = it.isReadOnly,
                        fieldValue = it.fieldValue,
                        dateFormat = it.dateFormat,
                        nameFormat = it.nameFormat,
                        amount = it.amount,
                        paymentFormId = it.paymentFormId,
                        paymentOwnerId = it.paymentOwnerId,
                        isPaid = it.isPaid,
                        isDraggable = it.isDraggable,
                        isResizable = it.isResizable,
                        textFieldProperty = it.textFieldProperty?.let {
                            // Text styling is built only when the field has it; otherwise
                            // `textFieldProperty` is null. Its font, colour, size and fixed-size
                            // flags are copied unchanged.
                            DomainTextFieldProperty(
                                isItalic = it.isItalic,
                                fontColor = it.fontColor,
                                fontSize = it.fontSize,
                                isReadOnly = it.isReadOnly,
                                isBold = it.isBold,
                                font = it.font,
                                isFixedWidth = it.isFixedWidth,
                                isFixedHeight = it.isFixedHeight
                            )
                        },
                        dropdownValues = it.dropdownValues.map {
                            // Deleted dropdown values are kept, not filtered. isDeleted is passed
                            // through so callers decide whether to hide them.
                            DomainDropDownValue(
                                id = it.id,
                                dropdownValueId = it.dropdownValueId,
                                dropdownOrder = it.dropdownOrder,
                                dropdownValue = it.dropdownValue,
                                isDeleted = it.isDeleted
                            )
                        },
                        subFields = it.subFields.map {
                            // Sub-fields are mapped directly, without an `orEmpty()` fallback.
                            // Entries marked deleted are kept, with their `isDeleted` flag, and
                            // each keeps its own position, size and page number.
                            DomainSubField(
                                xValue = it.xValue,
                                yValue = it.yValue,
                                width = it.width,
                                height = it.height,
                                pageNo = it.pageNo,
                                subFieldName = it.subFieldName,
                                subFieldId = it.subFieldId,
                                isDeleted = it.isDeleted,
                                defaultValue = it.defaultValue,
                                id = it.id
                            )
                        },
                        validation = it.validation?.let {
                            // A validation rule exists only when the field sends one. Its type,
                            // regex and error message are copied as text, and nothing here
                            // compiles the regex or checks that it is valid.
                            DomainValidation(
                                validationType = it.validationType,
                                validationRegex = it.validationRegex,
                                validationErrorMessage = it.validationErrorMessage
                            )
                        }
                    )
                },
                manualSign = it?.manualSign?.let {
                    // Here `it` again means the action, because the fields lambda has closed. The
                    // manual-sign details are built only when present; otherwise they are null.
                    DomainManualSign(approverEmail = it.approverEmail,
                        approverName = it.approverName,
                        uploadedBy = it.uploadedBy,
                        signerVersionId = it.signerVersionId)
                },
                cloudProviderName = it.cloudProviderName,
                cloudProviderId = it.cloudProviderId,
                resumeSigning =  it.resumeSigning?.let {
                    // When resume-signing data exists, a `DomainResumeSigningData` is always
                    // created, even if `data` is null. In that case, transactionRef and
                    // redirectUrl are both null. The network `errorCode` fills the domain `code`,
                    // so the two use different names for the same value.
                    DomainResumeSigning(
                        data = DomainResumeSigningData(transactionRef = it.data?.transactionRef,
                            redirectUrl = it.data?.redirectUrl), cloudProviderId = it.cloudProviderId,
                        code = it.errorCode, status = it.status
                    )
                },
                deliveryMode = it.deliveryMode
            )
        },
        attachments = this.documentDetails.attachments.orEmpty().map {
            // Each attachment copies its id, name, linked field id, page count and size. Its pages
            // are mapped into `DomainAttachmentPage`. A null attachment list becomes empty, and so
            // does a null cloud-provider list in the next block.
            DomainAttachment(
                attachmentId = it.attachmentId,
                attachmentName = it.attachmentName,
                fieldId = it.fieldId,
                totalPages = it.totalPages,
                attachmentSize = it.attachmentSize,
                pages = it.pages.map { page ->
                    DomainAttachmentPage(
                        imageString = page.imageString,
                        page = page.page,
                        isThumbnail = page.isThumbnail
                    )
                }
            )
        },
        allowedCloudProviders = this.documentDetails.allowedCloudProviders.orEmpty().map {domainRequestAllowedCloudProvider ->
            DomainRequestAllowedCloudProvider(certType = domainRequestAllowedCloudProvider.certType, allowRemoteSigners = domainRequestAllowedCloudProvider.allowRemoteSigners, cloudProviderName = domainRequestAllowedCloudProvider.cloudProviderName, cloudProviderId = domainRequestAllowedCloudProvider.cloudProviderId, allowOrgUsers = domainRequestAllowedCloudProvider.allowOrgUsers)
        }
        )
}
