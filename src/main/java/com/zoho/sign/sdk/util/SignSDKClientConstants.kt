/*
 * Collects the string keys, literal values, result codes, server error codes and crop sizes that
 * the SDK's screens and calls share. Keys are plain strings mixing snake_case and camelCase, so a
 * value written under one constant is only found when read back with that same constant.
 */
package com.zoho.sign.sdk.util

class SignSDKClientConstants {
    /**
     * Members are const vals in a companion object, so callers compile the values inline and must
     * be rebuilt after a value changes.
     */
    companion object {
        /**
         * Keys for a crop request: source and destination URIs, aspect ratio and output size.
         */
        const val SOURCE_URI = "source_uri"
        const val DESTINATION_URI = "destination_uri"
        const val ASPECT_X = "aspect_x"
        const val ASPECT_Y = "aspect_y"
        const val OUTPUT_WIDTH = "output_width"
        const val OUTPUT_HEIGHT = "output_height"
        /**
         * Lowercase literals here and the capitalized INITIAL, SIGNATURE and STAMP values below
         * differ only in case, so case-sensitive comparisons treat "initial" and "Initial" as
         * different values.
         */
        const val LITERAL_INITIAL = "initial"
        const val LITERAL_SIGNATURE = "signature"
        const val LITERAL_STAMP = "stamp"
        const val LITERAL_IMAGE = "image"
        /**
         * Holds the bare value "id", shorter than the related SIGN_ID and SIGN_IDS keys.
         */
        const val SIGNATURE_ID = "id"
        const val LITERAL_SUCCESS = "success"
        const val LITERAL_FAILED = "failed"
        const val RESULT_CODE = "result_code"
        const val RESULT_DATA = "result_data"
        const val MESSAGE = "message"
        const val MY_REQUEST_ID = "my_request_id"
        const val REQUEST_NAME = "request_name"
        const val REQUEST_ID = "request_id"
        const val ZUID = "zuid"
        const val REQUESTER_NAME = "requester_name"
        const val REQUEST_STATUS = "request_status"
        const val TOTAL_PAGES = "totalPages"
        const val PATH = "path"
        const val INITIAL = "Initial"
        const val SIGNATURE = "Signature"
        const val STAMP = "Stamp"
        const val SHARED_DATA_URI = "sharedDataUri"
        const val IS_IMAGE = "isImage"
        const val STAMP_PATH = "stampPath"
        const val IS_SHARED_DATA = "isSharedData"
        const val IS_NEW_REQUEST = "isNewRequest"
        const val IS_FOR_REVIEW_AND_ACCEPT = "isForReviewAndAccept"
        /**
         * Several names and values differ, such as IS_FOR_SAVE_AS_TEMPLATE holding
         * "forSaveAsTemplate"; code matching raw strings must use the value, not the name.
         */
        const val IS_FOR_SAVE_AS_TEMPLATE = "forSaveAsTemplate"
        const val IS_REQUEST_CREATED = "isRequestCreated"
        const val POSITIVE_BUTTON_TEXT = "positiveButtonText"
        const val LOAD_DATA_FROM_SDK = "loadDataFromSdk"
        const val STAMP_ERROR_OPEN_AGAIN = "stampErrorOpenAgain"
        const val SHOW_CANCEL_BUTTON = "showCancelButton"
        const val TYPE = "type"
        const val SIGN_ID = "sign_id"
        const val STATELESS_AUTH = "stateless_auth"
        const val IS_SEND_FOR_OTHERS = "is_send_for_others"
        const val IS_SIGN_YOUR_SELF = "is_sign_your_self"
        const val CHIP_COUNT = "chip_count"
        const val IS_GUEST = "is_guest"
        const val HAS_TO_SIGN = "has_to_sign"
        const val HAS_SECRET_KEY = "has_secret_key"
        const val SHOW_WIDGETS = "show_widgets"
        const val ACTION_ID = "action_id"
        const val SIGNER_VERSION_ID = "signerVersionId"
        const val DOCUMENT_ID = "document_id"
        const val OWNER_EMAIL = "owner_email"
        const val OWNER_FIRST_NAME = "owner_first_name"
        const val OWNER_LAST_NAME = "owner_last_name"
        const val TEMPLATE_ID = "template_id"
        const val VERSION_ID = "version_id"
        const val IS_OFFLINE_SIGNED = "is_offline_signed"
        const val NEXT_DOCUMENT_DATA = "next_document_data"
        const val DOCUMENT_QUOTA = "document_quota"
        const val IS_OWNER_SIGNING = "is_owner_signing"
        const val IS_HOST = "is_host"
        const val ACCESS_CODE = "access_code"
        const val VERIFICATION_TYPE = "verification_type"
        const val PHONE_NUMBER = "phone_number"
        const val COUNTRY_CODE = "country_code"
        const val DOCUMENT_NAME = "document_name"
        const val RECIPIENT_EMAIL = "recipient_email"
        const val RECIPIENT_NAME = "recipient_name"
        const val IS_FROM_SIGN_FORM_URL = "is_from_sign_form_url"
        const val IS_STAMP_SHAPE_SQUARE = "isStampShapeSquare"
        const val CATEGORY = "category"
        const val IS_FROM_TEMPLATE = "fromTemplate"
        const val IS_FROM_DEEP_LINKING = "is_from_deep_linking"
        const val IS_FROM_SMS = "is_from_sms"
        /**
         * Identifiers for API calls, each a distinct lowercase string.
         */
        const val API_GET_CURRENT_USER_DETAILS = "get_current_user_details"
        const val API_GET_CURRENT_USER_DETAILS_AFTER_DEFAULT_UPDATE = "get_current_user_details_after_default_update"
        const val API_GET_USER_SETTINGS = "get_user_settings"
        const val API_MAIL_GUEST_DOCUMENT = "mail_guest_document"
        const val API_MAIL_OWNER_DOCUMENT = "mail_owner_cocument"
        const val API_MAIL_HOST_DOCUMENT = "mail_host_document"
        const val API_CREATE_ORG = "create_org"
        const val IS_FROM_WIDGETS = "isFromWidgets"
        /**
         * Integer result codes 93, 95, 96, 97, 98 and the later 47 are all distinct, so any one
         * can be told apart in a single result check; a new code must avoid these numbers.
         */
        const val DEEP_LINKING_RESULT_CODE = 95
        const val LIST_REFRESHING_RESULT_CODE = 96
        const val OFFLINE_SIGNED_RESULT_CODE = 97
        const val OPEN_PENDING_DOCUMENT_RESULT_CODE = 98
        const val IS_FROM_APP_SHORTCUTS = "isFromAppShortcuts"
        const val CLOSE_DETAIL_RESULT_CODE = 47
        const val SIGN_FORM_URL_LINKING_RESULT_CODE = 93
        /**
         * Crop output of 500 by 150 matches the 10 to 3 aspect below, since 500 / 150 and 10 / 3
         * both equal about 3.33; changing one pair without the other breaks this match.
         */
        const val CROP_OUTPUT_X = 500
        const val CROP_OUTPUT_Y = 150
        /**
         * Aspect values are Float constants, unlike the Int output sizes.
         */
        const val CROP_ASPECT_X = 10F
        const val CROP_ASPECT_Y = 3F
        /**
         * Numeric error codes, kept distinct from the result codes above.
         */
        const val CFR_ERROR_CODE = 15001
        const val ORG_DOES_NOT_EXIST_ERROR_CODE = 3001
        const val SESSION_EXPIRED_ERROR_CODE = 3002
        const val ACCESS_TO_VIEW_ERROR_CODE = 4003
        const val DOCUMENT_ALREADY_MAPPED_TO_ANOTHER_ONE = 4013
        const val ACCESS_DENIED_ERROR_CODE = 8004
        const val VERIFY_MAIL_ERROR_CODE = 8044
        const val ADD_AT_LEAST_ONE_FIELD_FOR_SIGNER_ERROR_CODE = 9101
        const val ACCOUNT_DOES_NOT_EXIST_CODE = 12007
        const val IS_DOC_CORRECTED = "is_doc_corrected"
        const val MAX_IMAGE_FIELD_SIZE = 2000
        const val IS_EDIT_DETAILS = "edit_details"
        const val IN_PERSON_EMAIL = "inPersonEmail"
        const val FETCH_OFFLINE_SIGNED_DATA = "fetch_offline_signed_data"
        const val IS_SKIP_CREATE_OPTION = "is_skip_create_option"
        const val IS_SELF_SIGN = "self_sign"
        const val SIGN_IDS = "sign_ids"
        const val SIGNING_GROUP_ID = "signing_group_id"
        const val IS_AVAILABLE_OFFLINE = "is_available_offline"
        const val IS_OFFLINE_SIGNING_PERMITTED = "is_offline_signing_permitted"
        const val SHOW_TRUST_WARNING = "show_trust_warning"
        /**
         * Unlike the other error codes, this one is a small number, 25, and sits outside the 3001
         * to 15001 range of the group above.
         */
        const val ERROR_CODE_UN_SUPPORTED_FIELDS = 25
    }
}
