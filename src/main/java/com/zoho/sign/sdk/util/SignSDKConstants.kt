/*
 * Holds the SDK's fixed values as compile-time constants in a companion object, read as
 * SignSDKConstants.NAME without an instance. The section comments group them: request and result
 * codes, numeric field-type and provider ids, error codes, header names, base URLs and redirect
 * paths, preference and bundle keys, and the lookup keys that name API calls. Because each is a
 * const val, its value is copied into the code that reads it, so a changed value reaches that code
 * only after it is recompiled. Several names in different groups share one string value, so a
 * comparison on the value alone cannot tell which name it came from.
 */
package com.zoho.sign.sdk.util

/**
 * The class declares no members of its own; every value sits in the companion object, so reading
 * one never needs an instance.
 */
class SignSDKConstants {
    companion object {
        /**
         * Each redirect path starts with a slash and the service URLs below end without one, so a
         * base URL and a path joined by plain concatenation give exactly one separator between
         * them.
         */
        const val EMUDHRA_TO_SIGN_REDIRECT_URL = "/emudhraredirect"
        const val CHECKOUT = "Checkout"
        /**
         * This path already carries a query string ending in status=success, so any further
         * parameter appended to it has to be joined with an ampersand rather than a second
         * question mark.
         */
        const val CHECKOUT_TO_SIGN_REDIRECT_URL = "/checkoutredirect?status=success"
        const val AADHAAR_TO_SIGN_REDIRECT_URL = "/emaadhaar"
        const val REPLACE_DOCUMENT_ERROR_CODE = 8040
        /**
         * Each numeric size limit is paired with a display text holding the same figure, 1 with
         * 1MB and 2 with 2MB; they are separate literals, so changing a limit means changing its
         * text too, or the two will disagree.
         */
        const val MAX_STAMP_FILE_SIZE = 1
        const val MAX_IMAGE_FILE_SIZE = 2
        const val MAX_STAMP_FILE_SIZE_TEXT = "1MB"
        const val MAX_IMAGE_FILE_SIZE_TEXT = "2MB"
        //Email Verification Type
        const val VERIFICATION_TYPE_NONE = "NONE"
        /**
         * VERIFICATION_TYPE_EMAIL holds the same value as DELIVERY_MODE_EMAIL, and
         * VERIFICATION_TYPE_NONE the same as NONE further down, so a stored string matches both
         * names in each pair.
         */
        const val VERIFICATION_TYPE_EMAIL = "EMAIL"
        const val VERIFICATION_TYPE_SMS = "SMS"
        const val VERIFICATION_TYPE_OFFLINE = "OFFLINE"

        /**
         * These literals mix capitalised and lower-case spellings, Sign and Guest against initial
         * and stamp, and String equality is case-sensitive, so each has to be used exactly as
         * written.
         */
        const val LITERAL_GUEST = "Guest"
        const val LITERAL_INPERSON = "Inperson"
        const val LITERAL_SIGN = "Sign"
        const val LITERAL_INITIAL = "initial"
        const val LITERAL_STAMP = "stamp"
        const val LITERAL_SUCCESS = "success"
        const val LITERAL_FAILED = "failed"
        const val LITERAL_PDF = "pdf"

        const val DELIVERY_MODE_EMAIL_SMS = "EMAIL_SMS"
        const val DELIVERY_MODE_EMAIL = "EMAIL"
        /**
         * AndroidKeyStore is the provider name the Android platform registers for its system key
         * store, the type string passed to KeyStore.getInstance.
         */
        const val CRYPTO_ANDROID_KEY_STORE = "AndroidKeyStore"
        const val SDK_DATABASE_NAME = "sign_sdk_database"
        const val SDK_DB_VERSION_NUMBER = 7

        const val DEFAULT_FONT_NAME = "Roboto"
        /**
         * The activity request codes here are 20, 21, 23, 24, 28 and 29; the dialog request codes
         * further down start at 25 and leave out 28 and 29, which ATTACHMENT_DELETE_REQUEST_CODE
         * and FORWARD_REQUEST_CODE hold.
         */
        const val CAPTURE_IMAGE_REQUEST_CODE = 20
        const val FILE_PICKER_REQUEST_CODE = 21
        const val IMAGE_PICKER_REQUEST_CODE = 23
        const val ATTACHMENT_DELETE_REQUEST_CODE = 28
        /**
         * The two result codes, 86 and 80, differ from each other and lie above every request code
         * in this object, the highest of which is 41.
         */
        const val ATTACHMENT_ACTIVITY_RESULT_CODE = 86
        const val FIELDS_EDIT_OPTION_RESULT_CODE = 80
        const val HARDWARE_PERMISSION_REQUEST_CODE = 24
        /**
         * A fully qualified class name inside the package named by GMS_PACKAGE_NAME; being a plain
         * string, it is not checked by the compiler, so a renamed or missing class would only show
         * up at run time.
         */
        const val USER_CONSENT_PROMPT_ACTIVITY_CLASS_NAME = "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity"
        const val FORWARD_REQUEST_CODE = 29
        const val DETAIL_TO_EDITOR_REQUEST_CODE = 29
        /**
         * The scope values share the SignSDK. prefix and differ only in the part after the dot, so
         * a check on the prefix alone matches every one of them.
         */
        const val DEFAULT_SCOPE = "SignSDK.Default"
        const val CRM_SCOPE = "SignSDK.CRM"
        const val IAPPS_SCOPE = "SignSDK.IAPPS"
        const val ZOHO_SIGN_INTERNAL_SCOPE = "SignSDK.ZohoSign"
        const val CUSTOM = "CUSTOM"

        /**
         * Authorization, User-Agent and Accept-Language are standard HTTP header names; HTTP
         * compares header names without regard to case, so their capitalisation here affects only
         * how they are written out.
         */
        const val LITERAL_AUTHORIZATION = "Authorization"
        const val LITERAL_USER_AGENT = "User-Agent"
        const val LITERAL_ZOHO_OAUTH_TOKEN = "Zoho-oauthtoken"
        const val LITERAL_ACCEPT_LANGUAGE = "Accept-Language"
        const val LITERAL_BUILD_NUMBER = "buildNumber"
        /**
         * LITERAL_IS_HOST holds the same is_host value as IS_HOST below, so either name produces
         * the same key.
         */
        const val LITERAL_IS_HOST = "is_host"
        const val HEADER_INTERCEPTOR_ERROR_CODE = 999

        /**
         * Every base URL uses https and ends without a trailing slash, which the redirect paths
         * above rely on, since each of them brings its own leading slash.
         */
        const val SERVICE_URL_LOCAL_ZOHO = "https://sign.localdev.example"
        const val SERVICE_URL_LOCAL_TEST_ZOHO = "https://signtest.localdev.example"
        const val SERVICE_URL_LOCAL_TEST_2_ZOHO = "https://signtest2.localdev.example"
        const val SERVICE_URL_MAIN_ZOHO = "https://sign.zoho.com"

        /**
         * These keys mix snake_case and camelCase, request_id beside signerEmail, so a value
         * stored under one of them is found again only when the reader uses the same constant and
         * not a retyped spelling.
         */
        const val REQUEST_ID = "request_id"
        const val REQUEST_NAME = "request_name"
        const val RECIPIENT_EMAIL = "recipient_email"
        const val VERSION_ID = "version_id"
        const val IS_HOST = "is_host"
        const val IS_OWNER = "is_owner"
        const val DOCUMENT_ID = "document_id"
        const val SIGNER_EMAIL = "signerEmail"
        const val IS_PRE_FILL_BY_YOU = "isPreFillByYou"
        const val IS_FROM_SIGNER = "isFromSigner"
        const val LITERAL_SIGNATURE = "signature"
        /**
         * EMAIL is capitalised while KEY_EMAIL further down is all lower-case, so the two are
         * different strings even though both spell email.
         */
        const val EMAIL = "Email"
        /**
         * A date pattern in which capital MM means month and lower-case mm would mean minutes; day
         * and month are padded to two digits and the year to four, separated by slashes.
         */
        const val DATE_FORMAT = "dd/MM/yyyy"
        const val HAS_TO_SIGN = "has_to_sign"
        const val NONE = "NONE"
        const val PREF_GUEST_SERVICE_URL = "guest_service_url"
        const val SSN = "SSN"
        const val PREF_SERVICE_URL = "service_url"

        const val ACCESS_CODE = "access_code"

        // CRYPTO
        const val CRYPTO_ENCRYPTION_KEYS_PREFERENCE_FILE_NAME = "sign_sdk_keys_map_pref"
        /**
         * The two aliases name entries in a key store; changing either one points later lookups at
         * a different entry, which may not exist yet.
         */
        const val CRYPTO_MASTER_KEY_ALIAS = "_sign_sdk_security_master_key_"
        const val CRYPTO_DB_KEY_ALIAS = "db_encryption_key"
        const val CRYPTO_KEY_SIZE = 256
        const val CRYPTO_KEYSTORE_PATH_URI = "android-keystore://"

        // URL PATH CONSTANTS
        const val API_VERIFY_HOST = "api_verify_host"
        /**
         * The API_ values are lookup names, not paths: none holds a slash, and they mix
         * snake_case, camelCase and an api_ prefix, so each must be matched exactly as written.
         */
        const val API_CREATE_SELF_SIGN_REQUEST = "createSelfSignRequest"
        const val API_SELF_SIGNING = "self_sign_document"
        const val API_GUEST_SIGNING = "guest_signing_document"
        const val API_PROFILE_UPDATE = "profileUpdate"
        const val API_SAVE_FIELDS = "save_fields"
        const val API_SAVE_IMAGE_FIELD = "save_image_field"
        const val API_SEND_VERIFICATION_CODE = "send_verification_code"
        const val API_GET_VERIFICATION_TYPE = "verification_type"
        const val API_REJECT_GUEST_SIGNING = "reject_guest_signing"
        const val API_FORWARD_GUEST_SIGNING = "forward_guest_signing"
        const val API_IN_PERSON_SIGNING = "in_person_signing_document"
        const val API_AADHAAR_SIGNING = "aadhaar_signing"
        const val API_EMUDHRA_SIGNING = "emudhra_signing"
        /**
         * The signing provider ids are 10, 20, 25, 40 and 50, not consecutive, and they are Ints
         * placed among the String API keys, so they are matched as numbers rather than as text.
         */
        const val ZOHO_SIGN_ID = 10
        const val UANATACA_ID = 40
        const val INFOCERT_ID = 50
        const val EMUDHRA_ID = 20
        const val AADHAAR_ID = 25
        const val API_UPLOAD_DOCUMENT = "api_upload_document"
        const val API_GET_GUEST_DOC_DETAILS = "received_document_details"
        const val API_GET_SEND_DOC_DETAILS = "send_document_details"
        const val API_GET_FIELD_TYPES = "get_field_types"
        const val API_SAVE_REQUEST = "save_request"
        const val API_GET_CONTACT = "get_contact_list"
        const val API_SEND_REQUEST = "send_request"
        const val API_SAVE_TEMPLATE = "save_template"

        const val API_SIGN_USERS = "api_sign_users"
        const val API_USERS = "api_users"
        const val API_GET_PROFILE_DETAILS = "profile_details"
        const val API_GET_UANATACA_OTP = "api_get_uanataca_otp"
        const val API_GET_INFOCERT_OTP = "api_get_infocert_otp"
        const val API_GET_PENDING_DOC = "get_pending_doc"
        const val API_GET_HOST_DOC_DETAILS = "host_document_details"
        const val API_DELETE_DOCUMENT = "api_delete_document"
        const val API_REPLACE_DOCUMENT = "api_replace_document"
        const val API_REPLACE_AND_DELETE_DOCUMENT = "api_delete_and_replace_document"
        const val API_DELETE_ALL_DOCUMENTS = "api_delete_all_document"
        const val ACTION_ID = "action_id"
        const val API_GET_TEMPLATE_DOC_DETAILS = "template_document_details "
        const val API_GET_LEGAL_TERMS = "get_legal_terms"
        const val API_GET_CLOUD_PROVIDERS_DETAIL = "cloud_providers_detail"
        const val API_GET_ALLOWED_CLOUD_PROVIDERS = "api_get_allowed_cloud_providers"
        const val API_GET_CLOUD_PROVIDER_SETTINGS = "api_cloud_provider_settings"
        const val API_REVIEW_AND_APPROVE = "review_and_approve"
        const val API_DELETE_GUEST_ATTACHMENT = "delete_guest_attachment"
        const val API_DELETE_HOST_ATTACHMENT = "delete_host_attachment"
        const val API_DOWNLOAD_GUEST_ATTACHMENT = "download_guest_attachment"
        const val API_DOWNLOAD_HOST_ATTACHMENT = "download_host_attachment"
        const val API_ACCEPT_PHYSICALLY_SIGNED_DOCUMENT = "accept_physcially_signed_document"
        const val API_UPLOAD_PHYSICALLY_SIGNED_OWNER_DOCUMENT = "upload_physically_signed_owner_document"
        const val API_UPLOAD_PHYSICALLY_SIGNED_SIGNER_DOCUMENT = "upload_physically_signed_signer_document"
        const val API_DOWNLOAD_OWNER_ATTACHMENT = "download_owner_attachment"
        const val API_DOWNLOAD_INPERSON_DOCUMENT = "inperson_document_download"
        const val API_DOWNLOAD_GUEST_DOCUMENT = "guest_document_download"
        const val API_DOWNLOAD_VERSION_ATTACHMENT = "version_attachment_download"
        const val API_DOWNLOAD_OWNER_DOCUMENT = "owner_document_download"
        const val API_DOWNLOAD_TEMPLATE_DOCUMENT = "template_document_download"
        const val API_GET_VERIFY_ACTION = "verify_action"
        const val API_SPECIFIC_DOC_VERSION_DETAIL = "api_specific_doc_version_detail"
        const val API_UPLOAD_HOST_ATTACHMENT = "upload_host_attachment"
        const val API_UPLOAD_GUEST_ATTACHMENT = "upload_guest_attachment"
        const val API_INITIATE_PAYMENT = "api_initiate_payment"

        /**
         * This block uses camelCase values only, unlike most of the snake_case API keys above, so
         * a lookup written in snake_case will not find these.
         */
        const val API_CREATE_TEMPLATE_REQUEST = "createTemplate"
        const val API_UPDATE_TEMPLATE_REQUEST = "updateTemplate"
        const val API_ADD_FOLDER = "addFolder"
        const val API_ADD_TYPE = "addTYP"
        const val API_FETCH_FOLDERS = "fetchFolders"
        const val API_FETCH_TYPES = "fetchTypes"
        const val API_CREATE_OTHERS_SIGN_REQUEST = "createOthersSignRequest"
        const val API_UPDATE_OTHERS_SIGN_REQUEST = "updateOthersSignRequest"

        // ERROR CODES
        const val ERROR_CODE_UNFILLED_FIELD = 12
        /**
         * Together with ERROR_CODE_UNFILLED_FIELD just above, these error codes cover 11 to 23
         * with each number used once, so a new error needs a number outside that range.
         */
        const val ERROR_CODE_UNKNOWN_VIEWMODEL = 11
        const val ERROR_CODE_NO_FIELD = 13
        const val ERROR_CODE_NO_DROPDOWN_OPTIONS = 14
        const val ERROR_CODE_NO_DROPDOWN_DEFAULT_VALUE = 15
        const val ERROR_CODE_INVALID_CONTENT_TYPE = 16
        const val ERROR_CODE_NO_DOCUMENTS = 17
        const val ERROR_CODE_NO_RECIPIENTS = 18
        const val ERROR_CODE_EMPTY_CUSTOM_FIELD = 19
        const val ERROR_CODE_INVALID_REGEX_FORMAT = 20
        const val ERROR_CODE_FILE_WRITING_ERROR = 21
        const val ERROR_CODE_EXPIRE_DAYS = 22
        const val ERROR_CODE_REMINDER_PERIOD = 23

        // Local Preferences Keys
        const val SIGN_SDK_PREFERENCE = "sign_sdk_preferences"
        const val HAS_SECRET_KEY = "has_secret_key"
        const val MY_REQUEST_STATUS = "my_request_status"

        // Field keys
        const val KEY_CODE = "code"
        /**
         * These keys are lower-case snake_case, while the image and radio keys further on switch
         * to camelCase such as imagePointWidth and radioXValue.
         */
        const val KEY_MESSAGE = "message"
        const val KEY_NAME = "name"
        const val KEY_EMAIL = "email"
        const val KEY_STARTS_WITH = "starts_with"
        const val FIELD_ID = "field_id"
        const val FIELD_TYPE = "field_type"
        const val FIELD_NAME = "field_name"
        const val KEY_PAGE_CONTEXT = "page_context"
        const val IS_BOLD = "is_bold"
        const val FONT_COLOR = "font_color"
        const val FONT_SIZE = "font_size"
        const val FONT = "font"
        const val IS_ITALIC = "is_italic"
        const val IS_READ_ONLY = "is_read_only"
        const val LITERAL_VALIDATION_REGEX = "validation_regex"
        const val LITERAL_VALIDATION_ERROR_MESSAGE = "validation_error_message"
        const val LITERAL_SHOW_DROP_DOWN_EMPTY_MESSAGE = "show_drop_down_empty_message"
        const val LITERAL_SHOW_DROP_DOWN_DEFAULT_VALUE_MESSAGE = "show_drop_down_default_value_message"
        const val IMAGE_POINT_WIDTH = "imagePointWidth"
        const val IMAGE_POINT_HEIGHT = "imagePointHeight"
        const val SHOW_WIDGETS = "show_widgets"
        const val TYPE_FACE_POSITION = "typeFacePosition"
        const val RADIO_X_VALUE = "radioXValue"
        const val RADIO_Y_VALUE = "radioYValue"
        const val MAX_FONT_SIZE = "maxFontSize"
        const val VIEWPAGER_WIDTH = "viewPagerWidth"
        const val IS_FIXED_WIDTH = "is_fixed_width"
        const val IS_FIXED_HEIGHT = "is_fixed_height"
        const val FIELD_ID_COUNT = "fieldIdCount"

        // KEY VALUES
        const val GMS_PACKAGE_NAME = "com.google.android.gms"
        // DOCUMENT FIELDS
        const val STAMP_FIELD = 14
        /**
         * Together with the ids from COMPANY_FIELD to DATE_FIELD below, the field-type ids cover 1
         * to 15 with each used once, so a new field type needs a number outside that range.
         */
        const val IMAGE_FIELD = 15
        const val RADIO_FIELD = 13
        const val CHECKBOX_FIELD = 9
        const val DROP_DOWN_FIELD = 11
        const val ATTACHMENT_FIELD = 12
        const val SIGNATURE_FIELD = 1

        /**
         * These display names are capitalised, Initial and Stamp, while LITERAL_INITIAL and
         * LITERAL_STAMP above are lower-case, so Initial and initial do not compare equal.
         */
        const val SIGNATURE = "Signature"
        const val INITIAL = "Initial"
        const val STAMP = "Stamp"
        const val IMAGE = "Image"
        const val RADIOGROUP = "Radiogroup"
        const val CHECKBOX = "Checkbox"
        const val DROPDOWN = "Dropdown"
        const val ATTACHMENT = "Attachment"

        const val COMPANY = "Company"
        /**
         * FULL_NAME, FIRST_NAME, LAST_NAME and MAIL are upper-case with underscores, while the
         * other names in this group are capitalised words such as Company and Jobtitle.
         */
        const val FULL_NAME = "FULL_NAME"
        const val NAME = "Name"
        const val FIRST_NAME = "FIRST_NAME"
        const val LAST_NAME = "LAST_NAME"
        const val JOBTITLE = "Jobtitle"
        const val MAIL = "MAIL"
        const val DATE = "Date"
        const val CUSTOMDATE = "CustomDate"
        const val TEXTFIELD = "Textfield"

        const val COMPANY_FIELD = 2
        const val FULLNAME_FIELD = 3
        const val EMAIL_FIELD = 4
        const val SIGN_DATE_FIELD = 5
        const val TEXT_FIELD = 6
        const val JOB_FIELD = 7
        const val INITIAL_FIELD = 8
        const val DATE_FIELD = 10

        const val EXPIRE_BY = "expire_by"
        const val NUMBER_OF_DOCUMENT = "no_of_document"
        const val DOCUMENT_NAME = "document_name"
        const val IS_OFFLINE_SIGNING_PERMITTED = "is_offline_signing_permitted"
        const val PDF = "pdf"
        const val LITERAL_CAPTURE = "capture"
        const val CUSTOM_LANDING_URL = "custom_landing_url"

        // DIALOG FRAGMENT
        const val REQUEST_CODE = "requestCode"
        /**
         * These three are camelCase key names; the Int codes after them are the dialog request
         * codes, covering 25 to 27 and 30 to 41 with each used once in this block.
         */
        const val POSITIVE_BUTTON_TEXT = "positiveButtonText"
        const val CANCEL_BUTTON_TEXT = "cancelButtonText"
        const val CONFORMATION_DIALOG_REQUEST_CODE = 26
        const val REJECT_DIALOG_REQUEST_CODE = 27
        const val INPUT_FIELD_DIALOG_REQUEST_CODE = 25
        const val ADD_FOLDER_DIALOG_REQUEST_CODE = 32
        const val ADD_TYPE_DIALOG_REQUEST_CODE = 33
        const val UPLOAD_SIGNER_DOC_PASSWORD_DIALOG_REQUEST_CODE = 30
        const val UPLOAD_OWNER_DOC_PASSWORD_DIALOG_REQUEST_CODE = 31
        const val DEVICE_CONTACT_LIST_REQUEST_CODE = 34
        const val UPLOAD_DOCUMENT_LOADING_REQUEST_CODE = 35
        const val CONFORMATION_DIALOG_CREATE_OR_UPDATE_REQUEST_CODE = 36
        const val CONFIRMATION_DIALOG_SKIP_SIGN_REQUEST_CODE = 37
        const val CONFIRMATION_DIALOG_REPLACE_FILE_REQUEST_CODE = 38
        const val PAYMENT_CONFIRMATION_DIALOG_REQUEST_CODE = 39
        const val SESSION_TIME_OUT_DIALOG_REQUEST_CODE = 41
        /**
         * This code takes 40 yet comes after 41, so the block is not in numeric order; a new code
         * has to be checked against every entry and not only the last.
         */
        const val AADHAR_E_SIGNING_CONFIRMATION_DIALOG_REQUEST_CODE = 40

        // URL PARAMS
        const val REQUEST_STATUS = "request_status"

        // URL PATH
        const val DOWNLOAD_CERTIFICATE = "download_certificate"
        const val DOWNLOAD_MERGED_FILE = "download_merged_file"
        const val TEMPLATE_ID = "template_id"
        const val ATTACHMENT_ID = "attachment_id"

        // REQUEST CONSTANTS
        const val LITERAL_STATELESS_AUTH = "stateless_auth"
        const val LITERAL_REQUEST_FROM = "requestFrom"

        // IMAGE CONSTANTS
        const val MP4 = "mp4"
        /**
         * The extensions are lower-case, so a file extension such as JPG or PNG matches only after
         * it has been lower-cased.
         */
        const val JPG = "jpg"
        const val JPEG = "jpeg"
        const val PNG = "png"

        // misc
        const val IMAGE_PARSE_VALUE = "image/*"
        /**
         * IAPPS_REQUEST_FROM is DEFAULT_REQUEST_FROM with a suffix added, so a startsWith test on
         * the default value also matches the IApps value, while an equality test keeps them apart.
         */
        const val DEFAULT_REQUEST_FROM = "ZohoSignSDK"
        const val IAPPS_REQUEST_FROM = "ZohoSignSDKIApps"
        const val REQUEST_FROM_ZOHO_SIGN = "zohosignmobilenative"
        const val IS_SIGNED = "is_signed"
        const val SELF_SIGN = "self_sign"
        const val NUMBERS = "NUMBERS"
        const val LETTERS = "LETTERS"

        const val VIEWPAGER_HEIGHT = "viewPagerHeight"

        // sorting
        const val ASCENDING = "ASC"
        /**
         * ASC and DESC are the same short sort-order words that SQL uses in ORDER BY.
         */
        const val DESCENDING = "DESC"

        // Sign SDK Network Job Constants
        const val CANCEL_JOB_KEY = "Job was cancelled"
        /**
         * The L suffix makes the three timeouts Long; read and write share 30000, while the
         * connection value is twice that, 60000.
         */
        const val NETWORK_READ_TIME = 30000L
        const val NETWORK_CONNECTION_TIME = 60000L
        const val NETWORK_WRITE_TIME = 30000L

        // Document Page Point size
        const val DOCUMENT_PAGE_POINT_SIZE_FILE = "documentPagePointSize.txt"
    }
}
