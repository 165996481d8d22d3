/*
 * Groups event names into nested enums, one per feature area, and each enum implements
 * DefinedEventMediator through getEvent and getGroup. Each constant passes only its event name,
 * and its group defaults to the simple name of its own enum, so every CreateRequest constant
 * reports the group "CreateRequest". The outer class holds no state and only namespaces the enums.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

@Keep
class EventsName {

    @Keep
    enum class CreateRequest(val eventName: String, val groupName: String = CreateRequest::class.java.simpleName): DefinedEventMediator {

        SAVE_SELF_SIGN_REQUEST("SaveSelfSignRequest"),
        CREATE_SELF_SIGN_REQUEST("CreateSelfSignRequest"),
        SAVE_OTHERS_SIGN_REQUEST("SaveOthersSignRequest"),
        CREATE_OTHERS_SIGN_REQUEST("CreateOthersSignRequest"),
        SEND_OTHERS_SIGN_REQUEST("SendOthersSignRequest"),

        REPLACE_UPLOADED_DOCUMENT("ReplaceUploadedDocument"),
        DELETE_UPLOADED_DOCUMENT("DeleteUploadedDocument"),
        UPLOAD_DOCUMENT("UploadDocument"),
        REQUIRED_PASSWORD_PROMPT_SHOWN("RequiredPasswordPromptShown"),
        ACTION_WITNESS_SIGNING("WitnessSigning"),
        ACTION_MANAGE_RECIPIENTS("ManageRecipient");

        /**
         * Returns the constructor's event name unchanged, so UPLOAD_DOCUMENT gives
         * "UploadDocument".
         */
        override fun getEvent(): String {
            return eventName
        }

        override fun getGroup(): String {
            return groupName
        }
    }

    @Keep
    enum class DocumentEditor(val eventName: String, val groupName: String = DocumentEditor::class.java.simpleName): DefinedEventMediator {

        REVIEW_AND_APPROVE_REQUEST("ReviewAndApprove"),
        APPROVER("Approver"),
        GUEST_SIGNING("GuestSign"),
        FORWARD_REQUEST("RequestAssignedToOthers"),
        OPEN_NEXT_DOCUMENT("OpenNextDocument"),
        MAKE_PAYMENT("MakePayment"),
        DECLINE_REQUEST("RequestDeclined"),
        SELF_SIGN("SelfSign"),
        IN_PERSON_SIGNING("InPersonSigning"),

        EDIT_FIELD_PROPERTIES("EditFieldProperties"),
        SAVE_FIELD_PROPERTIES("SaveFieldProperties"),
        /**
         * The event string keeps its underscore, "ImageField_Uploaded", so any code matching on it
         * must use it exactly as written.
         */
        IMAGEFIELD_UPLOADED("ImageField_Uploaded"),
        TERMS_AND_CONDITION("TermsConditions"),
        MAIL("Mail"),
        DOWNLOAD("Download"),
        MAKE_AVAILABLE_OFFLINE("MakeAvailableOffline"),
        SIGNED_OFFLINE("SignedOffline");

        override fun getEvent(): String {
            return eventName
        }

        override fun getGroup(): String {
            return groupName
        }
    }

    @Keep
    enum class SignDocumentUsingThirdParty(val eventName: String, val groupName: String = SignDocumentUsingThirdParty::class.java.simpleName): DefinedEventMediator {

        EMUDHRA_GUEST_SIGNING("EmudhraGuestSigning"),
        AADHAAR_GUEST_SIGNING("AadhaarGuestSigning"),
        UANATACA_GUEST_SIGNING("UanatacaGuestSigning"),
        INFOCERT_GUEST_SIGNING("InfocertGuestSigning"),

        EMUDHRA_SELF_SIGNING("EmudhraSelfSigning"),
        AADHAAR_SELF_SIGNING("AadhaarSelfSigning"),
        UANATACA_SELF_SIGNING("UanatacaSelfSigning"),
        INFOCERT_SELF_SIGNING("InfocertSelfSigning"),
        TRUST_FACTORY_SELF_SIGNING("TrustFactorySelfSigning"),
        TRUST_FACTORY_GUEST_SIGNING("TrustFactoryGuestSigning");

        override fun getEvent(): String {
            return eventName
        }

        override fun getGroup(): String {
            return groupName
        }
    }
}
