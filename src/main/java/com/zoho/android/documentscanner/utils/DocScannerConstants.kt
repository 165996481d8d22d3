/*
 * Holds the app's shared names and numbers in one companion object. These are string keys for
 * intent extras, preferences, broadcasts and analytics events; integer request and result codes;
 * and float page-size ratios. Both sides of an exchange must use the same constant: a sender that
 * puts an extra under one key while the receiver reads another finds nothing. Most members are
 * const val, which Kotlin inlines into callers and exposes to Java as static fields, while the few
 * plain vals are read through the Companion. Three nested internal objects group numeric codes for
 * ratings and drive sync that only this module can see.
 */
package com.zoho.android.documentscanner.utils

/**
 * Holds no instance state: every member lives in the companion, so Kotlin reaches a constant as
 * DocScannerConstants.NAME.
 */
class DocScannerConstants {
    companion object {
        const val RECEIVER_CROP_PAGE = "receiver_crop_page"
        /**
         * Sits just below the main block of codes from 1001 to 1046 further down. Some codes in
         * that range are declared away from the block: CHOOSE_TAGS_REQUEST_CODE (1018),
         * ACT_CHECK_TTS_DATA (1027) and the ACTION_TYPE values (1045, 1046). Check all of them
         * before adding a number.
         */
        const val SKETCH_IMAGE_REQUEST_CODE = 1000
        /**
         * CROP_REQUEST_CODE, SAVE_IMAGE_USING_SAF, EDIT_PAGE_REQUEST_CODE,
         * RESIZE_PAGE_REQUEST_CODE and CLEANUP_PAGE_REQUEST_CODE take 400 to 404, one apiece.
         * SAVE_IMAGE_USING_SAF (401) is declared under Constants, so a new 40x code needs a look
         * there as well.
         */
        const val CROP_REQUEST_CODE = 400
        const val EDIT_PAGE_REQUEST_CODE = 402
        const val RESIZE_PAGE_REQUEST_CODE = 403
        const val CLEANUP_PAGE_REQUEST_CODE = 404
        const val NOTIFICATION_CHANNEL_ID = "NotifyChannel"
        /**
         * NotificationManager replaces a shown notification when another is posted with the same
         * id and tag, so every user of this id shares one visible slot.
         */
        const val NOTIFICATION_ID = 1
        const val KEY_ZUID = "zuId"
        const val KEY_STRUCTURED_CONTENT_ID = "structuredContentid"
        const val ACT_CHECK_TTS_DATA = 1027
        const val TTS_KEY_LANGUAGE_LIST = "ttsLanguage"
        const val KEY_SELECTED_TTS_LANGUAGE = "selectedLanguage"
        /**
         * This is the four-letter text null, not a null reference. A comparison with it only
         * matches a value that was turned into this string, as String.valueOf does with a null
         * object.
         */
        const val KEY_NULL = "null"
        const val STORAGE = "/storage"
        const val KEY_PAGE_LANGUAGE = "PageLanguage"
        /**
         * SCAN_TABLE and KEY_SCAN_TABLE hold the same text, so an extra written under either one
         * is read back under the other.
         */
        const val SCAN_TABLE = "scan_table"
        const val KEY_SCAN_TABLE = "scan_table"
        const val KEY_TABLE_DATA_HTML = "scan_table_data"
        const val IS_CALLED_FROM_EDIT_ACTIVITY = "isCalledFromDocEditActivity"
        const val EXISTING_PAGE_SAVE = "IsExistingPageSave"
        const val KEY_NEW_DOCUMENT_TAKEN = "newlyCreatedDocumentInFolder"
        const val KEY_TABLE = "table"
        const val KEY_IS_TABLE = "isTABLE"
        const val KEY_ONLY_TABLE = "only_table"
        const val KEY_NEW_TABLE = "new_table"
        /**
         * A fully qualified class name kept as plain text; moving or renaming that class leaves
         * this string stale unless it is edited too.
         */
        const val OCR_PACKAGE_LOCATION = "com.zoho.android.documentscanner.ocr.OcrDetection"
        /**
         * Broadcast action text: an IntentFilter matches actions by exact string, so sender and
         * receiver must both take it from here.
         */
        const val OCR_BROAD_CASTING_EVENT_FLAG = "com.android.action.event.service.complete"
        const val UPDATE_BROAD_CASTING_EVENT_UI = "update_ui_action_broadcast"
        const val KEY_FLAG_OCR_COMPLETE_EVENT = "ocrCompleteEvent"
        const val KEY_OCR_PAGE_TEXT = "ocrPageText"
        const val BUSINESS_CARD_FRONT_IMAGE_PATH = "BUSINESS_CARD_FRONT_IMAGE_PATH"
        const val BUSINESS_CARD_BACK_IMAGE_PATH = "BUSINESS_CARD_BACK_IMAGE_PATH"
        const val BUSINESS_CARD_FRONT_DETAILS = "BUSINESS_CARD_FRONT_DETAILS"
        const val BUSINESS_CARD_BACK_DETAILS = "BUSINESS_CARD_BACK_DETAILS"
        const val SUMMARIZED_TEXT = "SUMMARIZED_TEXT"
        const val KEY_COLLECTIONS_NAME = "CollectionName"
        const val KEY_COLLECTIONS_CREATOR_NAME = "CollectionCreatorName"
        const val KEY_COLLECTIONS_REQUIRED_FIELDS = "CollectionRequiredFields"
        const val KEY_COLLECTIONS_ID = "CollectionID"
        const val IS_IN_FOLDER = "isInFolder"
        /**
         * Pairs with ACTION_TYPE_SIGN_IN_AGAIN (1045), declared near KEY_ACTION_TYPE, and both
         * fall inside the number range used by request codes.
         */
        const val ACTION_TYPE_SIGN_OUT = 1046
        /**
         * Held in lower case, while the POSIX error name ENOSPC is written in capitals. A
         * case-sensitive search only finds it in text that has been lowercased first.
         */
        const val OUT_OF_MEMORY_EXCEPTION = "enospc"

        //Business Card Mode
        const val KEY_BUSINESS_CARD = "business_card"
        const val KEY_ID_CARD = "id_card"
        const val KEY_OTHERS = "other"
        const val IS_BACK_CARD = "IS_BACK_CARD"
        const val KEY_TO_DO_FUNCTIONALITY = "to_do_functionality"
        /**
         * Display-style text with a capital and a space, unlike KEY_BUSINESS_CARD's business_card,
         * so the two never compare equal.
         */
        const val TYPE_BUSINESS_CARD = "Business card"
        const val TYPE_DOCUMENT = "Document"


        /**
         * A plain val rather than const, so it is not inlined and cannot serve as an annotation
         * argument or a Java switch case. Java reads it as
         * DocScannerConstants.Companion.getKEY_TITLE(), and getKeyTitle(), keyTitle and FILE_NAME
         * all yield this same TITLE text.
         */
        val KEY_TITLE = "TITLE"

        /**
         * Compiles to a JVM method named getKeyTitle on the companion, which is why the keyTitle
         * property below needs its getter renamed.
         */
        fun getKeyTitle(): String = KEY_TITLE

        /**
         * Without the rename, the property getter would also compile to getKeyTitle() and clash
         * with the function above in the same class file. Java calls keyTitleValue(), while Kotlin
         * still writes keyTitle.
         */
        @get:JvmName("keyTitleValue")
        val keyTitle: String get() = KEY_TITLE

        /** The share sheets read the document's title, put under KEY_TITLE by their hosts, as the file name. */
        val FILE_NAME = KEY_TITLE

        /**
         * Also a plain val, so Java reaches it as DocScannerConstants.Companion.getKEY_ID()
         * instead of through a static field.
         */
        val KEY_ID = "ID"

        //Zoho Sign
        const val ZOHO_SIGN = "ZOHO_SIGN"
        const val ZOHO_CRM = "ZOHO_CRM"

        //Shared Preference
        const val PREFERENCE_USER_PREF_CHANGED = "userPrefChanged"
        const val PREFERENCE_SEND_USAGE_REPORTS = "usageReports"
        const val PREFERENCE_SEND_CRASH_REPORTS = "crashReports"
        const val PREFERENCE_PEN_STROKE_WIDTH = "penWidth"
        const val PREFERENCE_MARKER_STROKE_WIDTH = "markerWidth"
        const val PREFERENCE_PENCIL_STROKE_WIDTH = "pencilWidth"
        const val PREFERENCE_ERASER_STROKE_WIDTH = "eraserWidth"
        const val PREFERENCE_PEN_COLOR = "penColor"
        const val PREFERENCE_MARKER_COLOR = "markerColor"
        const val PREFERENCE_PENCIL_COLOR = "pencilColor"
        const val PREFERENCE_PEN_OPACITY = "penOpacity"
        const val PREFERENCE_MARKER_OPACITY = "markerOpacity"
        const val PREFERENCE_PENCIL_OPACITY = "pencilOpacity"
        const val PREFERENCE_SAVED_BRUSH_ID = "brushId"
        const val PREFERENCE_SKETCH_RECENT_COLORS = "sketchColor"
        const val PREFERENCE_SKETCH_RECENT_COLOR_SIZE = "sketchColorSize"
        const val PREFERENCE_SHOULD_REFRESH_MAIN_SCREEN = "ShouldRefreshMainScreenPreference"
        const val PREFERENCE_DARK_THEME = "darkthemPref"
        const val PREFERENCE_USE_SYSTEM_THEME = "useSystemTheme"
        const val PREFERENCE_DRIVE_CONTENT_RETRIEVED = "driveContentRetrieve"
        const val PREFERENCE_DRIVE_CONTENT_RETRIEVED_STARTED = "driveContentRetrieveStarted"
        const val PREFERENCE_DRIVE_BACKUP_ENABLED = "driveBackupEnabled"
        const val PREFERENCE_DRIVE_BACKUP_ONLY_WIFI = "driveBackupOnlyWifiEnabled"
        const val PREFERENCE_DRIVE_LAST_SYNC_TIME = "driveLastSyncTime"

        //Results
        const val REQUEST_CODE_DRIVE_SIGN_IN = 1001
        const val REQUEST_CODE_OCR_QUERY_PAGE_POSITION = 1002
        const val REQUEST_TTS_LANGUAGE = 1003
        const val CREATE_SIGN_ACCOUNT_REQUEST_CODE = 1004
        const val REQUEST_CODE_DOCUMENT_CHANGES = 1005
        const val REQUEST_CODE_REMOVE_LOCK = 1008
        const val REQUEST_CODE_TO_GET_LOCK_STATUS = 1009
        const val REQUEST_CODE_TRANSLATION = 1010
        const val REQUEST_CODE_CLOUD_SERVICES = 1011
        const val REQUEST_CODE_DELETE_LOCKED_FILES = 1012
        /**
         * A result code rather than a request code. Its value stays clear of Activity.RESULT_OK
         * (-1) and RESULT_CANCELED (0), so a result handler can tell it apart from both.
         */
        const val RESULT_SEND_EMAIL_INTENT = 1013
        const val REQUEST_CODE_DISCARD = 1021
        const val RESULT_SEND_EMAIL_INTENT_NOT_REQUIRED = 1019
        const val REQUEST_FOLDER = 1017
        const val RESULT_CHANGES_CODE = 1016
        const val REQUEST_CHANGES_CODE = 1015
        const val REQUEST_CODE_AUTO_UPLOAD_SETTING = 1022
        const val REQUEST_CODE_OCR = 1020
        const val REQUEST_CODE_IS_PURCHASED = 1023
        const val REQUEST_EMAIL_CONTACT = 1024
        const val REQUEST_LOCAL_FOLDER = 1025
        const val REQUEST_CODE_INAPP_PLAN_INFO = 1026
        /**
         * String extra keys placed among the numeric codes; they relate to REQUEST_FOLDER (1017)
         * by name only, and nothing in this class ties them together.
         */
        const val REQUEST_FOLDER_FLAG = "NEED_FOLDER"
        const val REQUEST_FOLDER_ID = "DESTINATION_FOLDER_ID"
        const val REQUEST_FOLDER_DIRECTORY = "DESTINATION_FOLDER_DIRECTORY"
        const val IS_FOLDER_ALONE_LOCKED = "isFolderAloneLocked"
        const val REQUEST_CODE_SET_NEW_PASSWORD = 1006
        const val REQUEST_CODE_UNLOCK_FILES = 1007
        const val REQUEST_CODE_RETRIEVE_GDRIVE_DATA = 1030
        const val REQUEST_CODE_CS_MIGRATION = 1040
        const val REQUEST_CODE_PHOTO_FILTER = 1041
        const val PICKFILE_RESULT_CODE = 1042
        const val RESULT_CODE_SWITCH_STORAGE = 1043
        const val REQUEST_CODE_CS_IMPORT_FOLDER = 1044

        /**
         * The folder variants 1028 and 1029 sit apart from their document counterparts
         * REQUEST_CODE_SET_NEW_PASSWORD (1006) and REQUEST_CODE_REMOVE_LOCK (1008), so each flow
         * has its own code.
         */
        const val REQUEST_CODE_SET_NEW_PASSWORD_FROM_FOLDER = 1028
        const val REQUEST_CODE_REMOVE_LOCK_FOR_FOLDER = 1029
        const val RESULT_CODE_ZOHO_ONE_SIGN = 1035
        const val REQUEST_CODE_UNLOCK_FILES_FROM_NOTIFICATION = 1032
        const val REQUEST_CODE_APP_LOCK_CALLBACK = 1031
        const val REQUEST_CODE_ON_BOARDING = 1033
        const val DYNAMIC_MODULE_REQUEST_CODE = 1034
        const val REQUEST_CODE_MERGE_LOCKED_FILES = 1036
        const val REQUEST_CODE_SET_SECURITY_QUESTIONS = 1037
        //Constants
        const val ZERO = 0
        const val IS_FROM_CAMERA = "IsFromCamera"
        /**
         * Camera modes are table 0, document (photo) 1 and handwriting 2. PHOTO_MODE and
         * TABLE_MODE below repeat 1 and 0, so values from either pair compare equal to the other.
         */
        const val CAMERA_DOC_MODE = 1 //Photo Mode
        const val CAMERA_HANDWRITING_MODE = 2
        const val CAMERA_TABLE_MODE = 0
        const val PHOTO_MODE = 1
        const val TABLE_MODE = 0
        /**
         * Read as #RRGGBB, this is opaque black, because Color.parseColor fills in an alpha of
         * 0xFF for six-digit values.
         */
        const val DEFAULT_SKETCH_NOTE_COLOR = "#000000"
        const val NEED_PREVIEW_BACKGROUND = "NeedPreviewBackground"
        const val SAVE_IMAGE_USING_SAF = 401
        const val ZOHO_USERS_ID = "@corp.example"
        /**
         * Same text as ConnectivityManager.CONNECTIVITY_ACTION, so a receiver filtering on it gets
         * the platform's connectivity broadcasts.
         */
        const val INTERNET_STATE_ACTION_RECEIVER = "android.net.conn.CONNECTIVITY_CHANGE"
        const val IS_EXISTING_NEW_DOCUMENT = "isExistingNewDocumentSavingProgress"

        //A4 Ratio
        const val A4_PORTRAIT = "a4_portrait"
        const val A4_LANDSCAPE = "a4_landscape"
        const val A4 = "A4"
        /**
         * Short side over long side of A4: 210 mm / 297 mm = 0.70707. Every paper ratio below has
         * the same short-over-long form, so each one is under 1.
         */
        const val A4_RATIO = 0.7070707f

        //A3 Ratio
        const val A3_PORTRAIT = "a3_portrait"
        const val A3_LANDSCAPE = "a3_landscape"
        const val A3 = "A3"
        /**
         * A3 is 297 mm / 420 mm = 0.707142, almost the same as A4, because both sizes keep the ISO
         * 216 proportion.
         */
        const val A3_RATIO = 0.70714283f

        //A5 Ratio
        const val A5_PORTRAIT = "a5_portrait"
        const val A5_LANDSCAPE = "a5_landscape"
        const val A5 = "A5"
        /**
         * A5 is 148 mm / 210 mm = 0.704761. The millimetre rounding of A5 makes it a little lower
         * than A4 and A3.
         */
        const val A5_RATIO = 0.7047619f

        //US Legal Ratio
        const val US_LEGAL_PORTRAIT = "us_legal_portrait"
        const val US_LEGAL_LANDSCAPE = "us_legal_landscape"
        const val US_LEGAL = "US Legal"
        /**
         * Matches 216 mm / 356 mm = 0.606741, the millimetre-rounded 8.5 × 14 inch size. Exact
         * inches give 8.5 / 14 = 0.607142, so a ratio computed from inches differs in the fourth
         * decimal.
         */
        const val US_LEGAL_RATIO = 0.60674155f

        //US Letter
        const val US_LETTER_PORTRAIT = "us_letter_portrait"
        const val US_LETTER_LANDSCAPE = "us_letter_landscape"
        const val US_LETTER = "US Letter"
        /**
         * Matches 216 mm / 279 mm = 0.774193, the millimetre-rounded 8.5 × 11 inch size. Exact
         * inches give 0.772727.
         */
        const val US_LETTER_RATIO = 0.7741935f

        //Autofit
        const val AUTOFIT_RATIO = 0.0f

        //Miscellaneous Constants
        const val SDCARD_PATH = "sdcard_path"
        const val SDCARD_STATE = "sdcard_state"
        const val PREVIEW_PATH = "previewpath"
        const val DOCUMENT_NAME = "DocumentName"
        const val DOCUMENT_ID = "DocumentID"
        const val CROP_PAGE = "crop_page"
        const val SAVE_CROPPED_PAGE = "save_cropped_page"
        const val KEY_PAGE_CROP_POINTS = "pageCropPoints"
        const val KEY_HANDWRITING = "handwriting"
        const val KEY_PAGE_CROP_SCALE_RATIO = "pageScaleRation"
        const val KEY_COME_FROM_NOTIFICATION = "comeFromNotification"
        const val KEY_SHARE_MIME_TYPE = "shareMimeType"
        const val KEY_TRANSLATE_TEXT = "TranslateText"
        const val KEY_NOTIFICATION = "notification"
        const val HOME = "HOME"
        const val IS_FROM_EDIT_CLICK = "IS_FROM_EDIT_CLICK"
        const val IS_FROM_SHORTCUT = "isFromShortcut"
        const val IS_SCAN_FROM_SHORTCUT = "isScanFromShortcut"
        const val IS_FEEDBACK_FROM_SHORTCUT = "isFeedbackFromShortcut"
        const val IS_SEARCH_FROM_SHORTCUT = "isSearchFromShortcut"
        const val PAGE_YET_TO_SAVE = 2
        const val OTHER = "OTHER"
        const val MOBILE = "MOBILE"
        const val FAX = "FAX"
        const val WORK = "WORK"
        /**
         * The small codes from 3 to 20 are spread across this class: TAG_ADD_CODE 13,
         * TEXT_OCR_CODE 14, REMINDER_ACTIVITY_RESULT_CODE 15 and the Edit Page codes 16 to 20.
         * Check all of them before reusing a number.
         */
        const val CAPTURE_DOCUMENT_CODE = 3
        const val CREATE_FOLDER_CODE = 4
        const val CREATE_FOLDER_WITH_DOCUMENT_CODE = 8
        const val REORDER_DOCUMENT_CODE = 5
        const val FOLDER_EDIT_CODE = 6
        const val OPEN_GALLERY_CODE = 7
        const val SIGN_DOCUMENT_CODE = 9
        const val DOCUMENT_MOVE_CODE = 10
        const val EXISTING_TAG_CODE = 11
        const val REMINDER_ACTIVITY_RESULT_CODE = 15
        const val KEY_OCR_LIST = "ocrPreviewList"
        const val TAG_ADD_CODE = 13
        /**
         * A database file name; it must match the file on disk exactly, including case, for that
         * database to be opened rather than a new empty one created.
         */
        const val OLD_APP_DATABASE_NAME = "DocScan.db"
        const val MIGRATE_OLD_APP_DB = 0

        //Flag Variables Needed while Scanning
        const val IS_FROM_NEW_DOC_CREATION = "IS_FROM_NEW_DOC_CREATION"
        const val KEY_IS_REMINDER_CHANGED = "reminderChanged"
        const val KEY_IS_TAG_CHANGED = "tagChanged"
        const val TEXT_OCR_CODE = 14
        const val IS_FROM_QR_MODE = "IS_FROM_QR_MODE"

        //Reordering DoubleTap to Edit
        const val DOC_CLICK = "doc_click"
        const val DOC_CLICK_POSITION = "doc_click_position"

        //Reordering Drag and Move
        const val DRAG_POSITION = "DragPosition"
        const val DROP_POSITION = "DropPosition"
        const val DRAG_DROP_DOC = "DragDropDoc"

        //Intent Constant
        const val IS_PAGE_SHARED = "isPageShared"
        const val PAGES_LIST = "pagesList"
        const val IS_NEW_DOCUMENT = "isNewDocumentSavingProgress"
        const val IS_DOCUMENT_SEGMENT_SELECTED = "isDocumentSegmentSelected"
        const val KEY_IS_ONE_TIME_PURCHASED = "isOneTimePurchased"
        const val KEY_IS_ONE_TIME_TRIAL_EXPIRED = "OneTimeFreeTrialExpired"
        const val ONE_TIME_FREE_TRIAL_DAYS = 14
        const val KEY_PLAN_TO_SHOW = "planToShow"
        const val KEY_IS_PLAN_PURCHASED = "isPlanPurchased"
        const val KEY_PURCHASE_PLAN = "purchasedPlan"
        const val KEY_PURCHASE_ACTION = "purchaseAction"
        const val KEY_SELECTED_DATE = "selectedDate"
        const val KEY_EDITOR_DATE_PICKER = "editorDatePicker"
        const val KEY_CLICK_IMG_POSITION = "clickImgPosition"
        /**
         * Different text from KEY_TITLE (TITLE), so a value stored under one of these keys is not
         * found under the other.
         */
        const val KEY_DOC_TITLE = "savedTitle"
        const val KEY_END_TIME_FOR_YEARLY_FREE_TRIAL = "endTimeForYearlyPurchaseTrial"
        const val KEY_EXTRA_CIRCULAR_REVEAL_X = "extraCircularRevealX"
        const val KEY_EXTRA_CIRCULAR_REVEAL_Y = "extraCircularRevealY"
        const val KEY_IS_HANDWRITING = "isHandwriting"
        const val KEY_IS_NOT_FROM_SETTINGS_ACTIVITY = "isNotFromSettingsActivity"
        const val KEY_IS_REORDERED = "isReordered"
        const val KEY_OCR_PAID_POPUP = "ocrPaidPopup"
        const val KEY_SHOW_ASK_AGAIN = "showNotToAskAgain"

        //Folder Constants
        const val FOLDER_NAME = "FolderName"
        const val FOLDER_ID = "FolderID"
        const val FOLDER_POSITION = "folderPosition"
        const val IS_CALLED_FROM_FOLDER = "isCalledFromFolder"
        const val IS_FOLDER_TO_BE_OPENED = "is_folder_to_be_opened"
        const val IS_FOLDER_OR_DOC_LOCKED = "isFolderOrDocLocked"
        const val IS_FROM_CAMERA_OR_GALLERY = "isFromCameraOrGallery"
        const val IS_FOLDER_DELETED = "isFolderDeleted"
        const val PAGE_NAME = "PageName"
        const val PAGE_ID = "PageId"
        const val DELETE_PAGE = "delete_page"
        const val SCAN_DOCUMENT = "scan_document"
        const val TABLE_PAGE = "table_page"
        //Edit Page Constants
        const val MANUAL_MODE_CROP_CODE = 16
        const val CROP_CODE = 17
        /**
         * Repeats CROP_CODE's 17, so a result for either one reaches the same when-branch, and the
         * two flows cannot be told apart by code alone.
         */
        const val DOC_CLICK_CROP_CODE = 17
        const val CLEANUP_CODE = 19
        const val MARKUP_CODE = 18
        const val RESIZE_CODE = 20
        const val PAGE_EDIT = "page_edit"
        const val ADD_PAGE = "AddNewPageToExisting"
        const val OPEN_IN_MARKUP_MODE = "OpenInMarkupMode"
        const val CAMERA_MODE_OR_DOC_TYPE = "cameraModeForSavingDocument"
        const val MANUAL_CROP = "manual_crop"
        /**
         * AUTOFIT (Autofit) and AUTO_FIT (auto_fit) are different strings, so one cannot stand in
         * for the other in a comparison.
         */
        const val AUTOFIT = "Autofit"
        const val AUTO_FIT = "auto_fit"
        const val BACK_CLICK = "back_click"
        const val KEY_CLEANUP_IMAGE_PATH = "cleanUpImagePath"
        const val KEY_FILE_SIZE = "FILE_SIZE"
        const val KEY_CLEANUP_ORIGINAL_PATH = "cleanupOriginalPath"
        const val KEY_CLEANUP_CROPPED_PATH = "cleanupCroppedPath"
        const val PORTRAIT = "Portrait"
        const val LANDSCAPE = "Landscape"
        const val IS_DOC_MOVED = "isDocMoved"
        const val KEY_MARKUP_IMAGE_PATH = "markupImagePath"
        const val KEY_SKETCH_IMAGE_PATH = "sketchImagePath"
        const val SELECTED_PAGE_POSITION = "selectedPagePosition"
        const val SELECTED_PAGE = "selectedPage"
        const val KEY_TOOLBAR_TITLE = "toolbarTitle"
        const val KEY_SHOW_QUALITY_SHEET = "showQualitySheet"
        const val KEY_PAGE_ROTATE_DEGREES = "pageRotateDegrees"

        //Sdk
        const val KEY_IMAGE_FILTER = "ImageFilter"

        //Keys sent as Intent Extras
        const val CROPPED_PAGE = "cropped_page"
        const val ORIGINAL_CROPPED_PATH = "originalCroppedPath"
        const val ORIGINAL_PATH = "originalPath"
        const val ORIGINAL_CROPPED_MARKUP_PATH = "originalCroppedMarkupPath"

        //Reminders
        const val KEY_REMINDER_UPDATE = "reminderUpdate"
        const val KEY_REMINDER_ID = "reminderId"
        const val KEY_NOTIFICATION_ID = "notificationId"
        const val KEY_REMINDER_STATUS = "remainderStatus"
        const val KEY_NOTIFICATION_MESSAGE = "body"
        const val KEY_NOTIFICATION_TITLE = "title"

        //Sdk
        const val KEY_TAG_COUNT = "tagCount"
        const val KEY_FORM = "form"
        const val KEY_IMAGE_URI = "uri"
        const val KEY_DOCUMENT = "document"
        const val KEY_OTP = "otp"
        const val KEY_TABLE_PATH = "key_table_path"
        const val KEY_HTML_PATH = "key_html_path"
        const val KEY_CSV_PATH = "key_csv_path"
        const val KEY_XLS_PATH = "XLS_PATH"
        const val KEY_PDF_PATH = "KEY_PDF_PATH"
        const val KEY_IS_SDCARD_CONFIGURED = "isSdCardConfigured"

        //CLicked Page Constants
        const val CLICKED_PAGE_ITEM_POSITION = "clickedPageItemPosition"
        const val CLICKED_PREVIEW_ITEM_POSITION = "clickedPreviewItemPosition"


        //Page orientation and page Size
        const val IS_IMAGE_FROM_GALLERY = "isImageFromGallery"
        const val PAGE_ORIENTATION = "page_orientation"
        const val PAGE_SIZE = "page_size"
        const val DOCUMENT_ID_LIST = "documentIdList"
        const val DOCUMENT_IMAGE_PATH_LIST = "DocumentImagePathList"
        const val DOCUMENT_IMAGE_PATH = "DocumentImagePath"
        const val PREVIEW_SIZE = "PreviewImageListSize"

        //Translation Constants
        const val KEY_TRANSLATE_PAGE_POSITION = "TranslatePagePosition"
        const val KEY_TRANSLATION_LANGUAGE = "translationLanguage"
        const val KEY_TRANSLATION_LANGUAGE_CODE = "translationLanguageCode"

        //Tag Constants
        const val KEY_ASSOCIATED_TAGS = "associatedTags"
        const val KEY_DISSOCIATED_TAGS = "dissociatedTags"
        const val KEY_IS_TAG_ASSOCIATED = "isTagAssociated"
        const val KEY_IS_TAG_DISSOCIATED = "isTagDissociated"
        const val IS_PAGES_ADDED_TO_SELECTED_TAGS_DOC = "isPagesAddedToSelectedTagsDoc"


        //Multi Select Activity
        const val KEY_SELECTED_TAGS = "selectedTags"
        const val TAG_LABEL_MAX_CHARACTERS = 80
        const val KEY_COLOR_PICKER_FOR_MANUAL_SHAPE = "IsForManualShape"
        //OCRLanguages
        const val KEY_OCR_LANGUAGE = "ocrLanguage"
        //Multi Select Keys
        const val CHOOSE_TAGS_REQUEST_CODE = 1018
        const val KEY_UN_SAVED_LIST = "unSavedList"
        const val KEY_PLAN_ID = "plan_id"
        const val DOCUMENT_LANG_CODE = "document_language_code"
        const val KEY_AUTH = "auth"

        //analytics values
        const val ACTION_MULTI_SELECT_LOCK = "action_multi_select_lock"

        //OcrStatusCheck
        const val OCR_EXTRACTION_STATUS = "ocrExtractionStatus"


        //DriveActions
        const val DRIVE_ACTION_UPDATE = "drive_update"
        const val DRIVE_ACTION_DELETE = "drive_delete"
        const val DRIVE_SYNC_STATUS = "driveSyncStatus"
        const val KEY_ISFROM_HOME_SCREEN = "isFromHomeScreen"
        const val KEY_DRIVE_SYNC_TYPE = "driveSyncType"

        const val ACTION_ONBOARDING = "action_onboarding"

        //zillum Constants
        const val KEY_IS_FROM_ZILLUM = "isFromZillum"
        const val KEY_IS_EXTERNAL_IMAGE = "isExternalImage"
        const val DOCUMENT_SIGNED = 96

        //Analytic constants
        const val ACTION_PHOTO_FILTER = "photo_filter"
        const val ACTION_PREMIUM_UPGRADE = "action_premium_upgrade"

        //Feedback Attachments Limit
        const val FEEDBACK_ATTACHMENTS_LIMIT = 5

        //Document Orientation
        const val DOCUMENT_ORIENTATION = "documentOrientation"
        const val DOCUMENT_SIZE = "documentSize"

        const val IS_FROM_PREVIEW_TRAY = "isFromPreviewTray"

        //Page Delete flag
        const val KEY_IS_PAGE_DELETED = "isPageDeleted"

        //Security Questions
        const val KEY_IS_LOGGED_OUT = "isLoggedOut"

        //EditPage Keys
        const val KEY_IMAGE_LIST = "IMAGE_LIST"

        const val KEY_DOC_ID_TO_EXTRACT_TEXT_BACKGROUND = "docIdToExtractTextInBackground"

        const val KEY_IS_MULTIPLE_DOCS_SELECTED = "isSelectedMultipleDocuments"

        //Analytics
        const val ACTION_SIGN = "action_sign"
        const val ACTION_ANNOTATION = "action_annotation"
        const val ACTION_LOCK = "action_lock"
        const val ACTION_WORKFLOW = "action_workflow"
        const val ACTION_TRANSLATE = "action_translate"
        /**
         * Same text as FEATURE_OCR_STRING, so the OCR analytics action and that purchaseAction
         * value compare equal.
         */
        const val ACTION_OCR = "action_ocr"
        const val ACTION_TEXT_READER = "action_text_reader"
        const val ACTION_THEMES = "action_themes"
        const val ACTION_OCR_SEARCH = "action_ocr_search"
        const val ACTION_SHARE_OPTIONS = "action_share_options"
        const val ACTION_FILTERS = "action_filters"
        const val ACTION_AUTO_UPLOAD = "action_auto_upload"
        const val ACTION_DRIVE_BACKUP = "action_drive_backup"
        /**
         * Mixes upper-case letters into the action text. String comparison is case-sensitive, so
         * take it from this constant rather than retyping it.
         */
        const val ACTION_TAGS = "action_TAGS"
        const val ACTION_REMINDER = "action_reminder"

        //Configuration Change
        const val KEY_IS_CAMERA_PERMISSION_ENABLED = "isCameraPermissionEnabled"

        const val KEY_SUBSCRIPTION_PLAN = "subscriptionPlan"
        const val USER_SUBSCRIPTION = "userSubscription"

        const val KEY_RECEIPT = "receipt"
        const val KEY_SUBSCRIPTION_PLAN_FEATURE_LIST = "subscriptionPlanFeatureList"
        /** purchaseAction of the subscription screen opened from the OCR feature. */
        const val FEATURE_OCR_STRING = "action_ocr"
        const val KEY_SUBSCRIPTION_PLAN_LIST = "subscriptionPlanList"
        const val KEY_SUBSCRIPTION_PLAN_NAME = "subscriptionPlanName"

        /**
         * Internal, so Kotlin code outside this module cannot reference these three keys.
         */
        internal const val KEY_IS_FROM_INSIDE_THE_APP = "IsFromInsideTheApp"
        internal const val KEY_IS_FROM_PUSH_NOTIFICATION = "isFromPushNotification"
        internal const val KEY_PUSH_NOTIFICATION_TYPE = "type"

        const val DOCUMENT_TAG_MAX_LIMIT = 100
        const val MAX_TAG_LIMIT = 100000

        //RatingSheedr
        internal object RatingScore {
            /**
             * Three score levels from 1 to 3 and two limits of 5 and 15. The object is internal,
             * so these values are visible only inside this module.
             */
            const val LOW_SCORE = 1
            const val MEDIUM_SCORE = 2
            const val HIGH_SCORE = 3
            const val MIN_SCORE_LIMIT = 5
            const val MAX_SCORE_LIMIT = 15
        }

        //GDrive Sync Types (Migration Constant)
        internal object GDriveSyncTypes {
            /**
             * Update codes run from 200 to 204. Each delete code is its update code plus four:
             * folder 202 and 206, document 203 and 207, page 204 and 208.
             */
            const val UPDATE_ALL = 200
            const val RETRIEVE_ALL = 201
            const val UPDATE_FOLDER = 202
            const val DELETE_FOLDER = 206
            const val UPDATE_DOCUMENT = 203
            const val DELETE_DOCUMENT = 207
            const val UPDATE_PAGE = 204
            const val DELETE_PAGE = 208
        }

        /**
         * These values stay in the 100s while GDriveSyncTypes stays in the 200s, so a file-type
         * value never equals a sync-type value.
         */
        internal object DriveSyncFileTypes {
            const val FOLDER = 100
            const val DOCUMENT = 101
            const val PAGE = 102
            const val PAGE_IMAGES = 103
        }
        //region Work Flow
        const val KEY_IS_UPDATED = "isUpdated"
        /**
         * The workflow codes 34 and 35 fall outside every other code range in this class, so they
         * cannot collide with the Edit Page or request codes.
         */
        const val WORK_FLOW_REQUEST_ACTION = 34
        const val WORK_FLOW_REQUEST_CREATE_NEW = 35
        const val WORK_FLOW_PARENT_NEW = "WORK_FLOW_PARENT_NEW"
        const val WORK_FLOW_PARENT = "WORK_FLOW_PARENT"
        const val WORK_FLOW_MORE_BUTTON_ID = "WORK_FLOW_MORE_BUTTON_ID"
        const val WORK_FLOW_CREATE_NEW_BUTTON_ID = "CREATE_NEW_BUTTON_ACTION"
        const val WORK_FLOW_REQUEST_INIT_WITH_EDIT_MODE = "isInEditMode"
        //endregion

        const val IS_CALLED_FROM_WIDGET = "isCalledFromWidget"

        const val SIGN_SDK_HEADER = "docscanner"

        //Reminder Status Constants
        const val REMINDER_STATUS_PENDING = 1
        /**
         * Pending is 1 and completed is 2, and 0 is not a status here, so an Int left at its
         * default of zero matches neither.
         */
        const val REMINDER_STATUS_COMPLETED = 2
        const val KEY_REMINDER_MODEL_TYPE = "REMINDER_MODEL_TYPE"
        const val KEY_ALARAAM_CANCEL = "KEY_ALARAAM_CANCEL"
        const val IS_FROM_EXTRACTION = "IS_FROM_EXTRACTION"
        const val KEY_IS_FROM_BANNER = "isFromBanner"
        const val KEY_IS_LOGOUT = "isLogout"
        const val DEFAULT_ANIM_DURATION = 300

        const val KEY_ACTION = "action"
        const val KEY_ACTION_TYPE = "actionType"
        /**
         * Sits one below ACTION_TYPE_SIGN_OUT (1046), declared near the top, and next to
         * REQUEST_CODE_CS_IMPORT_FOLDER (1044), so these action types share the number range of
         * the request codes.
         */
        const val ACTION_TYPE_SIGN_IN_AGAIN = 1045

        const val KEY_IS_DOCUMENT_MOVED = "isDocumentMoved"
        const val KEY_IS_DOCUMENT_DELETED = "isDocumentDeleted"
        const val KEY_IS_DOCUMENT_LOCKED = "isDocumentLocked"
        const val KEY_IS_DOCUMENT_EDITED = "isDocumentEdited"
        const val KEY_IS_DOCUMENT_DE_MERGED = "isDocumentDeMerged"
        const val KEY_FRAG_TO_BE_SHOWED_IN_BANNER = "fragmentToBeShowedInBanner"
        const val IS_MERGE_SUCCESS = "isFromDocumentMerge"

        const val KEY_PRIVACY_POLICY = "privacyPolicy"
        const val KEY_END_USER_LICENSE_AGREEMENT = "endUserLicenseAgreement"
        const val KEY_TERMS_OF_SERVICE = "termsOfService"

        const val FROM_DATA_ARRIVALS = "FROM_DATA_ARRIVALS"

        // Onboarding Items Key Names
        const val KEY_ONBOARDING_ITEM_TITLE = "itemTitle"
        const val KEY_ONBOARDING_ITEM_DESCRIPTION = "itemDescription"
        const val KEY_ONBOARDING_ITEM_TAG = "itemTag"

    }
}
