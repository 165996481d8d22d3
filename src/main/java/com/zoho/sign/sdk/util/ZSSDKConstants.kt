/*
 * Collects the SDK's shared fixed values in one place. These are string keys for screen extras,
 * JSON objects and preferences, along with numeric field-type codes, provider codes, dialog
 * request codes, error codes, timeouts and operation names. Nothing here runs code or holds
 * changing state; each entry is a compile-time constant that other code reads directly. Intent
 * keys sit in the nested IntentKeys object and everything else in the companion, so callers write
 * ZSSDKConstants.IntentKeys.NAME or ZSSDKConstants.NAME. Some strings appear under more than one
 * name, so editing one copy does not change the other.
 */
package com.zoho.sign.sdk.util

/**
 * The class has no instance members of its own; all values come from the nested object and the
 * companion, so no instance is needed to read them.
 */
class ZSSDKConstants {

    /**
     * Keys for values handed between screens. The same key text must be used by the side that
     * stores a value and the side that reads it. If the text changes on one side only, the reader
     * finds nothing. The key styles differ (snake_case, camelCase, Spinner_Item), so each value
     * must be kept exactly as written.
     */
    object IntentKeys {
        const val REQUEST_DATA = "request_data"
        const val IS_GUEST = "is_guest"
        const val IS_FOR_IN_PERSON = "is_for_in_person"
        /**
         * The constant's name and its stored text are not worded the same way, so readers must use
         * the constant rather than rebuild the string from the name.
         */
        const val IS_FOR_RECEIVED_DOCUMENTS = "is_received_documents"
        const val IS_FOR_SENT_DOCUMENTS = "is_for_sent_documents"
        const val IS_MY_REQUEST = "is_my_request"
        const val REQUESTER_NAME = "requesterName"
        const val IS_REQUEST = "is_request"
        /**
         * The stored text here is signFormId, which is not spelled the way the constant is named;
         * use the constant so both sides agree.
         */
        const val SIGN_FROM_ID = "signFormId"
        const val OWNER_FIRST_NAME = "owner_first_name"
        const val SIGN_IDS = "sign_ids"
        const val TEMPLATE_NAME = "templateName"
        /**
         * DOCUMENT_ID, REQUEST_ID, ACTION_ID, RECIPIENT_EMAIL and REQUEST_NAME hold the same text
         * as the companion constants of the same names, so a value stored under one can be read
         * with the other.
         */
        const val DOCUMENT_ID = "document_id"
        const val ACCESS_CODE = "access_code"
        const val ACTIVITY_CALL_FROM= "activity_call_from"
        const val IS_FROM_DASHBOARD = "from_dashboard"
        const val IS_FROM_APP_SHORTCUTS = "isFromAppShortcuts"
        const val REQUEST_ID = "request_id"
        const val ACTION_ID = "action_id"
        const val RECIPIENT_EMAIL = "recipient_email"
        const val REQUEST_NAME = "request_name"
        const val HAS_TO_SIGN = "has_to_sign"
        const val HOST = "host"
        const val TEMPLATE_ID = "template_id"
        const val NUMBER_OF_DOCUMENT = "no_of_document"
        const val SELECTED_ITEM = "selected_item"
        const val SELECTED_STATUS = "selected_status"
        const val SELECTED_FILTER = "selected_filter"
        const val MY_REQUEST_DATA = "my_request_data"
        const val STATELESS_CODE = "stateless_code"
        const val SIGN_ID = "sign_id"
        const val SPINNER_ITEM = "Spinner_Item"
        const val IS_LOGIN_CALLED = "isLoginCalled"
        const val IS_FROM_WIDGET = "is_from_widget"
    }

    /**
     * Holds every non-intent constant, grouped under the section comments; the members do not
     * depend on each other, so their order has no effect.
     */
    companion object {
        //Sign SDK Label constants
        const val SIGNATURE_FIELD = 1
        const val INITIAL_FIELD = 2
        const val STAMP_FIELD = 3
        const val IMAGE_FIELD = 4
        const val COMPANY_FIELD = 5
        const val FULL_NAME_FIELD = 6
        const val EMAIL_FIELD = 7
        const val SIGN_DATE_FIELD = 8
        const val DATE_FIELD = 9
        const val TEXT_FIELD = 10
        const val JOB_FIELD = 11
        const val CHECKBOX_FIELD = 12
        const val DROP_DOWN_FIELD = 13
        const val RADIO_FIELD = 14
        const val CHECKBOX_GROUP_FIELD = 15
        const val CHECKOUT_FIELD = 16
        const val ATTACHMENT_FIELD = 17
        const val FORMULA = "Formula"
        const val IS_OWNER = "is_owner"
        /**
         * NONE_FOLDER_ID is lowercase "none" while NONE is uppercase "NONE"; case-sensitive string
         * comparisons treat them as different values.
         */
        const val NONE_FOLDER_ID = "none"
        const val DOWNLOAD_MERGED_FILE = "download_merged_file"
        const val DOWNLOAD_CERTIFICATE = "download_certificate"
        const val NONE = "NONE"

        //Common constants used in SDK
        const val EXPIRE_BY = "expire_by"
        /**
         * PDF and LITERAL_PDF both hold "pdf", so either one matches the same extension text.
         */
        const val PDF = "pdf"
        const val PNG = "png"
        const val JPG = "jpg"
        const val JPEG = "jpeg"
        const val MP4 = "mp4"
        /**
         * MAIL ("MAIL"), EMAIL ("Email") and DELIVERY_MODE_EMAIL ("EMAIL") are three distinct
         * strings, so they cannot stand in for one another.
         */
        const val MAIL = "MAIL"
        const val STAMP = "Stamp"
        const val IMAGE = "Image"
        const val SIGNATURE = "Signature"
        const val INITIAL = "Initial"
        const val COMPANY = "Company"
        const val FULL_NAME = "FULL_NAME"
        const val FIRST_NAME = "FIRST_NAME"
        const val LAST_NAME = "LAST_NAME"
        const val EMAIL = "Email"
        const val DATE = "Date"
        const val SSN = "SSN"
        const val TEXTFIELD = "Textfield"
        const val JOBTITLE = "Jobtitle"
        const val CHECKBOX = "Checkbox"
        const val DROPDOWN = "Dropdown"
        const val RADIOGROUP = "Radiogroup"
        const val CHECKBOX_GROUP = "Checkboxgroup"
        const val FONT_SIZE = "font_size"
        const val FONT = "font"
        const val FONT_COLOR = "font_color"
        const val MAX_FONT_SIZE = "maxFontSize"
        const val SHOW_WIDGETS = "show_widgets"
        const val DELIVERY_MODE_EMAIL = "EMAIL"
        const val REQUEST_FROM_ZOHO_SIGN = "zohosignmobilenative"
        /**
         * The document count limit and the document size limit are separate constants that happen
         * to share the value 40; changing one leaves the other untouched.
         */
        const val UPLOAD_DOCUMENT_MAX_COUNT = 40
        const val UPLOAD_DOCUMENT_MAX_SIZE = 40
        const val MAX_WITNESS_COUNT = 2
        const val IS_READ_ONLY = "is_read_only"
        const val IS_SIGNED = "is_signed"
        const val FIELD_ID = "field_id"
        const val FIELD_TYPE = "field_type"
        const val FIELD_NAME = "field_name"
        const val MAX_FIELD_LENGTH = "max_field_length"
        const val IS_PRE_FILL_BY_YOU = "isPreFillByYou"
        const val IS_OWNER_PRE_FILL_BY_YOU = "isOwnerPreFillByYou"
        const val IS_ITALIC = "is_italic"
        const val IS_BOLD = "is_bold"
        const val IS_FIXED_WIDTH = "is_fixed_width"
        const val IS_FIXED_HEIGHT = "is_fixed_height"
        const val IMAGE_POINT_WIDTH = "imagePointWidth"
        const val IMAGE_POINT_HEIGHT = "imagePointHeight"
        const val VIEWPAGER_HEIGHT = "viewPagerHeight"
        const val VIEWPAGER_WIDTH = "viewPagerWidth"
        const val REQUEST_STATUS = "request_status"
        /**
         * Sort directions are carried as the short texts ASC and DESC, not as booleans or enums.
         */
        const val ASCENDING = "ASC"
        const val DESCENDING = "DESC"
        const val NAME = "Name"
        const val DOCUMENT_NAME = "document_name"
        const val CHECKOUT = "Checkout"
        const val CUSTOMDATE = "CustomDate"
        const val ATTACHMENT = "Attachment"
        const val ATTACHMENT_ID = "attachment_id"
        /**
         * These redirect values start with a slash. The checkout one also carries the query text
         * status=success, so matching against it only succeeds when that exact query is present.
         */
        const val EMUDHRA_TO_SIGN_REDIRECT_URL = "/emudhraredirect"
        const val AADHAAR_TO_SIGN_REDIRECT_URL = "/emaadhaar"
        const val CHECKOUT_TO_SIGN_REDIRECT_URL = "/checkoutredirect?status=success"
        /**
         * TRUE and FALSE are strings, not Boolean values, so they must be compared as text, for
         * example against a flag read from a string map.
         */
        const val TRUE = "true"
        const val FALSE = "false"
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAILURE = "failure"

        //Network timeouts in milliseconds
        const val NETWORK_CONNECTION_TIME = 60000L
        const val NETWORK_READ_TIME = 60000L
        const val NETWORK_WRITE_TIME = 60000L

        //Service URLs
        const val SERVICE_URL_MAIN_ZOHO = "https://sign.zoho.com"
        const val SERVICE_URL_LOCAL_ZOHO = "https://sign.local.example"
        const val SERVICE_URL_LOCAL_TEST_ZOHO = "https://signtest.local.example"
        const val SERVICE_URL_LOCAL_TEST_2_ZOHO = "https://signtest2.local.example"
        
        //Countersign ID Constant
        const val EMUDHRA_ID = 20
        const val AADHAAR_ID = 25
        const val UANATACA_ID = 40
        const val INFOCERT_ID = 50
        const val SING_PASS_ID = 60
        const val TRUST_FACTORY_ID = 90
        const val ZOHO_SIGN_ID = 10

        //CounterSign
        const val SIGN_SDK_PREFERENCE = "sign_sdk_preferences"
        /**
         * Dialog request codes in this object (25, 26, 27, 29, 31, 36, 40, 42, 43, 44, 45, 46) are
         * all different, so a result handler can tell which dialog answered; a new code should
         * avoid these numbers.
         */
        const val EMUDHRA_SIGNING_CONFIRMATION_DIALOG_REQUEST_CODE = 42
        const val AADHAR_E_SIGNING_CONFIRMATION_DIALOG_REQUEST_CODE = 40
        const val EMUDHRA_SELF_SIGNING_CONFIRMATION_DIALOG_REQUEST_CODE = 44
        const val AADHAR_SELF_E_SIGNING_CONFIRMATION_DIALOG_REQUEST_CODE = 43
        const val CONFORMATION_DIALOG_REQUEST_CODE = 26
        const val INPUT_FIELD_DIALOG_REQUEST_CODE = 25
        /**
         * Each numeric size limit is paired with a display text ("2MB", "1MB"); when one of the
         * pair is changed, the other must be changed to match.
         */
        const val MAX_IMAGE_FILE_SIZE = 2
        const val MAX_STAMP_FILE_SIZE = 1
        const val MAX_IMAGE_FILE_SIZE_TEXT = "2MB"
        const val MAX_STAMP_FILE_SIZE_TEXT = "1MB"
        const val PFX_FILE_ID = 100
        /**
         * These numeric error codes (4018, 4024, 8040, 14003, 2001, 2002, 9041, 8025, 999, 9018,
         * 99) are all distinct, so a single comparison identifies which case occurred.
         */
        const val PROTECTED_FILE_ERROR_CODE = 4018
        const val PROTECTED_FILE_WRONG_PASSWORD_ERROR_CODE = 4024
        const val REPLACE_DOCUMENT_ERROR_CODE = 8040
        const val CHECK_OUT_NOT_CONFIGURED_CODE_ERROR_CODE = 14003
        const val ATTEMPTS_EXCEEDED_ERROR_CODE = 2001
        const val INVALID_AUTHENTICATION_CODE_ERROR_CODE = 2002
        const val INVALID_OAUTH_TOKEN = 9041
        const val SMS_LOW_CREDIT_ERROR_CODE = 8025
        const val PROTECTED_FILE_PASSWORD_REQUEST_CODE = 27
        const val UPLOAD_OWNER_DOC_PASSWORD_DIALOG_REQUEST_CODE = 31
        const val HEADER_INTERCEPTOR_ERROR_CODE = 999
        const val SDK_DATABASE_NAME = "sign_sdk_database"
        const val SDK_DB_VERSION_NUMBER = 12
        const val MAX_CHARACTER_LIMIT = 2048
        const val SINGLE_FILE_SIZE_EXCEEDS_ERROR_CODE = 9018
        const val SING_PASS_APPLICATION_ID = "sg.ndi.sp"
        const val DEFAULT_SCOPE = "SignSDK.Default"
        const val ZOHO_SIGN_INTERNAL_SCOPE = "SignSDK.ZohoSign"
        const val DEFAULT_FONT_NAME = "Roboto"
        /**
         * Uses the SimpleDateFormat and DateTimeFormatter pattern letters: dd is a two-digit day,
         * uppercase MM is the month (lowercase mm would be minutes), and yyyy is a four-digit
         * year; single-digit days and months are zero-padded.
         */
        const val DATE_FORMAT = "dd/MM/yyyy"
        const val ACTION_ID = "action_id"
        const val MAX_FILE_SIZE_EXCEEDS_ERROR_CODE = 99

        //Request
        const val IS_HOST = "is_host"
        const val DOCUMENT_ID = "document_id"
        const val REQUEST_ID = "request_id"
        const val REQUEST_NAME = "request_name"
        const val RECIPIENT_EMAIL = "recipient_email"
        const val SELF_SIGN = "self_sign"
        const val IS_FROM_TEMPLATE = "is_from_template"
        const val IS_OFFLINE_SIGNING_PERMITTED = "is_offline_signing_permitted"
        const val CUSTOM = "CUSTOM"
        const val IS_ZIP_FILE = "is_zip_file"

        //Custom landing page
        const val CUSTOM_LANDING_URL = "custom_landing_url"

        //Preview
        const val UPLOADED_ATTACHMENT_COUNT = "uploaded_attachment_count"
        const val FIELDS_EDIT_OPTION_RESULT_CODE = 80
        const val ATTACHMENT_ACTIVITY_RESULT_CODE = 86

        //Stateless
        const val ERROR_CODE_UNKNOWN_VIEWMODEL = 11
        const val ERROR_CODE_UNFILLED_FIELD = 12
        const val ERROR_CODE_NO_FIELD = 13
        const val ERROR_CODE_NO_DROPDOWN_OPTIONS = 14
        const val ERROR_CODE_NO_DROPDOWN_DEFAULT_VALUE = 15
        const val ERROR_CODE_NO_DOCUMENTS = 17
        const val ERROR_CODE_NO_RECIPIENTS = 18
        const val ERROR_CODE_EMPTY_CUSTOM_FIELD = 19
        const val ERROR_CODE_INVALID_CONTENT_TYPE = 16
        const val ERROR_CODE_INVALID_REGEX_FORMAT = 20
        const val ERROR_CODE_FILE_WRITING_ERROR = 21
        const val ERROR_CODE_EXPIRE_DAYS = 22
        const val ERROR_CODE_REMINDER_PERIOD = 23
        const val ERROR_CODE_NO_CHECKOUT_VALUE = 24


        // signer form constants used for singer's details
        const val SIGNER_NAME = "signerName"
        const val SIGNER_EMAIL = "signerEmail"
        /**
         * A file name with its .txt extension, not a key, so it is used as a name on disk rather
         * than for lookup in a map.
         */
        const val DOCUMENT_PAGE_POINT_SIZE_FILE = "documentPagePointSize.txt"
        const val VERSION_ID = "version_id"

        //for getting operations used in JSON object
        const val KEY_STARTS_WITH = "starts_with"
        const val KEY_CODE = "code"
        const val KEY_MESSAGE = "message"
        const val KEY_NAME = "name"
        const val RADIO_X_VALUE = "radioXValue"
        const val RADIO_Y_VALUE = "radioYValue"
        const val KEY_PAGE_CONTEXT = "page_context"
        const val KEY_EMAIL = "email"

        //API end points
        const val API_USERS = "api_users"
        const val API_SIGN_USERS = "api_sign_users"
        const val API_SIGN_GROUPS = "api_sign_groups"
        const val API_SIGN_GROUPS_AND_USERS = "api_sign_groups_and_users"
        const val API_SIGN_GROUP_RECIPIENT_DETAILS = "api_sign_group_recipient_details"
        const val API_SAVE_FIELDS = "save_fields"
        const val API_SAVE_REQUEST = "save_request"
        const val API_UPLOAD_DOCUMENT = "api_upload_document"
        const val API_SEND_REQUEST = "send_request"
        const val API_SELF_SIGNING = "self_sign_document"
        const val API_REVIEW_AND_APPROVE = "review_and_approve"
        const val API_IN_PERSON_SIGNING = "in_person_signing_document"
        const val API_GUEST_SIGNING = "guest_signing_document"
        const val API_REJECT_PRINT_SIGN = "reject_print_sign"
        const val API_SAVE_VISIBLE_SIGN_FIELDS = "api_save_visible_sign_fields"
        const val API_FORWARD_GUEST_SIGNING = "forward_guest_signing"
        const val API_AADHAAR_SIGNING = "aadhaar_signing"
        const val API_EMUDHRA_SIGNING = "emudhra_signing"
        const val API_SING_PASS_SIGNING = "sing_pass_signing"
        const val API_APPROVE_PRINT_AND_SIGN = "approve_print_and_sign"
        const val API_REJECT_GUEST_SIGNING = "reject_guest_signing"
        const val API_DELETE_HOST_ATTACHMENT = "delete_host_attachment"
        const val API_DELETE_GUEST_ATTACHMENT = "delete_guest_attachment"
        const val API_UPLOAD_HOST_ATTACHMENT = "upload_host_attachment"
        const val API_UPLOAD_GUEST_ATTACHMENT = "upload_guest_attachment"
        const val API_PROFILE_UPDATE = "profileUpdate"
        const val API_INITIATE_PAYMENT = "api_initiate_payment"
        const val API_UPLOAD_PHYSICALLY_SIGNED_OWNER_DOCUMENT =
            "upload_physically_signed_owner_document"
        const val API_UPLOAD_PHYSICALLY_SIGNED_SIGNER_DOCUMENT =
            "upload_physically_signed_signer_document"
        const val API_SAVE_TEMPLATE = "save_template"
        const val API_REMOVE_UPLOADED_DOCUMENT = "api_remove_uploaded_document"
        const val API_REMOVE_ALL_UPLOADED_DOCUMENTS = "api_delete_all_document"
        const val API_CREATE_TEMPLATE = "createTemplate"
        const val API_CREATE_OTHERS_SIGN_REQUEST = "createOthersSignRequest"
        const val API_CREATE_SELF_SIGN_REQUEST = "createSelfSignRequest"
        const val API_ADD_FOLDER = "addFolder"
        const val API_FETCH_FOLDERS = "fetchFolders"
        const val API_UPDATE_REQUEST = "updateOthersSignRequest"
        const val API_SEND_CORRECTION_REQUEST = "sendCorrectionRequest"
        const val API_CONSTRUCT_FIELD = "api_construct_field"
        const val API_ADD_TYPE = "addTYP"
        const val API_GET_HOST_DOC_DETAILS = "host_document_details"
        const val API_GET_GUEST_REQUEST_DETAILS = "received_document_details"
        const val API_GET_SUB_ACTION_DETAILS = "api_get_sub_action_details"
        const val API_SUBMIT_SUB_ACTION_DETAILS = "api_submit_sub_action_details"
        const val API_GET_SEND_DOC_DETAILS = "send_document_details"
        const val API_GET_TEMPLATE_DOC_DETAILS = "template_document_details "
        const val API_GET_PENDING_DOC = "get_pending_doc"
        const val API_GET_LEGAL_TERMS = "get_legal_terms"
        const val API_GET_PROFILE_DETAILS = "profile_details"
        const val API_COMPLETE_MANAGER_SESSION = "api_complete_manager_session"
        const val API_GET_CONTACT = "get_contact_list"
        const val API_GET_FIELD_TYPES = "get_field_types"
        const val API_GET_CHECK_OUT_FORM_FIELD = "get_check_out_form_field"
        const val API_DOWNLOAD_OWNER_DOCUMENT = "owner_document_download"
        const val API_DOWNLOAD_GUEST_DOCUMENT = "guest_document_download"
        const val API_DOWNLOAD_INPERSON_DOCUMENT = "inperson_document_download"
        const val API_DOWNLOAD_TEMPLATE_DOCUMENT = "template_document_download"
        const val API_DOWNLOAD_VERSION_ATTACHMENT = "version_attachment_download"
        const val API_DOWNLOAD_HOST_ATTACHMENT = "download_host_attachment"
        const val API_DOWNLOAD_OWNER_ATTACHMENT = "download_owner_attachment"
        const val API_DOWNLOAD_GUEST_ATTACHMENT =
            "download_guest_attachment"

        //API Header key constants
        const val LITERAL_AUTHORIZATION = "Authorization"
        const val API_SAVE_IMAGE_FIELD = "save_image_field"
        const val API_GET_KBA_QUESTIONS = "api_get_kba_questions"
        const val API_SUBMIT_KBA_ANSWERS = "api_submit_kba_answers"
        const val API_INITIATE_KBA_SESSION = "api_initiate_kba_session"
        const val API_FINISH_KBA_SESSION = "api_finish_kba_session"
        const val LITERAL_ZOHO_OAUTH_TOKEN = "Zoho-oauthtoken"
        const val LITERAL_ACCEPT_LANGUAGE = "Accept-Language"
        const val LITERAL_USER_AGENT = "User-Agent"
        const val LITERAL_STATELESS_AUTH = "stateless_auth"
        const val LITERAL_BUILD_NUMBER = "buildNumber"
        const val LITERAL_REQUEST_FROM = "requestFrom"

        //literals constants
        const val LITERAL_SIGN = "Sign"
        const val LITERAL_STAMP = "stamp"
        const val LITERAL_SIGNATURE = "signature"
        const val LITERAL_INITIAL = "initial"
        const val LITERAL_CAPTURE = "capture"
        const val LITERAL_GUEST = "Guest"
        const val LITERAL_INPERSON = "Inperson"
        const val LITERAL_IS_HOST = "is_host"

        const val LITERAL_VALIDATION_REGEX = "validation_regex"
        const val LITERAL_VALIDATION_ERROR_MESSAGE = "validation_error_message"
        const val FIELD_ID_COUNT = "fieldIdCount"

        /**
         * A MIME wildcard that matches any image subtype, such as image/png or image/jpeg.
         */
        const val IMAGE_PARSE_VALUE = "image/*"
        const val LITERAL_PDF = "pdf"
        /**
         * LITERAL_SUCCESS and STATUS_SUCCESS share the text "success", and LITERAL_FAILED differs
         * from STATUS_FAILURE ("failed" vs "failure"), so the two failure names are not
         * interchangeable.
         */
        const val LITERAL_FAILED = "failed"
        const val LITERAL_SUCCESS = "success"

        /**
         * LETTERS and NUMBERS are uppercase words; any value compared with them must use the same
         * casing.
         */
        const val LETTERS = "LETTERS"
        const val NUMBERS = "NUMBERS"
        const val CONFORMATION_DIALOG_CREATE_OR_UPDATE_REQUEST_CODE = 36
        const val DETAIL_TO_EDITOR_REQUEST_CODE = 29
        const val ADD_NEW_FOLDER_REQUEST_CODE = 45
        const val ADD_NEW_DOCUMENT_TYPE_REQUEST_CODE = 46

        /**
         * Operation names for the OTP and allowed-provider calls; like the other operation names,
         * they must be matched exactly.
         */
        const val API_GET_INFOCERT_OTP = "api_get_infocert_otp"
        const val API_GET_UANATACA_OTP = "api_get_uanataca_otp"
        const val API_GET_CLOUD_PROVIDER_OTP = "api_cloud_provider_otp"
        const val API_FETCH_ALLOWED_CLOUD_PROVIDERS = "fetch_allowed_cloud_providers"
        const val API_GET_ALLOWED_CLOUD_PROVIDERS = "api_get_allowed_cloud_providers"
        const val API_GET_STATELESS_AUTH = "api_get_stateless_auth"
    }
}
