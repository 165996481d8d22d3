/*
 * Builds the string keys that the app logs as events, one nested object per screen or feature.
 * Each nested object is its own JVM class, so its stored strings are computed once, in declaration
 * order, when that object is first used, and are reused after that. The suffix comes from the
 * object's class at runtime, so renaming a group object changes every key in it. The same key text
 * under two groups gives two different strings, which keeps them apart as events. Lower-case
 * getter properties and get-functions only hand back strings already stored, some shaped for Java
 * callers with @JvmStatic or @JvmName, and the three const values in SETTINGS_LOGOUT are the only
 * members without a suffix.
 */
package com.zoho.android.documentscanner.apptics

/**
 * Analytics event names, grouped by screen or feature.
 * Each name is the event key followed by "-" and the simple name of its group object.
 */
object ZAEvents {

    /**
     * Identity flags are kept as a pair of opposite keys, so exactly one of the two is expected
     * per logging decision, not a single key with a boolean value.
     */
    object ZOHO_ONE {
        /**
         * getSimpleName drops the enclosing ZAEvents, so the suffix is "ZOHO_ONE" rather than
         * "ZAEvents$ZOHO_ONE", giving "USER_HAS_ZOHO_ONE-ZOHO_ONE"; the explicit "+"-"+" form
         * yields the same shape as the "KEY-" literals used in the other groups.
         */
        val USER_HAS_ZOHO_ONE = "USER_HAS_ZOHO_ONE"+"-"+(ZOHO_ONE::class.java).simpleName
        val USER_HAS_NOT_ZOHO_ONE = "USER_HAS_NOT_ZOHO_ONE"+"-"+(ZOHO_ONE::class.java).simpleName

        /**
         * Getter-only properties have no backing field and read the stored strings on each call,
         * so userHasNotZohoOne and USER_HAS_NOT_ZOHO_ONE are always the identical
         * "USER_HAS_NOT_ZOHO_ONE-ZOHO_ONE"; Java callers reach them as getUserHasNotZohoOne() on
         * INSTANCE.
         */
        val userHasNotZohoOne get() = USER_HAS_NOT_ZOHO_ONE
        val userHasZohoOne get() = USER_HAS_ZOHO_ONE
    }

    /**
     * Navigation choices, one key per destination; the names here overlap with other groups, and
     * since the suffix differs (TAGS_SELECT here is "TAGS_SELECT-NAVIGATION_VIEW"), a caller must
     * pick the group object as well as the key to log the intended event.
     */
    object NAVIGATION_VIEW{
        /**
         * The string template around simpleName only converts an existing String, so it adds
         * nothing to the text: the value is "ALL_DOCUMENTS_SELECT-NAVIGATION_VIEW".
         */
        val ALL_DOCUMENTS_SELECT = "ALL_DOCUMENTS_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        val TAGS_SELECT = "TAGS_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        val REMINDERS_SELECT = "REMINDERS_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        val SIGNED_DOCUMENT_SELECT = "SIGNED_DOCUMENT_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        val SETTINGS_SELECT = "SETTINGS_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        /**
         * "TRASH_SELECT-NAVIGATION_VIEW" records opening the trash from navigation; actions inside
         * the trash are logged from NAVIGATION_TRASH with a different suffix.
         */
        val TRASH_SELECT = "TRASH_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        val HELP_AND_FEEDBACK_SELECT = "HELP_AND_FEEDBACK_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        val RATE_US_SELECT = "RATE_US_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

        /**
         * Its key text differs from REFER_FRIENDS.REFER_FRIENDS_SELECT in both key and suffix,
         * giving "REFER_YOUR_FRIENDS_SELECT-NAVIGATION_VIEW" against
         * "REFER_FRIENDS_SELECT-REFER_FRIENDS", so the two are counted as separate events.
         */
        val REFER_YOUR_FRIENDS_SELECT = "REFER_YOUR_FRIENDS_SELECT-"+
                "${(NAVIGATION_VIEW::class.java).simpleName}"

    }

    /**
     * Trash actions; each value ends in "-NAVIGATION_TRASH", for example TRASH_EMPTY becomes
     * "TRASH_EMPTY-NAVIGATION_TRASH", and no getter aliases exist here, so callers read the
     * upper-case fields.
     */
    object NAVIGATION_TRASH{
        val TRASH_ITEM_SELECT = "TRASH_ITEM_SELECT-"+
                "${(NAVIGATION_TRASH::class.java).simpleName}"

        val TRASH_DELETE = "TRASH_DELETE-"+
                "${(NAVIGATION_TRASH::class.java).simpleName}"

        val TRASH_EMPTY = "TRASH_EMPTY-"+
                "${(NAVIGATION_TRASH::class.java).simpleName}"

        val TRASH_RECOVER = "TRASH_RECOVER-"+
                "${(NAVIGATION_TRASH::class.java).simpleName}"
    }

    /**
     * Tag-screen keys; TAGS_SELECT here is "TAGS_SELECT-NAVIGATION_TAGS", which is not equal to
     * NAVIGATION_VIEW.TAGS_SELECT, so comparing or filtering events by key text alone would mix
     * the two groups.
     */
    object NAVIGATION_TAGS{
        val TAGS_SELECT = "TAGS_SELECT-" +
                "${(NAVIGATION_TAGS::class.java).simpleName}"

        val TAGS_DESELECT = "TAGS_DESELECT-" +
                "${(NAVIGATION_TAGS::class.java).simpleName}"

        val TAGS_SEARCH = "TAGS_SEARCH-" +
                "${(NAVIGATION_TAGS::class.java).simpleName}"

        val TAGS_DONE = "TAGS_DONE-" +
                "${(NAVIGATION_TAGS::class.java).simpleName}"
    }

    /**
     * Every key here names its own object through ZAEvents.NAVIGATION_HELP_AND_FEEDBACK; the
     * result is the same as the unqualified form, for example
     * "FEEDBACK_SELECT-NAVIGATION_HELP_AND_FEEDBACK".
     */
    object NAVIGATION_HELP_AND_FEEDBACK {
        val ONBOARDING_SELECT = "ONBOARDING_SELECT-"+
                "${(ZAEvents.NAVIGATION_HELP_AND_FEEDBACK::class.java).simpleName}"

        val INAPP_PURCHASE_SELECT = "INAPP_PURCHASE_SELECT-"+
                "${(ZAEvents.NAVIGATION_HELP_AND_FEEDBACK::class.java).simpleName}"

        val FEEDBACK_SELECT = "FEEDBACK_SELECT-"+
                "${(ZAEvents.NAVIGATION_HELP_AND_FEEDBACK::class.java).simpleName}"


        /**
         * A plain function rather than a property, so Kotlin callers write getFeedbackSelect() and
         * Java callers get the same method name; no clash arises because the FEEDBACK_SELECT
         * property compiles to getFEEDBACK_SELECT.
         */
        fun getFeedbackSelect() = FEEDBACK_SELECT
    }

    /**
     * Refer-a-friend flow; REFER_ALERT_SHOWN has no alias, so only REFER_FRIENDS_SELECT is
     * reachable through a function, and each value ends in "-REFER_FRIENDS".
     */
    object REFER_FRIENDS {
        val REFER_FRIENDS_SELECT = "REFER_FRIENDS_SELECT-"+
                "${(REFER_FRIENDS::class.java).simpleName}"

        val CANCEL_BUTTON = "CANCEL_BUTTON-"+
                "${(REFER_FRIENDS::class.java).simpleName}"

        val REFER_ALERT_SHOWN = "REFER_ALERT_SHOWN-"+
                "${(REFER_FRIENDS::class.java).simpleName}"

        /**
         * Returns the stored "REFER_FRIENDS_SELECT-REFER_FRIENDS" on each call; nothing is
         * recomputed.
         */
        fun getReferFriendsSelect() = REFER_FRIENDS_SELECT
    }

    /**
     * Rating prompt keys, covering the prompt being shown and the three ways out of it; each is
     * exposed both as an upper-case field and as a get-function below.
     */
    object RATING_POP_OVER {
        val RATING_SHOWING_POPUP = "RATING_SHOWING_POPUP-"+
                "${(RATING_POP_OVER::class.java).simpleName}"

        val RATING_CANCEL = "RATING_CANCEL-"+
                "${(RATING_POP_OVER::class.java).simpleName}"

        val RATING_APP_STORE = "RATING_APP_STORE-"+
                "${(RATING_POP_OVER::class.java).simpleName}"

        val RATING_FEEDBACK = "RATING_FEEDBACK-"+
                "${(RATING_POP_OVER::class.java).simpleName}"

        /**
         * These four functions return the same strings as the matching fields, for example
         * getRatingCancel() gives "RATING_CANCEL-RATING_POP_OVER"; a function and the field's
         * getFIELD getter differ in case, so both can coexist on the JVM.
         */
        fun getRatingAppStore() = RATING_APP_STORE
        fun getRatingCancel() = RATING_CANCEL
        fun getRatingFeedback() = RATING_FEEDBACK
        fun getRatingShowingPopup() = RATING_SHOWING_POPUP
    }

    /**
     * Keys for the paid OCR prompt; values end in "-OCR_PAID", for example
     * "OCR_PAID_POPUP_UPGRADE_OK-OCR_PAID".
     */
    object OCR_PAID {
        val OCR_PAID_POPUP_TRANSLATE = "OCR_PAID_POPUP_TRANSLATE-"+
                "${(OCR_PAID::class.java).simpleName}"

        val OCR_PAID_POPUP_UPGRADE_OK = "OCR_PAID_POPUP_UPGRADE_OK-"+
                "${(OCR_PAID::class.java).simpleName}"

        val OCR_PAID_POPUP_UPGRADE_CANCEL = "OCR_PAID_POPUP_UPGRADE_CANCEL-"+
                "${(OCR_PAID::class.java).simpleName}"

        val OCR_PAID_POPUP_CANCEL = "OCR_PAID_POPUP_CANCEL-"+
                "${(OCR_PAID::class.java).simpleName}"


        val popupTranslate get() = OCR_PAID_POPUP_TRANSLATE

        @JvmStatic val popupUpgradeOk get() = OCR_PAID_POPUP_UPGRADE_OK
        /**
         * upgradeEvent and popupUpgradeOk both return OCR_PAID_POPUP_UPGRADE_OK, so logging either
         * yields the same "OCR_PAID_POPUP_UPGRADE_OK-OCR_PAID" event.
         */
        @JvmStatic val upgradeEvent get() = OCR_PAID_POPUP_UPGRADE_OK
        @JvmStatic val popupUpgradeCancel get() = OCR_PAID_POPUP_UPGRADE_CANCEL
        @JvmStatic val popupCancel get() = OCR_PAID_POPUP_CANCEL
    }

    /**
     * Destinations for sharing several documents at once; each key reappears in ZIP_SHARE,
     * TEXT_TRANSLATE_SHARE, TEXT_OCR_SHARE and DOCUMENT_PREVIEW_SHARE, and only the suffix, here
     * "-MULTIPLE_DOC_SHARE", tells the sources apart.
     */
    object MULTIPLE_DOC_SHARE {
        val SHARE_OTHER_APPS = "SHARE_OTHER_APPS-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_EMAIL_ACTION = "SHARE_EMAIL_ACTION-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_NOTEBOOK = "SHARE_NOTEBOOK-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE = "SHARE_WORKDRIVE-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE_COLLECTIONS = "SHARE_WORKDRIVE_COLLECTIONS-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_CRM = "SHARE_CRM-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_DROPBOX = "SHARE_DROPBOX-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_ONEDRIVE = "SHARE_ONEDRIVE-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_EXPENSE = "SHARE_EXPENSE-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SHARE_GDRIVE = "SHARE_GDRIVE-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val SAVE_TO_GALLERY = "SAVE_TO_GALLERY-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        /**
         * SHARE_OTHER_APPS, SHARE_EXPENSE and SHARE_ACTION have no lower-case alias in this group,
         * so callers use the upper-case fields for them.
         */
        val SHARE_ACTION = "SHARE_ACTION-"+
                "${(MULTIPLE_DOC_SHARE::class.java).simpleName}"

        val shareCrm get() = SHARE_CRM
        val shareDropbox get() = SHARE_DROPBOX
        val shareGdrive get() = SHARE_GDRIVE
        val shareNotebook get() = SHARE_NOTEBOOK
        val shareOnedrive get() = SHARE_ONEDRIVE
        val shareWorkdrive get() = SHARE_WORKDRIVE
        val shareWorkdriveCollections get() = SHARE_WORKDRIVE_COLLECTIONS

        /**
         * The alias name drops the _ACTION part, yet the value is still
         * "SHARE_EMAIL_ACTION-MULTIPLE_DOC_SHARE".
         */
        val shareEmail get() = SHARE_EMAIL_ACTION

        /**
         * The alias name and the key text disagree: saveToDownloads returns SAVE_TO_GALLERY, so
         * the logged string is "SAVE_TO_GALLERY-MULTIPLE_DOC_SHARE".
         */
        val saveToDownloads get() = SAVE_TO_GALLERY
    }

    /**
     * Signing keys ending in "-E_SIGN"; this object is separate from DOCUMENT_PREVIEW_MORE.E_SIGN,
     * which is a String property worth "E_SIGN-DOCUMENT_PREVIEW_MORE".
     */
    object E_SIGN {
        val DOCUMENT_SIGN = "DOCUMENT_SIGN-"+
                "${(ZAEvents.E_SIGN::class.java).simpleName}"

        val DOCUMENT_RESIGN = "DOCUMENT_RESIGN-"+
                "${(ZAEvents.E_SIGN::class.java).simpleName}"

        val SIGN_DOCUMENT_SHARE = "SIGN_DOCUMENT_SHARE-"+
                "${(ZAEvents.E_SIGN::class.java).simpleName}"

        val SIGN_SETTINGS = "SIGN_SETTINGS-"+
                "${(ZAEvents.E_SIGN::class.java).simpleName}"

        /**
         * Only the resign key has an alias; it returns "DOCUMENT_RESIGN-E_SIGN".
         */
        val documentResign get() = DOCUMENT_RESIGN
    }

    /**
     * Single flag key, "IS_ZILLUM_USER-ZILLUM", with isZillumUser returning that stored string.
     */
    object ZILLUM {
        val IS_ZILLUM_USER = "IS_ZILLUM_USER-"+
                "${(ZILLUM::class.java).simpleName}"

        val isZillumUser get() = IS_ZILLUM_USER
    }

    /**
     * simpleName keeps the object's mixed-case name exactly, so keys end in "-OnBoarding_Screen",
     * for example "GOOGLE_SIGN_IN-OnBoarding_Screen"; renaming the object would change every
     * logged value here.
     */
    object OnBoarding_Screen {
        val SIGN_IN = "SIGN_IN-"+
                "${(OnBoarding_Screen::class.java).simpleName}"

        val GOOGLE_SIGN_IN = "GOOGLE_SIGN_IN-"+
                "${(OnBoarding_Screen::class.java).simpleName}"

        val CONTINUE_AS_GUEST = "CONTINUE_AS_GUEST-"+
                "${(OnBoarding_Screen::class.java).simpleName}"

        val OLD_USER_CONTINUE = "OLD_USER_CONTINUE-"+
                "${(OnBoarding_Screen::class.java).simpleName}"

        /**
         * Returns "CONTINUE_AS_GUEST-OnBoarding_Screen"; the other three sign-in keys are read as
         * fields.
         */
        fun getContinueAsGuest() = CONTINUE_AS_GUEST
    }

    /**
     * Written on one line per key instead of two, with the same result, for example
     * "IMAGE_BANNER_VIEW-IMAGE_PROMOTION_PURCHASE".
     */
    object IMAGE_PROMOTION_PURCHASE {
        val IMAGE_BANNER_VIEW = "IMAGE_BANNER_VIEW-"+ "${(IMAGE_PROMOTION_PURCHASE::class.java).simpleName}"

        val IMAGE_BANNER_ACTION_PURCHASE_VIEW = "IMAGE_BANNER_ACTION_PURCHASE_VIEW-"+ "${(IMAGE_PROMOTION_PURCHASE::class.java).simpleName}"

        val IMAGE_BANNER_ACTION_FEEDBACK = "IMAGE_BANNER_ACTION_FEEDBACK-"+ "${(IMAGE_PROMOTION_PURCHASE::class.java).simpleName}"


        /**
         * Two functions cover two of the three keys; IMAGE_BANNER_VIEW is reached only as a field.
         */
        fun getImageBannerActionFeedback() = IMAGE_BANNER_ACTION_FEEDBACK
        fun getImageBannerActionPurchaseView() = IMAGE_BANNER_ACTION_PURCHASE_VIEW
    }

    /**
     * Suffix is taken verbatim as "Zlabs", giving "EDGE_DETECTED_FOR_CROP-Zlabs" and
     * "AUTO_CAPTURED-Zlabs".
     */
    object Zlabs {
        val EDGE_DETECTED_FOR_CROP = "EDGE_DETECTED_FOR_CROP-"+
                "${(Zlabs::class.java).simpleName}"

        val AUTO_CAPTURED = "AUTO_CAPTURED-"+
                "${(Zlabs::class.java).simpleName}"
    }

    /**
     * Share keys for zipped output; each ends in "-ZIP_SHARE", so SHARE_DROPBOX here
     * ("SHARE_DROPBOX-ZIP_SHARE") differs from the one in MULTIPLE_DOC_SHARE.
     */
    object ZIP_SHARE {
        val SAVE_TO_GALLERY = "SAVE_TO_GALLERY-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_NOTEBOOK = "SHARE_NOTEBOOK-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_DROPBOX = "SHARE_DROPBOX-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_ONEDRIVE = "SHARE_ONEDRIVE-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_EXPENSE = "SHARE_EXPENSE-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_GDRIVE = "SHARE_GDRIVE-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE = "SHARE_WORKDRIVE-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_OTHER_APPS = "SHARE_OTHER_APPS-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_EMAIL_ACTION = "SHARE_EMAIL_ACTION-"+
                "${(ZIP_SHARE::class.java).simpleName}"

        val SHARE_ACTION = "SHARE_ACTION-"+
                "${(ZIP_SHARE::class.java).simpleName}"


        /**
         * A get-function for the gallery key next to getter properties for the rest; it can
         * coexist because this object declares no property named saveToGallery that would also
         * compile to getSaveToGallery.
         */
        fun getSaveToGallery() = SAVE_TO_GALLERY
        val shareDropbox get() = SHARE_DROPBOX
        val shareEmailAction get() = SHARE_EMAIL_ACTION
        val shareGdrive get() = SHARE_GDRIVE
        val shareNotebook get() = SHARE_NOTEBOOK
        val shareOnedrive get() = SHARE_ONEDRIVE
        val shareOtherApps get() = SHARE_OTHER_APPS
        val shareWorkdrive get() = SHARE_WORKDRIVE
    }

    /**
     * Share keys for translated text, each ending in "-TEXT_TRANSLATE_SHARE"; the set matches
     * MULTIPLE_DOC_SHARE minus gallery and email.
     */
    object TEXT_TRANSLATE_SHARE {
        val SHARE_CRM = "SHARE_CRM-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_DROPBOX = "SHARE_DROPBOX-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_ONEDRIVE = "SHARE_ONEDRIVE-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_GDRIVE = "SHARE_GDRIVE-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_NOTEBOOK = "SHARE_NOTEBOOK-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE = "SHARE_WORKDRIVE-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE_COLLECTIONS = "SHARE_WORKDRIVE_COLLECTIONS-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_OTHER_APPS = "SHARE_OTHER_APPS-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val SHARE_EXPENSE = "SHARE_EXPENSE-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        /**
         * SHARE_ACTION, SHARE_OTHER_APPS and SHARE_EXPENSE have no alias here, so callers read
         * those fields directly.
         */
        val SHARE_ACTION = "SHARE_ACTION-"+
                "${(TEXT_TRANSLATE_SHARE::class.java).simpleName}"

        val shareCrm get() = SHARE_CRM
        val shareDropbox get() = SHARE_DROPBOX
        val shareGdrive get() = SHARE_GDRIVE
        val shareNotebook get() = SHARE_NOTEBOOK
        val shareOnedrive get() = SHARE_ONEDRIVE
        val shareWorkdrive get() = SHARE_WORKDRIVE
        val shareWorkdriveCollections get() = SHARE_WORKDRIVE_COLLECTIONS
    }

    /**
     * Upper-case on/off pair giving "AUTO_UPLOAD_WIFI_ON-AUTO_UPLOAD_WIFI" and
     * "AUTO_UPLOAD_WIFI_OFF-AUTO_UPLOAD_WIFI".
     */
    object AUTO_UPLOAD_WIFI {
        val AUTO_UPLOAD_WIFI_ON = "AUTO_UPLOAD_WIFI_ON-"+
                "${(AUTO_UPLOAD_WIFI::class.java).simpleName}"

        val AUTO_UPLOAD_WIFI_OFF = "AUTO_UPLOAD_WIFI_OFF-"+
                "${(AUTO_UPLOAD_WIFI::class.java).simpleName}"
    }

    /**
     * Auto-upload settings keys, mixing upper-case and lower-case key text; every value ends in
     * "-CLOUD_AUTO_UPLOAD".
     */
    object CLOUD_AUTO_UPLOAD {
        val AUTO_UPLOAD_ON = "AUTO_UPLOAD_ON-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"

        val AUTO_UPLOAD_OFF = "AUTO_UPLOAD_OFF-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"

        val CLOUD_SERVICE_SELECT = "CLOUD_SERVICE_SELECT-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"

        val folder_select = "folder_select-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"

        /**
         * The key text is lower case and the suffix differs, so
         * "auto_upload_wifi_on-CLOUD_AUTO_UPLOAD" is a different string from
         * AUTO_UPLOAD_WIFI.AUTO_UPLOAD_WIFI_ON; string comparison of event names is
         * case-sensitive.
         */
        val auto_upload_wifi_on = "auto_upload_wifi_on-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"

        val auto_upload_wifi_off = "auto_upload_wifi_off-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"

        /**
         * "file_format_pdf-CLOUD_AUTO_UPLOAD" differs in case and suffix from
         * CLOUD_SERVICE_FILE_FORMAT.FILE_FORMAT_PDF ("FILE_FORMAT_PDF-CLOUD_SERVICE_FILE_FORMAT").
         */
        val file_format_pdf = "file_format_pdf-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"

        val file_format_jpg = "file_format_jpg-"+
                "${(CLOUD_AUTO_UPLOAD::class.java).simpleName}"
    }

    /**
     * Confirm or cancel for folder deletion; the same two key names appear in
     * DOCUMENT_PREVIEW_DELETE, DOCUMENT_PAGE_DELETE and CAMERA_DELETE, and the suffix
     * "-FOLDER_DELETE" separates them.
     */
    object FOLDER_DELETE {
        val DELETE_ACTION_CANCEL = "DELETE_ACTION_CANCEL-"+
                "${(FOLDER_DELETE::class.java).simpleName}"

        val DELETE_ACTION_PROCEED = "DELETE_ACTION_PROCEED-"+
                "${(FOLDER_DELETE::class.java).simpleName}"
    }

    /**
     * Flash on/off pair, for example "FLASH_ON-CAMERA_FLASH".
     */
    object CAMERA_FLASH {
        val FLASH_ON = "FLASH_ON-"+
                "${(CAMERA_FLASH::class.java).simpleName}"

        val FLASH_OFF = "FLASH_OFF-"+
                "${(CAMERA_FLASH::class.java).simpleName}"
    }

    /**
     * Lock and unlock from document preview; FOLDER_MORE and DOCUMENTS_EDIT hold LOCK_ACTION keys
     * too, but here the value is "LOCK_ACTION-DOCUMENT_PREVIEW_LOCK".
     */
    object DOCUMENT_PREVIEW_LOCK {

        val LOCK_ACTION = "LOCK_ACTION-"+
                "${(DOCUMENT_PREVIEW_LOCK::class.java).simpleName}"

        val UNLOCK_ACTION = "UNLOCK_ACTION-"+
                "${(DOCUMENT_PREVIEW_LOCK::class.java).simpleName}"

        /**
         * Four aliases cover only two strings: lockAction and lock both return LOCK_ACTION, and
         * unlockAction and unlock both return UNLOCK_ACTION.
         */
        val lockAction get() = LOCK_ACTION
        val unlockAction get() = UNLOCK_ACTION

        val lock get() = LOCK_ACTION

        val unlock get() = UNLOCK_ACTION
    }

    /**
     * Workflow settings keys, each naming the object through ZAEvents.SETTINGS_WORKFLOW, for
     * example "WORKFLOW_ADD-SETTINGS_WORKFLOW".
     */
    object SETTINGS_WORKFLOW {
        val WORKFLOW_SELECT = "WORKFLOW_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ADD = "WORKFLOW_ADD-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_ADD = "WORKFLOW_ACTION_ADD-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_EMAIL_SELECT = "WORKFLOW_ACTION_EMAIL_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_NOTEBOOK_SELECT = "WORKFLOW_ACTION_NOTEBOOK_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_RENAME_DOCUMENT_SELECT = "WORKFLOW_ACTION_RENAME_DOCUMENT_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT = "WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT = "WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        /**
         * The SAVE_TO_* keys differ only in their middle part, for example
         * "WORKFLOW_ACTION_SAVE_TO_SD_SELECT-SETTINGS_WORKFLOW", so each storage target is its own
         * event.
         */
        val WORKFLOW_ACTION_SAVE_TO_ROOT_SELECT = "WORKFLOW_ACTION_SAVE_TO_ROOT_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_SAVE_TO_SD_SELECT = "WORKFLOW_ACTION_SAVE_TO_SD_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_SAVE_TO_FOLDER_SELECT = "WORKFLOW_ACTION_SAVE_TO_FOLDER_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_DROPBOX_SELECT = "WORKFLOW_ACTION_DROPBOX_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_EXPENSE_SELECT = "WORKFLOW_ACTION_EXPENSE_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_GOOGLEDRIVE_SELECT = "WORKFLOW_ACTION_GOOGLEDRIVE_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_WORKDRIVE_SELECT = "WORKFLOW_ACTION_WORKDRIVE_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_ONEDRIVE_SELECT = "WORKFLOW_ACTION_ONEDRIVE_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_JPEG_TOGGLE = "WORKFLOW_ACTION_JPEG_TOGGLE-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_PDF_TOGGLE = "WORKFLOW_ACTION_PDF_TOGGLE-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_DELETE = "WORKFLOW_ACTION_DELETE-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_ACTION_SERVICE_FOLDER_SELECT = "WORKFLOW_ACTION_SERVICE_FOLDER_SELECT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_SAVE = "WORKFLOW_SAVE-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_CANCEL = "WORKFLOW_CANCEL-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_EDIT = "WORKFLOW_EDIT-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val WORKFLOW_DELETE = "WORKFLOW_DELETE-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        val MULTIPLE_WORKFLOW_DELETE = "MULTIPLE_WORKFLOW_DELETE-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        /**
         * This property shares its object's name; inside the object the bare name
         * SETTINGS_WORKFLOW refers to this String, and the qualified ZAEvents.SETTINGS_WORKFLOW in
         * the initializers names the object itself, giving "SETTINGS_WORKFLOW-SETTINGS_WORKFLOW".
         */
        val SETTINGS_WORKFLOW = "SETTINGS_WORKFLOW-"+
                "${(ZAEvents.SETTINGS_WORKFLOW::class.java).simpleName}"

        /**
         * Only WORKFLOW_ADD has an alias; it returns "WORKFLOW_ADD-SETTINGS_WORKFLOW".
         */
        val workflowAdd get() = WORKFLOW_ADD
    }

    /**
     * Same key names as DOCUMENT_TYPE_SELECTION, but values end in "-SCAN_TYPE_SELECTION", for
     * example "TYPE_CONTACTS-SCAN_TYPE_SELECTION".
     */
    object SCAN_TYPE_SELECTION {
        val TYPE_DOCUMENTS = "TYPE_DOCUMENTS-"+
                "${(SCAN_TYPE_SELECTION::class.java).simpleName}"

        val TYPE_CONTACTS = "TYPE_CONTACTS-"+
                "${(SCAN_TYPE_SELECTION::class.java).simpleName}"
    }

    /**
     * Completed and pending reminder lists share key names and differ only in suffix:
     * "LONG_PRESS_SELECT-COMPLETED_REMINDER_DOCUMENTS" against
     * "LONG_PRESS_SELECT-PENDING_REMINDER_DOCUMENTS".
     */
    object COMPLETED_REMINDER_DOCUMENTS {
        val LONG_PRESS_SELECT = "LONG_PRESS_SELECT-"+
                "${(COMPLETED_REMINDER_DOCUMENTS::class.java).simpleName}"

        val DOCUMENT_SELECT_ACTION = "DOCUMENT_SELECT_ACTION-"+
                "${(COMPLETED_REMINDER_DOCUMENTS::class.java).simpleName}"
    }

    object PENDING_REMINDER_DOCUMENTS {
        val LONG_PRESS_SELECT = "LONG_PRESS_SELECT-"+
                "${(PENDING_REMINDER_DOCUMENTS::class.java).simpleName}"

        val DOCUMENT_SELECT_ACTION = "DOCUMENT_SELECT_ACTION-"+
                "${(PENDING_REMINDER_DOCUMENTS::class.java).simpleName}"
    }

    /**
     * List-layout keys; DOCUMENTS_GRID repeats most of these names with its own suffix, so a
     * selection logs "DOCUMENT_SELECT_ACTION-DOCUMENTS_LIST" in one layout and
     * "DOCUMENT_SELECT_ACTION-DOCUMENTS_GRID" in the other.
     */
    object DOCUMENTS_LIST {
        val show_all_filters_list_from_sidemenu = "show_all_filters_list_from_sidemenu-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        val hide_all_filters_list_from_sidemenu = "hide_all_filters_list_from_sidemenu-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        /**
         * Lower-case gesture keys keep their case in the value:
         * "pan_gesture_open_sidemenu-DOCUMENTS_LIST".
         */
        val pan_gesture_open_sidemenu = "pan_gesture_open_sidemenu-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        val pan_gesture_close_sidemenu = "pan_gesture_close_sidemenu-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        val tap_action_close_sidemenu = "tap_action_close_sidemenu-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        val FOLDER_SELECT_ACTION = "FOLDER_SELECT_ACTION-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        val DOCUMENT_SELECT_ACTION = "DOCUMENT_SELECT_ACTION-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        val LONG_PRESS_SELECT = "LONG_PRESS_SELECT-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"

        val DRAG_AND_DROP = "DRAG_AND_DROP-"+
                "${(DOCUMENTS_LIST::class.java).simpleName}"


        /**
         * Returns "DRAG_AND_DROP-DOCUMENTS_LIST"; the grid layout has its own dragAndDrop with a
         * different suffix.
         */
        val dragAndDrop get() = DRAG_AND_DROP
    }

    /**
     * Folder menu keys; LOCK_ACTION here is "LOCK_ACTION-FOLDER_MORE", separate from the
     * document-level lock keys.
     */
    object FOLDER_MORE {
        val ADD_SHORTCUT_ACTION = "ADD_SHORTCUT_ACTION-"+
                "${(FOLDER_MORE::class.java).simpleName}"

        val LOCK_ACTION = "LOCK_ACTION-"+
                "${(FOLDER_MORE::class.java).simpleName}"

        val UNLOCK_ACTION = "UNLOCK_ACTION-"+
                "${(FOLDER_MORE::class.java).simpleName}"

        val DELETE_FOLDER = "DELETE_FOLDER-"+
                "${(FOLDER_MORE::class.java).simpleName}"
    }

    /**
     * Search key for folders; its text is "DOCUMENTS_SEARCH_ACTION-FOLDER_SEARCH", whereas
     * DOCUMENTS_SEARCH uses the reversed "SEARCH_DOCUMENT_ACTION-DOCUMENTS_SEARCH".
     */
    object FOLDER_SEARCH {
        val DOCUMENTS_SEARCH_ACTION = "DOCUMENTS_SEARCH_ACTION-"+
                "${(FOLDER_SEARCH::class.java).simpleName}"

        /**
         * The function returns the stored field; the field's own getter is
         * getDOCUMENTS_SEARCH_ACTION, so the names do not collide.
         */
        fun getDocumentsSearchAction() = DOCUMENTS_SEARCH_ACTION
    }

    /**
     * Single key, "CAMERA_OPEN-DOCUMENTS_CAMERA".
     */
    object DOCUMENTS_CAMERA {
        val CAMERA_OPEN = "CAMERA_OPEN-"+
                "${(DOCUMENTS_CAMERA::class.java).simpleName}"


    }

    /**
     * Keys for the documents "more" menu; upper-case and lower-case entries are distinct strings,
     * for example "MORE_OPTION_SELECT-DOCUMENTS_MORE" and "more_action-DOCUMENTS_MORE".
     */
    object DOCUMENTS_MORE {
        val GRID_VIEW_ACTION = "GRID_VIEW_ACTION-"+
                "${(DOCUMENTS_MORE::class.java).simpleName}"

        val EDIT_VIEW_ACTION = "EDIT_VIEW_ACTION-"+
                "${(DOCUMENTS_MORE::class.java).simpleName}"

        val LIST_VIEW_ACTION = "LIST_VIEW_ACTION-"+
                "${(DOCUMENTS_MORE::class.java).simpleName}"

        val CREATE_NEW_FOLDER = "CREATE_NEW_FOLDER-"+
                "${(DOCUMENTS_MORE::class.java).simpleName}"

        val MORE_OPTION_SELECT = "MORE_OPTION_SELECT-"+
                "${(DOCUMENTS_MORE::class.java).simpleName}"

        val more_action = "more_action-"+
                "${(DOCUMENTS_MORE::class.java).simpleName}"

        val edit_action = "edit_action-"+
                "${(DOCUMENTS_MORE::class.java).simpleName}"


        /**
         * A property named createNewFolder would compile to getCreateNewFolder(), the same JVM
         * signature as the function on the next line; renaming the getter to createNewFolderKey
         * avoids that clash, and Java calls createNewFolderKey() while Kotlin still reads
         * createNewFolder.
         */
        @get:JvmName("createNewFolderKey") val createNewFolder get() = CREATE_NEW_FOLDER
        fun getCreateNewFolder() = CREATE_NEW_FOLDER
    }

    /**
     * Single search key ending in "-DOCUMENTS_SEARCH".
     */
    object DOCUMENTS_SEARCH {
        val SEARCH_DOCUMENT_ACTION = "SEARCH_DOCUMENT_ACTION-"+
                "${(DOCUMENTS_SEARCH::class.java).simpleName}"
    }

    /**
     * Grid-layout counterpart of DOCUMENTS_LIST with two extra keys, tap_action_open_sidemenu and
     * delete_tag_action; a value such as "tap_action_open_sidemenu-DOCUMENTS_GRID" has no list
     * equivalent.
     */
    object DOCUMENTS_GRID {
        val pan_gesture_open_sidemenu = "pan_gesture_open_sidemenu-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val pan_gesture_close_sidemenu = "pan_gesture_close_sidemenu-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val show_all_filters_list_from_sidemenu = "show_all_filters_list_from_sidemenu-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val hide_all_filters_list_from_sidemenu = "hide_all_filters_list_from_sidemenu-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val tap_action_open_sidemenu = "tap_action_open_sidemenu-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val tap_action_close_sidemenu = "tap_action_close_sidemenu-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val delete_tag_action = "delete_tag_action-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val FOLDER_SELECT_ACTION = "FOLDER_SELECT_ACTION-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val DOCUMENT_SELECT_ACTION = "DOCUMENT_SELECT_ACTION-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val LONG_PRESS_SELECT = "LONG_PRESS_SELECT-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"

        val DRAG_AND_DROP = "DRAG_AND_DROP-"+
                "${(DOCUMENTS_GRID::class.java).simpleName}"


        /**
         * Returns "DRAG_AND_DROP-DOCUMENTS_GRID".
         */
        val dragAndDrop get() = DRAG_AND_DROP
    }

    /**
     * Multi-select edit mode keys; each value ends in "-DOCUMENTS_EDIT", and the stored text is
     * taken from the key literal as written, for example "DESELCT_ALL-DOCUMENTS_EDIT".
     */
    object DOCUMENTS_EDIT {
        val SELECT_ALL = "SELECT_ALL-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        val DESELCT_ALL = "DESELCT_ALL-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        val SELECT_ACTION = "SELECT_ACTION-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        val DELETE_ACTION = "DELETE_ACTION-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        val MOVE_ACTION = "MOVE_ACTION-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        val LOCK_ACTION = "LOCK_ACTION-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        val UNLOCK_ACTION = "UNLOCK_ACTION-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        val MERGE_ACTION = "MERGE_ACTION-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        /**
         * Lower-case key, so the value is "cancel-DOCUMENTS_EDIT".
         */
        val cancel = "cancel-"+
                "${(DOCUMENTS_EDIT::class.java).simpleName}"

        /**
         * Only select-all has an alias; it returns "SELECT_ALL-DOCUMENTS_EDIT".
         */
        val selectAll get() = SELECT_ALL
    }

    /**
     * Per-item menu keys; the four aliases below map one to one onto the four fields, for example
     * moveAction gives "MOVE_ACTION-DOCUMENTS_ITEM_MORE_OPTION".
     */
    object DOCUMENTS_ITEM_MORE_OPTION {
        val DELETE_ACTION = "DELETE_ACTION-"+
                "${(DOCUMENTS_ITEM_MORE_OPTION::class.java).simpleName}"

        val MOVE_ACTION = "MOVE_ACTION-"+
                "${(DOCUMENTS_ITEM_MORE_OPTION::class.java).simpleName}"

        val LOCK_ACTION = "LOCK_ACTION-"+
                "${(DOCUMENTS_ITEM_MORE_OPTION::class.java).simpleName}"

        val MERGE_ACTION = "MERGE_ACTION-"+
                "${(DOCUMENTS_ITEM_MORE_OPTION::class.java).simpleName}"

        val deleteAction get() = DELETE_ACTION
        val lockAction get() = LOCK_ACTION
        val mergeAction get() = MERGE_ACTION
        val moveAction get() = MOVE_ACTION
    }

    /**
     * "REORDER_ACTION-DOCUMENT_PREVIEW_REORDER" is separate from DOCUMENT_PREVIEW_MORE.REORDER
     * ("REORDER-DOCUMENT_PREVIEW_MORE").
     */
    object DOCUMENT_PREVIEW_REORDER {
        val REORDER_ACTION = "REORDER_ACTION-"+
                "${(DOCUMENT_PREVIEW_REORDER::class.java).simpleName}"

        val reorderAction get() = REORDER_ACTION
    }

    /**
     * Same key names as SCAN_TYPE_SELECTION, distinguished by the "-DOCUMENT_TYPE_SELECTION"
     * suffix.
     */
    object DOCUMENT_TYPE_SELECTION {
        val TYPE_DOCUMENTS = "TYPE_DOCUMENTS-"+
                "${(DOCUMENT_TYPE_SELECTION::class.java).simpleName}"

        val TYPE_CONTACTS = "TYPE_CONTACTS-"+
                "${(DOCUMENT_TYPE_SELECTION::class.java).simpleName}"
    }

    /**
     * Preview "more" menu; several keys exist in both upper and lower case, for example
     * "MARKUP-DOCUMENT_PREVIEW_MORE" and "markup_action-DOCUMENT_PREVIEW_MORE", and these are
     * different strings.
     */
    object DOCUMENT_PREVIEW_MORE {
        val MORE_ACTION = "MORE_ACTION-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val markup_action = "markup_action-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val ocr_action = "ocr_action-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val PRINT = "PRINT-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val PENCIL_KIT_SELECT = "PENCIL_KIT_SELECT-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val REORDER = "REORDER-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        /**
         * Inside this object the name E_SIGN means this String property, not the sibling object
         * ZAEvents.E_SIGN, so code here that needs the object must qualify it.
         */
        val E_SIGN = "E_SIGN-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val LOCK = "LOCK-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val EDIT = "EDIT-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val TEXT_OCR = "TEXT_OCR-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val REMINDER = "REMINDER-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val MARKUP = "MARKUP-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val DELETE_DOCUMENT = "DELETE_DOCUMENT-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val TAGS = "TAGS-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"


        /**
         * The key literal is lower case, so SHARE holds "share-DOCUMENT_PREVIEW_MORE", while the
         * SHARE fields of TABLE_DOCUMENT and HANDWRITING_DOCUMENT start with upper-case "SHARE-".
         */
        val SHARE = "share-"+
                "${(DOCUMENT_PREVIEW_MORE::class.java).simpleName}"

        val moreAction get() = MORE_ACTION

        val share get() = SHARE

        /**
         * sign returns the E_SIGN property of this object, "E_SIGN-DOCUMENT_PREVIEW_MORE", and
         * delete returns DELETE_DOCUMENT, so alias names do not match key text.
         */
        val sign get() = E_SIGN

        val delete get() = DELETE_DOCUMENT
    }

    /**
     * Share keys from document preview, including format choices; every field except
     * WORKFLOW_TRIGGER has a lower-case alias below, for example shareFormatXls giving
     * "SHARE_FORMAT_XLS-DOCUMENT_PREVIEW_SHARE".
     */
    object DOCUMENT_PREVIEW_SHARE {
        val SHARE_ACTION = "SHARE_ACTION-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_OTHER_APPS = "SHARE_OTHER_APPS-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        /**
         * Named EMAIL_ACTION here, not SHARE_EMAIL_ACTION as in the other share groups, so the
         * value is "EMAIL_ACTION-DOCUMENT_PREVIEW_SHARE".
         */
        val EMAIL_ACTION = "EMAIL_ACTION-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val WHATSAPP_ACTION = "WHATSAPP_ACTION-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val MESSAGE_ACTION = "MESSAGE_ACTION-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_FORMAT_PDF = "SHARE_FORMAT_PDF-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_FORMAT_JPG = "SHARE_FORMAT_JPG-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_FORMAT_XLS = "SHARE_FORMAT_XLS-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SAVE_TO_GALLERY = "SAVE_TO_GALLERY-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_NOTEBOOK = "SHARE_NOTEBOOK-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_CRM = "SHARE_CRM-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_DROPBOX = "SHARE_DROPBOX-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE = "SHARE_WORKDRIVE-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE_COLLECTIONS = "SHARE_WORKDRIVE_COLLECTIONS-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_ONEDRIVE = "SHARE_ONEDRIVE-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_EXPENSE = "SHARE_EXPENSE-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        val SHARE_GDRIVE = "SHARE_GDRIVE-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"

        /**
         * "WORKFLOW_TRIGGER-DOCUMENT_PREVIEW_SHARE" is read only as a field.
         */
        val WORKFLOW_TRIGGER = "WORKFLOW_TRIGGER-"+
                "${(DOCUMENT_PREVIEW_SHARE::class.java).simpleName}"


        val emailAction get() = EMAIL_ACTION
        val saveToGallery get() = SAVE_TO_GALLERY
        val shareAction get() = SHARE_ACTION
        val shareCrm get() = SHARE_CRM
        val shareDropbox get() = SHARE_DROPBOX
        val shareFormatJpg get() = SHARE_FORMAT_JPG
        val shareFormatPdf get() = SHARE_FORMAT_PDF
        val shareFormatXls get() = SHARE_FORMAT_XLS
        val shareGdrive get() = SHARE_GDRIVE
        val shareNotebook get() = SHARE_NOTEBOOK
        val shareOnedrive get() = SHARE_ONEDRIVE
        val shareOtherApps get() = SHARE_OTHER_APPS
        val shareWorkdrive get() = SHARE_WORKDRIVE
        val shareWorkdriveCollections get() = SHARE_WORKDRIVE_COLLECTIONS
        val whatsappAction get() = WHATSAPP_ACTION
    }

    /**
     * Preview detail keys for full screen, tabs and back; values end in
     * "-DOCUMENT_PREVIEW_DETAIL".
     */
    object DOCUMENT_PREVIEW_DETAIL {
        val ENTER_FULLSCREEN = "ENTER_FULLSCREEN-"+
                "${(DOCUMENT_PREVIEW_DETAIL::class.java).simpleName}"

        val EXIT_FULLSCREEN = "EXIT_FULLSCREEN-"+
                "${(DOCUMENT_PREVIEW_DETAIL::class.java).simpleName}"

        val OCR_TAB_SELECTED = "OCR_TAB_SELECTED-"+
                "${(DOCUMENT_PREVIEW_DETAIL::class.java).simpleName}"

        val PHOTOS_TAB_SELECTED = "PHOTOS_TAB_SELECTED-"+
                "${(DOCUMENT_PREVIEW_DETAIL::class.java).simpleName}"

        val BACK = "BACK-"+
                "${(DOCUMENT_PREVIEW_DETAIL::class.java).simpleName}"

        /**
         * A function for BACK and a property for the photos tab; both return stored strings, for
         * example getBack() gives "BACK-DOCUMENT_PREVIEW_DETAIL".
         */
        fun getBack() = BACK
        val photosTabSelected get() = PHOTOS_TAB_SELECTED
    }

    /**
     * Single save key, "DOCUMENT_SAVE-DOCUMENT_PREVIEW_EDIT".
     */
    object DOCUMENT_PREVIEW_EDIT {
        val DOCUMENT_SAVE = "DOCUMENT_SAVE-"+
                "${(DOCUMENT_PREVIEW_EDIT::class.java).simpleName}"
    }

    /**
     * Reminder actions from preview; MARK_AS_DONE and CANCEL have no alias, the other four do.
     */
    object DOCUMENT_PREVIEW_REMINDER {
        val SET_REMINDER = "SET_REMINDER-"+
                "${(DOCUMENT_PREVIEW_REMINDER::class.java).simpleName}"

        val MARK_AS_DONE = "MARK_AS_DONE-"+
                "${(DOCUMENT_PREVIEW_REMINDER::class.java).simpleName}"

        val CHANGE_DATE = "CHANGE_DATE-"+
                "${(DOCUMENT_PREVIEW_REMINDER::class.java).simpleName}"

        val REMOVE_REMINDER = "REMOVE_REMINDER-"+
                "${(DOCUMENT_PREVIEW_REMINDER::class.java).simpleName}"

        val UPDATE_REMINDER = "UPDATE_REMINDER-"+
                "${(DOCUMENT_PREVIEW_REMINDER::class.java).simpleName}"

        val CANCEL = "CANCEL-"+
                "${(DOCUMENT_PREVIEW_REMINDER::class.java).simpleName}"


        val changeDate get() = CHANGE_DATE
        val removeReminder get() = REMOVE_REMINDER
        val setReminder get() = SET_REMINDER
        val updateReminder get() = UPDATE_REMINDER
    }

    /**
     * Page-grid selection keys; values end in "-DOCUMENT_PREVIEW_GRID", for example
     * "SELECTED_PAGE_PRINT_ACTION-DOCUMENT_PREVIEW_GRID".
     */
    object DOCUMENT_PREVIEW_GRID {
        val PAGE_SELECT_ALL = "PAGE_SELECT_ALL-"+
                "${(DOCUMENT_PREVIEW_GRID::class.java).simpleName}"

        val PAGE_DESELECT_ALL = "PAGE_DESELECT_ALL-"+
                "${(DOCUMENT_PREVIEW_GRID::class.java).simpleName}"

        val PAGE_SELECT_ACTION = "PAGE_SELECT_ACTION-"+
                "${(DOCUMENT_PREVIEW_GRID::class.java).simpleName}"

        val PAGE_LONG_PRESS_SELECT = "PAGE_LONG_PRESS_SELECT-"+
                "${(DOCUMENT_PREVIEW_GRID::class.java).simpleName}"

        val SELECTED_PAGE_DELETE_ACTION = "SELECTED_PAGE_DELETE_ACTION-"+
                "${(DOCUMENT_PREVIEW_GRID::class.java).simpleName}"

        val SELECTED_PAGE_SHARE_ACTION = "SELECTED_PAGE_SHARE_ACTION-"+
                "${(DOCUMENT_PREVIEW_GRID::class.java).simpleName}"

        val SELECTED_PAGE_PRINT_ACTION = "SELECTED_PAGE_PRINT_ACTION-"+
                "${(DOCUMENT_PREVIEW_GRID::class.java).simpleName}"
    }

    /**
     * Single key, "PAGE_ADD-DOCUMENT_PREVIEW_ADD".
     */
    object DOCUMENT_PREVIEW_ADD {
        val PAGE_ADD = "PAGE_ADD-"+
                "${(DOCUMENT_PREVIEW_ADD::class.java).simpleName}"
    }

    /**
     * Single key, "SEARCH_ACTION-DOCUMENT_PREVIEW_SEARCH".
     */
    object DOCUMENT_PREVIEW_SEARCH {
        val SEARCH_ACTION = "SEARCH_ACTION-"+
                "${(DOCUMENT_PREVIEW_SEARCH::class.java).simpleName}"
    }

    /**
     * Filter scope keys, for example "SET_FILTER_ON_SINGLE_PAGE-APPLY_FILTER".
     */
    object APPLY_FILTER {
        val SET_FILTER_ON_MULTIPLE_PAGE = "SET_FILTER_ON_MULTIPLE_PAGE-"+
                "${(APPLY_FILTER::class.java).simpleName}"

        val SET_FILTER_ON_SINGLE_PAGE = "SET_FILTER_ON_SINGLE_PAGE-"+
                "${(APPLY_FILTER::class.java).simpleName}"
    }

    /**
     * Whole-document delete confirmation; getDeleteActionProceed() returns
     * "DELETE_ACTION_PROCEED-DOCUMENT_PREVIEW_DELETE".
     */
    object DOCUMENT_PREVIEW_DELETE {
        val DELETE_ACTION_PROCEED = "DELETE_ACTION_PROCEED-"+
                "${(DOCUMENT_PREVIEW_DELETE::class.java).simpleName}"

        val DELETE_ACTION_CANCEL = "DELETE_ACTION_CANCEL-"+
                "${(DOCUMENT_PREVIEW_DELETE::class.java).simpleName}"

        fun getDeleteActionProceed() = DELETE_ACTION_PROCEED
    }

    /**
     * Page delete confirmation; the same function name as in DOCUMENT_PREVIEW_DELETE returns a
     * different string here, "DELETE_ACTION_PROCEED-DOCUMENT_PAGE_DELETE".
     */
    object DOCUMENT_PAGE_DELETE {
        val DELETE_ACTION_CANCEL = "DELETE_ACTION_CANCEL-"+
                "${(DOCUMENT_PAGE_DELETE::class.java).simpleName}"

        val DELETE_ACTION_PROCEED = "DELETE_ACTION_PROCEED-"+
                "${(DOCUMENT_PAGE_DELETE::class.java).simpleName}"

        fun getDeleteActionProceed() = DELETE_ACTION_PROCEED

        /**
         * eventName() and getDeleteActionProceed() return the same string; neither reaches
         * DELETE_ACTION_CANCEL.
         */
        fun eventName() = DELETE_ACTION_PROCEED
    }

    /**
     * Markup keys from preview; lower-case tool and tool_bar_pen sit next to upper-case tool keys,
     * for example "tool_bar_pen-DOCUMENT_PREVIEW_MARKUP" and
     * "TOOL_BAR_PENCIL-DOCUMENT_PREVIEW_MARKUP".
     */
    object DOCUMENT_PREVIEW_MARKUP {
        val MARKUP_ACTION = "MARKUP_ACTION-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val tool = "tool-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val tool_bar_pen = "tool_bar_pen-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val TOOL_BAR_PENCIL = "TOOL_BAR_PENCIL-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val TOOL_BAR_BRUSH = "TOOL_BAR_BRUSH-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val TOOL_BAR_ERASER = "TOOL_BAR_ERASER-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val SHAPE_DETECTED = "SHAPE_DETECTED-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val MANUAL_SHAPE_CREATED = "MANUAL_SHAPE_CREATED-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        val SHAPE_PROPERTY_CHANGED = "SHAPE_PROPERTY_CHANGED-"+
                "${(DOCUMENT_PREVIEW_MARKUP::class.java).simpleName}"

        /**
         * Returns "MARKUP_ACTION-DOCUMENT_PREVIEW_MARKUP".
         */
        val markupAction get() = MARKUP_ACTION
    }

    /**
     * Table-document actions; HANDWRITING_DOCUMENT repeats these key names except
     * SHEET_UI_TABLE_EDIT, so "EDIT-TABLE_DOCUMENT" and "EDIT-HANDWRITING_DOCUMENT" stay distinct.
     */
    object TABLE_DOCUMENT {
        val CREATED = "CREATED-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val SHEET_UI_TABLE_EDIT = "SHEET_UI_TABLE_EDIT-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val DELETE = "DELETE-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val MOVE = "MOVE-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val MARKUP = "MARKUP-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val LOCK = "LOCK-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val EDIT = "EDIT-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"


        val SHARE = "SHARE-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val TAGS = "TAGS-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val REMINDER = "REMINDER-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val PRINT = "PRINT-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        val TRASH = "TRASH-"+
                "${(TABLE_DOCUMENT::class.java).simpleName}"

        /**
         * Aliases cover eight of the twelve fields; CREATED, SHEET_UI_TABLE_EDIT, DELETE and SHARE
         * are read as fields.
         */
        val edit get() = EDIT
        val lock get() = LOCK
        val markup get() = MARKUP
        val move get() = MOVE
        val print get() = PRINT
        val reminder get() = REMINDER
        val tags get() = TAGS
        val trash get() = TRASH
    }

    /**
     * Handwriting-document actions with no aliases; every value ends in "-HANDWRITING_DOCUMENT",
     * for example "TRASH-HANDWRITING_DOCUMENT".
     */
    object HANDWRITING_DOCUMENT {
        val CREATED = "CREATED-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val DELETE = "DELETE-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val MOVE = "MOVE-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val MARKUP = "MARKUP-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val LOCK = "LOCK-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val EDIT = "EDIT-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"


        val SHARE = "SHARE-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val TAGS = "TAGS-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val REMINDER = "REMINDER-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val PRINT = "PRINT-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"

        val TRASH = "TRASH-"+
                "${(HANDWRITING_DOCUMENT::class.java).simpleName}"
    }

    /**
     * Camera mode keys; CAMERA_CAPTURE records modes too but with DOC_MODE in place of
     * DOCUMENT_MODE, giving "DOCUMENT_MODE-CAMERA_MODE" against "DOC_MODE-CAMERA_CAPTURE".
     */
    object CAMERA_MODE {
        val HANDWRITING_MODE = "HANDWRITING_MODE-"+
                "${(CAMERA_MODE::class.java).simpleName}"

        val DOCUMENT_MODE = "DOCUMENT_MODE-"+
                "${(CAMERA_MODE::class.java).simpleName}"

        val TABLE_MODE = "TABLE_MODE-"+
                "${(CAMERA_MODE::class.java).simpleName}"
    }

    /**
     * Capture-screen keys mixing lower-case gesture names and upper-case capture states; each
     * value ends in "-CAMERA_CAPTURE".
     */
    object CAMERA_CAPTURE {
        val pan_gesture_open_document_list_page = "pan_gesture_open_document_list_page-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val pan_gesture_open_folder_list_page = "pan_gesture_open_folder_list_page-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val pan_gesture_open_camera_page = "pan_gesture_open_camera_page-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val HANDWRITING_MODE = "HANDWRITING_MODE-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val DOC_MODE = "DOC_MODE-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val TABLE_MODE = "TABLE_MODE-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val CAPTURE_AUTO = "CAPTURE_AUTO-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val CAPTURE_MANUAL = "CAPTURE_MANUAL-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val AUTO_CAPTURE_DISABLED = "AUTO_CAPTURE_DISABLED-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        val AUTO_CAPTURE_ENABLED = "AUTO_CAPTURE_ENABLED-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"

        /**
         * A separate key from AUTO_CAPTURE_DISABLED, so an automatic switch-off logs
         * "AUTO_CAPTURE_DISABLED_AUTOMATICALLY-CAMERA_CAPTURE" rather than the user toggle's
         * string.
         */
        val AUTO_CAPTURE_DISABLED_AUTOMATICALLY = "AUTO_CAPTURE_DISABLED_AUTOMATICALLY-"+
                "${(CAMERA_CAPTURE::class.java).simpleName}"
    }

    /**
     * Keys for leaving the camera, for example "NEXT_ACTION-CAMERA_PROCEED".
     */
    object CAMERA_PROCEED {
        val NEXT_ACTION = "NEXT_ACTION-"+
                "${(CAMERA_PROCEED::class.java).simpleName}"

        val CAMERA_CLOSE = "CAMERA_CLOSE-"+
                "${(CAMERA_PROCEED::class.java).simpleName}"
    }

    /**
     * Camera delete keys in both cases; "delete_action-CAMERA_DELETE" and
     * "DELETE_ACTION_PROCEED-CAMERA_DELETE" are separate strings.
     */
    object CAMERA_DELETE {
        val DELETE_ACTION_LONGPRESS = "DELETE_ACTION_LONGPRESS-"+
                "${(CAMERA_DELETE::class.java).simpleName}"

        val DELETE_ACTION_PROCEED = "DELETE_ACTION_PROCEED-"+
                "${(CAMERA_DELETE::class.java).simpleName}"

        val delete_action = "delete_action-"+
                "${(CAMERA_DELETE::class.java).simpleName}"

        val DELETE_ACTION_CANCEL = "DELETE_ACTION_CANCEL-"+
                "${(CAMERA_DELETE::class.java).simpleName}"

        val close_action = "close_action-"+
                "${(CAMERA_DELETE::class.java).simpleName}"
    }

    /**
     * Gallery keys, for example "open_gallery_action-CAMERA_GALLERY" and
     * "GALLERY_SELECT-CAMERA_GALLERY".
     */
    object CAMERA_GALLERY {
        val open_gallery_action = "open_gallery_action-"+
                "${(CAMERA_GALLERY::class.java).simpleName}"

        val GALLERY_SELECT = "GALLERY_SELECT-"+
                "${(CAMERA_GALLERY::class.java).simpleName}"

        val gallery_image_insert = "gallery_image_insert-"+
                "${(CAMERA_GALLERY::class.java).simpleName}"
    }

    /**
     * Single key "DONE-EDIT_DONE", with done returning it.
     */
    object EDIT_DONE {
        val DONE = "DONE-"+
                "${(EDIT_DONE::class.java).simpleName}"

        val done get() = DONE
    }

    /**
     * Rotation keys; button and gesture rotation are separate lower-case events next to
     * ROTATE_ACTION.
     */
    object EDIT_ROTATE {
        /**
         * Without the parentheses used elsewhere, ZAEvents.EDIT_ROTATE::class.java.simpleName still takes
         * the class first and its name last, so the value is "button_rotate-EDIT_ROTATE".
         */
        val button_rotate = "button_rotate-"+
                "${ZAEvents.EDIT_ROTATE::class.java.simpleName}"

        val gesture_rotate = "gesture_rotate-"+
                "${ZAEvents.EDIT_ROTATE::class.java.simpleName}"

        /**
         * Same unparenthesized class-literal form on one line, giving "ROTATE_ACTION-EDIT_ROTATE".
         */
        val ROTATE_ACTION = "ROTATE_ACTION-" +"${ZAEvents.EDIT_ROTATE::class.java.simpleName}"
    }

    /**
     * Single key built from the unqualified object name, "RESET-EDIT_RESET".
     */
    object EDIT_RESET {
        val RESET = "RESET-"+
                "${EDIT_RESET::class.java.simpleName}"

    }

    /**
     * One key per image filter, each naming the object through ZAEvents.EDIT_FILTER, for example
     * "FILTER_GRAYSCALE-EDIT_FILTER".
     */
    object EDIT_FILTER {
        val FILTER_ORIGINAL = "FILTER_ORIGINAL-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_ENHANCED = "FILTER_ENHANCED-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_MAGIC_COLOR = "FILTER_MAGIC_COLOR-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_CLEAN_PAGE = "FILTER_CLEAN_PAGE-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_BLACK_AND_WHITE = "FILTER_BLACK_AND_WHITE-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_GRAYSCALE = "FILTER_GRAYSCALE-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_APPLY_TO_ALL = "FILTER_APPLY_TO_ALL-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        /**
         * SELECT here is "SELECT-EDIT_FILTER", distinct from the SELECT fields of TAGS_SUGGESTED
         * and TAGS_EXISTING.
         */
        val SELECT = "SELECT-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_TEXT_SMOOTHER = "FILTER_TEXT_SMOOTHER-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_BRIGHTEN = "FILTER_BRIGHTEN-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_OPENCV_MAGIC = "FILTER_OPENCV_MAGIC-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"

        val FILTER_OPENCV_BW = "FILTER_OPENCV_BW-"+
                "${(ZAEvents.EDIT_FILTER::class.java).simpleName}"
    }

    /**
     * Cleanup tool keys; the six aliases map one to one onto the six fields, for example
     * cleanupUndo giving "CLEANUP_UNDO-EDIT_CLEANUP".
     */
    object EDIT_CLEANUP {
        val CLEANUP_SAVE = "CLEANUP_SAVE-"+
                "${(ZAEvents.EDIT_CLEANUP::class.java).simpleName}"

        val CLEANUP_CANCEL = "CLEANUP_CANCEL-"+
                "${(ZAEvents.EDIT_CLEANUP::class.java).simpleName}"

        val CLEANUP_UNDO = "CLEANUP_UNDO-"+
                "${(ZAEvents.EDIT_CLEANUP::class.java).simpleName}"

        val FILL_WITH_SURROUNDING_COLOR = "FILL_WITH_SURROUNDING_COLOR-"+
                "${(ZAEvents.EDIT_CLEANUP::class.java).simpleName}"

        val FILL_WITH_SELECTED_COLOR = "FILL_WITH_SELECTED_COLOR-"+
                "${(ZAEvents.EDIT_CLEANUP::class.java).simpleName}"

        val BRUSH_SIZE_ADJUST = "BRUSH_SIZE_ADJUST-"+
                "${(ZAEvents.EDIT_CLEANUP::class.java).simpleName}"

        val brushSizeAdjust get() = BRUSH_SIZE_ADJUST
        val cleanupCancel get() = CLEANUP_CANCEL
        val cleanupSave get() = CLEANUP_SAVE
        val cleanupUndo get() = CLEANUP_UNDO
        val fillWithSelectedColor get() = FILL_WITH_SELECTED_COLOR
        val fillWithSurroundingColor get() = FILL_WITH_SURROUNDING_COLOR
    }

    /**
     * Crop keys; the lower-case cancel alias returns the upper-case CANCEL field, while reset is a
     * stored lower-case key, "reset-EDIT_CROP".
     */
    object EDIT_CROP {
        val CROP = "CROP-"+
                "${(ZAEvents.EDIT_CROP::class.java).simpleName}"

        val CANCEL = "CANCEL-"+
                "${(ZAEvents.EDIT_CROP::class.java).simpleName}"

        val reset = "reset-"+
                "${(ZAEvents.EDIT_CROP::class.java).simpleName}"

        val cancel get() = CANCEL
    }

    /**
     * Slider keys, for example "CONTRAST_ADJUST-EDIT_ADJUST".
     */
    object EDIT_ADJUST {
        val BRIGHTNESS_ADJUST = "BRIGHTNESS_ADJUST-"+
                "${(ZAEvents.EDIT_ADJUST::class.java).simpleName}"

        val CONTRAST_ADJUST = "CONTRAST_ADJUST-"+
                "${(ZAEvents.EDIT_ADJUST::class.java).simpleName}"
    }

    /**
     * Markup editor keys for history, tools and shapes, each ending in "-EDIT_MARKUP", for example
     * "SHAPE_ARROW-EDIT_MARKUP".
     */
    object EDIT_MARKUP {
        val MARKUP_SAVE = "MARKUP_SAVE-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val MARKUP_CANCEL = "MARKUP_CANCEL-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val MARKUP_UNDO = "MARKUP_UNDO-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val MARKUP_REDO = "MARKUP_REDO-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val TOOL_PENCIL = "TOOL_PENCIL-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val TOOL_PEN = "TOOL_PEN-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val TOOL_MARKER = "TOOL_MARKER-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val TOOL_ERASER = "TOOL_ERASER-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val SHAPE_SQUARE = "SHAPE_SQUARE-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val SHAPE_CIRCLE = "SHAPE_CIRCLE-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val SHAPE_LINE = "SHAPE_LINE-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val SHAPE_SPEECH_BUBBLE = "SHAPE_SPEECH_BUBBLE-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val SHAPE_ARROW = "SHAPE_ARROW-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"

        val SHAPE_TRIANGLE = "SHAPE_TRIANGLE-"+
                "${(ZAEvents.EDIT_MARKUP::class.java).simpleName}"
    }

    /**
     * Resize keys for save/cancel, page sizes and orientation, for example
     * "SIZE_US_LEGAL-EDIT_RESIZE".
     */
    object EDIT_RESIZE {
        val RESIZE_SAVE = "RESIZE_SAVE-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val RESIZE_CANCEL = "RESIZE_CANCEL-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val SIZE_AUTOFIT = "SIZE_AUTOFIT-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val SIZE_A4 = "SIZE_A4-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val SIZE_A3 = "SIZE_A3-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val SIZE_A5 = "SIZE_A5-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val SIZE_US_LETTER = "SIZE_US_LETTER-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val SIZE_US_LEGAL = "SIZE_US_LEGAL-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val ORIENTATION_PORTRAIT = "ORIENTATION_PORTRAIT-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"

        val ORIENTATION_LANDSCAPE = "ORIENTATION_LANDSCAPE-"+
                "${(ZAEvents.EDIT_RESIZE::class.java).simpleName}"
    }

    /**
     * Tool selection keys whose property names equal sibling object names; inside this object
     * EDIT_CROP means this String, "EDIT_CROP-EDIT_TOOLS", not the ZAEvents.EDIT_CROP object,
     * which code here would have to qualify.
     */
    object EDIT_TOOLS {
        val EDIT_SAVE = "EDIT_SAVE-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_CANCEL = "EDIT_CANCEL-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_RETAKE = "EDIT_RETAKE-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_CROP = "EDIT_CROP-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_ROTATE = "EDIT_ROTATE-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_FILTER = "EDIT_FILTER-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_ADJUST = "EDIT_ADJUST-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_CLEANUP = "EDIT_CLEANUP-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_MARKUP = "EDIT_MARKUP-"+
                "${(EDIT_TOOLS::class.java).simpleName}"

        val EDIT_RESIZE = "EDIT_RESIZE-"+
                "${(EDIT_TOOLS::class.java).simpleName}"
    }

    /**
     * Plan display keys in both cases, using the unparenthesized and parenthesized class-literal
     * forms interchangeably; for example "subscription_basic-SUBSCRIPTION_DISPLAY" and
     * "FREE_PLAN-SUBSCRIPTION_DISPLAY".
     */
    object SUBSCRIPTION_DISPLAY {
        val subscription_basic = "subscription_basic-"+
                "${SUBSCRIPTION_DISPLAY::class.java.simpleName}"

        val subscription_premium = "subscription_premium-"+
                "${SUBSCRIPTION_DISPLAY::class.java.simpleName}"

        val subscription_standard = "subscription_standard-"+
                "${SUBSCRIPTION_DISPLAY::class.java.simpleName}"

        val SUBSCRIPTION_PLAN = "SUBSCRIPTION_PLAN-"+
                "${(SUBSCRIPTION_DISPLAY::class.java).simpleName}"

        val ONE_TIME_PLAN = "ONE_TIME_PLAN-"+
                "${(SUBSCRIPTION_DISPLAY::class.java).simpleName}"

        val FREE_PLAN = "FREE_PLAN-"+
                "${(SUBSCRIPTION_DISPLAY::class.java).simpleName}"


        /**
         * Returns "FREE_PLAN-SUBSCRIPTION_DISPLAY"; the other plan keys are read as fields.
         */
        fun getFreePlan() = FREE_PLAN
    }

    /**
     * Purchase keys; the lower-case set encodes period and tier, for example
     * "subscription_monthly_premium-SUBSCRIPTION_PURCHASE", next to upper-case selection and
     * restore keys.
     */
    object SUBSCRIPTION_PURCHASE {
        val subscription_yearly_premium = "subscription_yearly_premium-"+
                "${SUBSCRIPTION_PURCHASE::class.java.simpleName}"

        val subscription_yearly_standard = "subscription_yearly_standard-"+
                "${SUBSCRIPTION_PURCHASE::class.java.simpleName}"

        val subscription_yearly_basic = "subscription_yearly_basic-"+
                "${SUBSCRIPTION_PURCHASE::class.java.simpleName}"

        val subscription_monthly_premium = "subscription_monthly_premium-"+
                "${SUBSCRIPTION_PURCHASE::class.java.simpleName}"

        val subscription_monthly_standard = "subscription_monthly_standard-"+
                "${SUBSCRIPTION_PURCHASE::class.java.simpleName}"

        val subscription_monthly_basic = "subscription_monthly_basic-"+
                "${SUBSCRIPTION_PURCHASE::class.java.simpleName}"

        val BASIC_PURCHASE_SELECT = "BASIC_PURCHASE_SELECT-"+
                "${(SUBSCRIPTION_PURCHASE::class.java).simpleName}"

        val PREMIUM_MONTHLY_SELECT = "PREMIUM_MONTHLY_SELECT-"+
                "${(SUBSCRIPTION_PURCHASE::class.java).simpleName}"

        val PREMIUM_YEARLY_SELECT = "PREMIUM_YEARLY_SELECT-"+
                "${(SUBSCRIPTION_PURCHASE::class.java).simpleName}"

        val SUBSCRIPTION_RESTORE = "SUBSCRIPTION_RESTORE-"+
                "${(SUBSCRIPTION_PURCHASE::class.java).simpleName}"

        val PLAN_PURCHASED = "PLAN_PURCHASED-"+
                "${(SUBSCRIPTION_PURCHASE::class.java).simpleName}"

        /**
         * A function for restore and a property for purchase, both returning stored fields.
         */
        fun getSubscriptionRestore() = SUBSCRIPTION_RESTORE
        val planPurchased get() = PLAN_PURCHASED
    }

    /**
     * Upgrade entry keys; the property SETTING_UPGRADE has its object's name, so the initializers
     * qualify the object as ZAEvents.SETTING_UPGRADE, giving "SETTING_UPGRADE-SETTING_UPGRADE".
     */
    object SETTING_UPGRADE {
        val SETTING_UPGRADE = "SETTING_UPGRADE-"+
                "${ZAEvents.SETTING_UPGRADE::class.java.simpleName}"

        val SETTINGS_PLAN_SELECT = "SETTINGS_PLAN_SELECT-"+
                "${(ZAEvents.SETTING_UPGRADE::class.java).simpleName}"
    }

    /**
     * App lock on/off pair, for example "APP_LOCK_ON-APP_LOCK".
     */
    object APP_LOCK {
        val APP_LOCK_OFF = "APP_LOCK_OFF-"+
                "${APP_LOCK::class.java.simpleName}"

        val APP_LOCK_ON = "APP_LOCK_ON-"+
                "${APP_LOCK::class.java.simpleName}"

        val appLockOff get() = APP_LOCK_OFF
        val appLockOn get() = APP_LOCK_ON
    }

    /**
     * One key per auto-lock delay, for example "THREE_MINUTES-AUTO_LOCK"; the key is a label and
     * carries no numeric value.
     */
    object AUTO_LOCK {
        val IMMEDIATELY = "IMMEDIATELY-"+
                "${AUTO_LOCK::class.java.simpleName}"

        val ONE_MINUTE = "ONE_MINUTE-"+
                "${AUTO_LOCK::class.java.simpleName}"

        val THREE_MINUTES = "THREE_MINUTES-"+
                "${AUTO_LOCK::class.java.simpleName}"

        val FIVE_MINUTES = "FIVE_MINUTES-"+
                "${AUTO_LOCK::class.java.simpleName}"

        val TEN_MINUTES = "TEN_MINUTES-"+
                "${AUTO_LOCK::class.java.simpleName}"

        val fiveMinutes get() = FIVE_MINUTES
        val immediately get() = IMMEDIATELY
        val oneMinute get() = ONE_MINUTE
        val tenMinutes get() = TEN_MINUTES
        val threeMinutes get() = THREE_MINUTES
    }

    /**
     * The property shares its object's name, and the qualified ZAEvents.CHANGE_PASSCODE keeps the
     * suffix tied to the object, giving "CHANGE_PASSCODE-CHANGE_PASSCODE".
     */
    object CHANGE_PASSCODE {
        val CHANGE_PASSCODE = "CHANGE_PASSCODE-"+
                "${ZAEvents.CHANGE_PASSCODE::class.java.simpleName}"

        val changePasscode get() = CHANGE_PASSCODE
    }

    /**
     * Toggle pair, for example "TOUCHID_OFF-UNLOCK_WITH_TOUCHID".
     */
    object UNLOCK_WITH_TOUCHID {
        val TOUCHID_ON = "TOUCHID_ON-"+
                "${UNLOCK_WITH_TOUCHID::class.java.simpleName}"

        val TOUCHID_OFF = "TOUCHID_OFF-"+
                "${UNLOCK_WITH_TOUCHID::class.java.simpleName}"

        val touchidOff get() = TOUCHID_OFF
        val touchidOn get() = TOUCHID_ON
    }

    /**
     * Single key, "FOLDER_SELECT-CLOUD_SERVICE_FOLDER", distinct from
     * CLOUD_AUTO_UPLOAD.folder_select.
     */
    object CLOUD_SERVICE_FOLDER {
        val FOLDER_SELECT = "FOLDER_SELECT-"+
                "${(CLOUD_SERVICE_FOLDER::class.java).simpleName}"
    }

    /**
     * Upper-case format keys, for example "FILE_FORMAT_JPG-CLOUD_SERVICE_FILE_FORMAT".
     */
    object CLOUD_SERVICE_FILE_FORMAT {
        val FILE_FORMAT_PDF = "FILE_FORMAT_PDF-"+
                "${(CLOUD_SERVICE_FILE_FORMAT::class.java).simpleName}"

        val FILE_FORMAT_JPG = "FILE_FORMAT_JPG-"+
                "${(CLOUD_SERVICE_FILE_FORMAT::class.java).simpleName}"
    }

    /**
     * Camera settings keys; settings_camera is the lower-case entry key,
     * "settings_camera-SETTINGS_CAMERA", alongside the on/off toggles.
     */
    object SETTINGS_CAMERA {
        val settings_camera = "settings_camera-"+
                "${SETTINGS_CAMERA::class.java.simpleName}"

        val SAVE_TO_PHOTOS_ON = "SAVE_TO_PHOTOS_ON-"+
                "${SETTINGS_CAMERA::class.java.simpleName}"

        val SAVE_TO_PHOTOS_OFF = "SAVE_TO_PHOTOS_OFF-"+
                "${SETTINGS_CAMERA::class.java.simpleName}"

        val OPEN_WITH_CAMERA_ON = "OPEN_WITH_CAMERA_ON-"+
                "${SETTINGS_CAMERA::class.java.simpleName}"

        val OPEN_WITH_CAMERA_OFF = "OPEN_WITH_CAMERA_OFF-"+
                "${SETTINGS_CAMERA::class.java.simpleName}"

        val CROP_AFTER_SCAN = "CROP_AFTER_SCAN-"+
                "${SETTINGS_CAMERA::class.java.simpleName}"
    }

    /**
     * Signed-document list keys, matching the reminder lists' key names with the suffix
     * "-SIGNED_DOCUMENTS".
     */
    object SIGNED_DOCUMENTS {
        val LONG_PRESS_SELECT = "LONG_PRESS_SELECT-"+
                "${(SIGNED_DOCUMENTS::class.java).simpleName}"

        val DOCUMENT_SELECT_ACTION = "DOCUMENT_SELECT_ACTION-"+
                "${(SIGNED_DOCUMENTS::class.java).simpleName}"
    }

    /**
     * The object's own lower-case name is the suffix, giving
     * "docscanner_web_on-settings_docscanner_web".
     */
    object settings_docscanner_web {
        val docscanner_web_on = "docscanner_web_on-"+
                "${(ZAEvents.settings_docscanner_web::class.java).simpleName}"

        val docscanner_web_off = "docscanner_web_off-"+
                "${(ZAEvents.settings_docscanner_web::class.java).simpleName}"
    }

    /** Sign-out from settings; reAuth, shouldShowLoginDialog and isDemoAccount are property keys. */
    object SETTINGS_LOGOUT {
        /**
         * The object and this property share a name, so the initializer qualifies
         * ZAEvents.SETTINGS_LOGOUT to name the object, giving "SETTINGS_LOGOUT-SETTINGS_LOGOUT".
         */
        val SETTINGS_LOGOUT = "SETTINGS_LOGOUT-"+
                "${(ZAEvents.SETTINGS_LOGOUT::class.java).simpleName}"

        /**
         * These three are const, so they are compile-time constants inlined into callers and carry
         * no "-SETTINGS_LOGOUT" suffix; changing them needs callers recompiled.
         */
        const val reAuth = "reAuth"
        const val shouldShowLoginDialog = "shouldShowLoginDialog"
        const val isDemoAccount = "isDemoAccount"
    }

    /**
     * Name template settings keys, each ending in "-SETTINGS_NAME_TEMPLATE"; the first property
     * shares the object's name, which is why the object is qualified.
     */
    object SETTINGS_NAME_TEMPLATE {
        val SETTINGS_NAME_TEMPLATE = "SETTINGS_NAME_TEMPLATE-"+
                "${(ZAEvents.SETTINGS_NAME_TEMPLATE::class.java).simpleName}"

        val NAME_TEMPLATE_SELECT = "NAME_TEMPLATE_SELECT-"+
                "${(ZAEvents.SETTINGS_NAME_TEMPLATE::class.java).simpleName}"

        val NAME_TEMPLATE_KEY_SELECT = "NAME_TEMPLATE_KEY_SELECT-"+
                "${(ZAEvents.SETTINGS_NAME_TEMPLATE::class.java).simpleName}"

        val NAME_TEMPLATE_CLEAR = "NAME_TEMPLATE_CLEAR-"+
                "${(ZAEvents.SETTINGS_NAME_TEMPLATE::class.java).simpleName}"

        val NAME_TEMPLATE_DONE = "NAME_TEMPLATE_DONE-"+
                "${(ZAEvents.SETTINGS_NAME_TEMPLATE::class.java).simpleName}"

        val NAME_TEMPLATE_DISCARD = "NAME_TEMPLATE_DISCARD-"+
                "${(ZAEvents.SETTINGS_NAME_TEMPLATE::class.java).simpleName}"
    }

    /**
     * OCR settings keys; the self-named SETTINGS_OCR property is "SETTINGS_OCR-SETTINGS_OCR", and
     * lower-case keys such as "mangae_language_select-SETTINGS_OCR" keep their literal text.
     */
    object SETTINGS_OCR {
        val SETTINGS_OCR = "SETTINGS_OCR-"+
                "${(ZAEvents.SETTINGS_OCR::class.java).simpleName}"

        val OCR_LANGUAGE_SELECT = "OCR_LANGUAGE_SELECT-"+
                "${(ZAEvents.SETTINGS_OCR::class.java).simpleName}"

        val auto_recognition_on = "auto_recognition_on-"+
                "${(ZAEvents.SETTINGS_OCR::class.java).simpleName}"

        /**
         * "open_with_camera_on-SETTINGS_OCR" differs in case and suffix from
         * SETTINGS_CAMERA.OPEN_WITH_CAMERA_ON.
         */
        val open_with_camera_on = "open_with_camera_on-"+
                "${(ZAEvents.SETTINGS_OCR::class.java).simpleName}"

        val auto_recognition_off = "auto_recognition_off-"+
                "${(ZAEvents.SETTINGS_OCR::class.java).simpleName}"

        val mangae_language_select = "mangae_language_select-"+
                "${(ZAEvents.SETTINGS_OCR::class.java).simpleName}"
    }

    /**
     * Email template keys; the self-named property holds
     * "SETTINGS_EMAIL_TEMPLATE-SETTINGS_EMAIL_TEMPLATE".
     */
    object SETTINGS_EMAIL_TEMPLATE {
        val SETTINGS_EMAIL_TEMPLATE = "SETTINGS_EMAIL_TEMPLATE-"+
                "${(ZAEvents.SETTINGS_EMAIL_TEMPLATE::class.java).simpleName}"

        val EMAIL_TEMPLATE_SELECT = "EMAIL_TEMPLATE_SELECT-"+
                "${(ZAEvents.SETTINGS_EMAIL_TEMPLATE::class.java).simpleName}"

        val EMAIL_TEMPLATE_TYPE = "EMAIL_TEMPLATE_TYPE-"+
                "${(ZAEvents.SETTINGS_EMAIL_TEMPLATE::class.java).simpleName}"

        val EMAIL_TEMPLATE_DONE = "EMAIL_TEMPLATE_DONE-"+
                "${(ZAEvents.SETTINGS_EMAIL_TEMPLATE::class.java).simpleName}"

        val EMAIL_TEMPLATE_DISCARD = "EMAIL_TEMPLATE_DISCARD-"+
                "${(ZAEvents.SETTINGS_EMAIL_TEMPLATE::class.java).simpleName}"

        val emailTemplateDiscard get() = EMAIL_TEMPLATE_DISCARD

        /** The email-template row tapped in settings. */
        @JvmStatic val clickEvent: String get() = SETTINGS_EMAIL_TEMPLATE
    }

    /**
     * Translation settings keys; the self-named property holds
     * "SETTINGS_TRANSLATION-SETTINGS_TRANSLATION".
     */
    object SETTINGS_TRANSLATION {
        val SETTINGS_TRANSLATION = "SETTINGS_TRANSLATION-"+
                "${(ZAEvents.SETTINGS_TRANSLATION::class.java).simpleName}"

        val TRANSLATION_LANGUAGE_SELECT = "TRANSLATION_LANGUAGE_SELECT-"+
                "${(ZAEvents.SETTINGS_TRANSLATION::class.java).simpleName}"

    }

    /**
     * Privacy settings keys, mostly on/off pairs, each ending in "-SETTINGS_PRIVACY", for example
     * "CRASH_REPORT_OFF-SETTINGS_PRIVACY".
     */
    object SETTINGS_PRIVACY {
        val SETTINGS_PRIVACY = "SETTINGS_PRIVACY-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val PRIVACY_POLICY_SELECT = "PRIVACY_POLICY_SELECT-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val LICENSE_AGREEMENT_SELECT = "LICENSE_AGREEMENT_SELECT-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val PASSCODE_ON = "PASSCODE_ON-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val PASSCODE_OFF = "PASSCODE_OFF-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val PASSCODE_LOCK_SELECT = "PASSCODE_LOCK_SELECT-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val USAGE_REPORT_ON = "USAGE_REPORT_ON-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val USAGE_REPORT_OFF = "USAGE_REPORT_OFF-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val CRASH_REPORT_ON = "CRASH_REPORT_ON-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val CRASH_REPORT_OFF = "CRASH_REPORT_OFF-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val text_copy_on = "text_copy_on-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val text_copy_off = "text_copy_off-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val spotlight_search_on = "spotlight_search_on-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val spotlight_search_off = "spotlight_search_off-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val ZIA_LENS_ON = "ZIA_LENS_ON-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val ZIA_LENS_OFF = "ZIA_LENS_OFF-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        /**
         * "CONTINUE-SETTINGS_PRIVACY" has no alias; only the passcode pair below does.
         */
        val CONTINUE = "CONTINUE-"+
                "${(ZAEvents.SETTINGS_PRIVACY::class.java).simpleName}"

        val passcodeOff get() = PASSCODE_OFF
        val passcodeOn get() = PASSCODE_ON
    }

    /**
     * Cloud service keys with a select and a logged-out key per service, for example
     * "DROPBOX_SERVICE_SELECT-SETTINGS_CLOUD_SERVICES".
     */
    object SETTINGS_CLOUD_SERVICES {
        val SETTINGS_CLOUD_SERVICES = "SETTINGS_CLOUD_SERVICES-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val NOTEBOOK_SERVICE_SELECT = "NOTEBOOK_SERVICE_SELECT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val ZOHO_EXPENSE_SELECT = "ZOHO_EXPENSE_SELECT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val ONEDRIVE_SERVICE_SELECT = "ONEDRIVE_SERVICE_SELECT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val DROPBOX_SERVICE_SELECT = "DROPBOX_SERVICE_SELECT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val GOOGLE_SERVICE_SELECT = "GOOGLE_SERVICE_SELECT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val ZOHO_WORKDRIVE_SELECT = "ZOHO_WORKDRIVE_SELECT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val NOTEBOOK_SERVICE_LOGGED_OUT = "NOTEBOOK_SERVICE_LOGGED_OUT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val ZOHO_EXPENSE_LOGGED_OUT = "ZOHO_EXPENSE_LOGGED_OUT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val ONEDRIVE_SERVICE_LOGGED_OUT = "ONEDRIVE_SERVICE_LOGGED_OUT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val DROPBOX_SERVICE_LOGGED_OUT = "DROPBOX_SERVICE_LOGGED_OUT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val GOOGLE_SERVICE_LOGGED_OUT = "GOOGLE_SERVICE_LOGGED_OUT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val ZOHO_WORKDRIVE_LOGGED_OUT = "ZOHO_WORKDRIVE_LOGGED_OUT-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        val AUTO_UPLOAD_SELECTION = "AUTO_UPLOAD_SELECTION-"+
                "${(ZAEvents.SETTINGS_CLOUD_SERVICES::class.java).simpleName}"

        /**
         * Dropbox is the only service with a select function; others are read as fields.
         */
        fun getDropboxServiceSelect() = DROPBOX_SERVICE_SELECT

        /**
         * Alias names say Logout while the fields say LOGGED_OUT; googleServiceLogout returns
         * "GOOGLE_SERVICE_LOGGED_OUT-SETTINGS_CLOUD_SERVICES".
         */
        val googleServiceLogout get() = GOOGLE_SERVICE_LOGGED_OUT

        val dropboxServiceLogout get() = DROPBOX_SERVICE_LOGGED_OUT

        val onedriveServiceLogout get() = ONEDRIVE_SERVICE_LOGGED_OUT

        val zohoExpenseLogout get() = ZOHO_EXPENSE_LOGGED_OUT

        val notebookServiceLogout get() = NOTEBOOK_SERVICE_LOGGED_OUT

        val zohoWorkdriveLogout get() = ZOHO_WORKDRIVE_LOGGED_OUT
    }

    /**
     * Theme settings keys; the lower-case entry key is "settings_themes-SETTINGS_THEMES", and each
     * colour and toggle has its own key.
     */
    object SETTINGS_THEMES {
        val settings_themes = "settings_themes-"+
                "${SETTINGS_THEMES::class.java.simpleName}"

        val SYSTEM_PREFERENCE_ON = "SYSTEM_PREFERENCE_ON-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val SYSTEM_PREFERENCE_OFF = "SYSTEM_PREFERENCE_OFF-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val DEVICE_THEME_ON = "DEVICE_THEME_ON-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val DEVICE_THEME_OFF = "DEVICE_THEME_OFF-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val THEME_BLUE_SELECT = "THEME_BLUE_SELECT-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val THEME_GREEN_SELECT = "THEME_GREEN_SELECT-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val THEME_ORANGE_SELECT = "THEME_ORANGE_SELECT-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val THEME_PURPLE_SELECT = "THEME_PURPLE_SELECT-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val THEME_RED_SELECT = "THEME_RED_SELECT-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val THEME_NIGHT_MODE_ON = "THEME_NIGHT_MODE_ON-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val THEME_NIGHT_MODE_OFF = "THEME_NIGHT_MODE_OFF-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val CHANGE_APP_ICON_ON = "CHANGE_APP_ICON_ON-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val CHANGE_APP_ICON_OFF = "CHANGE_APP_ICON_OFF-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"

        val APP_ICON_CHANGED = "APP_ICON_CHANGED-"+
                "${(SETTINGS_THEMES::class.java).simpleName}"
    }

    /**
     * Backup settings keys, for example "GDRIVE_BACKUP_WIFI_ON-SETTINGS_GDRIVE".
     */
    object SETTINGS_GDRIVE {
        val SETTINGS_GDRIVE_SELECTED = "SETTINGS_GDRIVE_SELECTED-"+
                "${(SETTINGS_GDRIVE::class.java).simpleName}"

        val GDRIVE_BACKUP_ON = "GDRIVE_BACKUP_ON-"+
                "${(SETTINGS_GDRIVE::class.java).simpleName}"

        val GDRIVE_BACKUP_OFF = "GDRIVE_BACKUP_OFF-"+
                "${(SETTINGS_GDRIVE::class.java).simpleName}"

        val GDRIVE_BACKUP_WIFI_ON = "GDRIVE_BACKUP_WIFI_ON-"+
                "${(SETTINGS_GDRIVE::class.java).simpleName}"

        val GDRIVE_BACKUP_WIFI_OFF = "GDRIVE_BACKUP_WIFI_OFF-"+
                "${(SETTINGS_GDRIVE::class.java).simpleName}"

        val GDRIVE_BACKUP_NOW = "GDRIVE_BACKUP_NOW-"+
                "${(SETTINGS_GDRIVE::class.java).simpleName}"

    }

    /**
     * The self-named property holds "SETTINGS_ABOUT-SETTINGS_ABOUT".
     */
    object SETTINGS_ABOUT {
        val SETTINGS_ABOUT = "SETTINGS_ABOUT-"+
                "${(ZAEvents.SETTINGS_ABOUT::class.java).simpleName}"

        val THIRD_PARTY_SELECT = "THIRD_PARTY_SELECT-"+
                "${(ZAEvents.SETTINGS_ABOUT::class.java).simpleName}"
    }

    /**
     * Reader controls for recognised text; six of eight keys have aliases, while READ_ACTION and
     * text_ocr_translate are read as fields.
     */
    object TEXT_OCR_READER {
        val READ_ACTION = "READ_ACTION-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val VOICE_SELECT = "VOICE_SELECT-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val PLAY_ACTION = "PLAY_ACTION-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val PAUSE_ACTION = "PAUSE_ACTION-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val READ_SPEED = "READ_SPEED-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val REPEAT = "REPEAT-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val DONE_ACTION = "DONE_ACTION-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val text_ocr_translate = "text_ocr_translate-"+
                "${(TEXT_OCR_READER::class.java).simpleName}"

        val doneAction get() = DONE_ACTION
        val pauseAction get() = PAUSE_ACTION
        val playAction get() = PLAY_ACTION
        val readSpeed get() = READ_SPEED
        val repeat get() = REPEAT
        val voiceSelect get() = VOICE_SELECT
    }

    /**
     * Single key, "CLOSE_ACTION-TEXT_OCR_CLOSE".
     */
    object TEXT_OCR_CLOSE {
        val CLOSE_ACTION = "CLOSE_ACTION-"+
                "${(TEXT_OCR_CLOSE::class.java).simpleName}"
    }

    /**
     * Text edit keys in both cases, for example "EDIT_ACTION-TEXT_OCR_EDIT" and
     * "text_ocr_save-TEXT_OCR_EDIT".
     */
    object TEXT_OCR_EDIT {
        val EDIT_ACTION = "EDIT_ACTION-"+
                "${(TEXT_OCR_EDIT::class.java).simpleName}"

        val text_ocr_close = "text_ocr_close-"+
                "${(TEXT_OCR_EDIT::class.java).simpleName}"

        val text_ocr_save = "text_ocr_save-"+
                "${(TEXT_OCR_EDIT::class.java).simpleName}"
        val text_ocr_edit = "text_ocr_edit-"+
                "${(TEXT_OCR_EDIT::class.java).simpleName}"
    }

    /**
     * "text_ocr_close-TEXT_OCR_TRANSLATE" differs from TEXT_OCR_EDIT.text_ocr_close only by
     * suffix.
     */
    object TEXT_OCR_TRANSLATE {
        val TRANSLATE = "TRANSLATE-"+
                "${(TEXT_OCR_TRANSLATE::class.java).simpleName}"

        val translation_language_select = "translation_language_select-"+
                "${(TEXT_OCR_TRANSLATE::class.java).simpleName}"

        val text_ocr_close = "text_ocr_close-"+
                "${(TEXT_OCR_TRANSLATE::class.java).simpleName}"

        val show_original = "show_original-"+
                "${(TEXT_OCR_TRANSLATE::class.java).simpleName}"

        val TRANSLATION_CANCEL = "TRANSLATION_CANCEL-"+
                "${(TEXT_OCR_TRANSLATE::class.java).simpleName}"

        val translate get() = TRANSLATE
    }

    /**
     * Share keys for recognised text; SHARE_ACTION, text_ocr_share and SHARE_EXPENSE have no
     * aliases, the rest do.
     */
    object TEXT_OCR_SHARE {
        val SHARE_ACTION = "SHARE_ACTION-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_OTHER_APPS = "SHARE_OTHER_APPS-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val text_ocr_share = "text_ocr_share-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_NOTEBOOK = "SHARE_NOTEBOOK-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_CRM = "SHARE_CRM-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_DROPBOX = "SHARE_DROPBOX-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_ONEDRIVE = "SHARE_ONEDRIVE-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_GDRIVE = "SHARE_GDRIVE-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_EXPENSE = "SHARE_EXPENSE-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE = "SHARE_WORKDRIVE-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val SHARE_WORKDRIVE_COLLECTIONS = "SHARE_WORKDRIVE_COLLECTIONS-"+
                "${(TEXT_OCR_SHARE::class.java).simpleName}"

        val shareCrm get() = SHARE_CRM
        val shareDropbox get() = SHARE_DROPBOX
        val shareGdrive get() = SHARE_GDRIVE
        val shareNotebook get() = SHARE_NOTEBOOK
        val shareOnedrive get() = SHARE_ONEDRIVE
        val shareOtherApps get() = SHARE_OTHER_APPS
        val shareWorkdrive get() = SHARE_WORKDRIVE
        val shareWorkdriveCollections get() = SHARE_WORKDRIVE_COLLECTIONS
    }


    /**
     * Tag adding keys in both cases, for example "ADD-TAGS_ADD" and "tags_suggested-TAGS_ADD".
     */
    object TAGS_ADD {
        val ADD = "ADD-"+
                "${(TAGS_ADD::class.java).simpleName}"

        val DELETE = "DELETE-"+
                "${(TAGS_ADD::class.java).simpleName}"

        val tags_add = "tags_add-"+
                "${(TAGS_ADD::class.java).simpleName}"

        val tags_suggested = "tags_suggested-"+
                "${(TAGS_ADD::class.java).simpleName}"

        val tags_existing = "tags_existing-"+
                "${(TAGS_ADD::class.java).simpleName}"
    }

    /**
     * suggestionAdded returns SELECT, so the logged string is "SELECT-TAGS_SUGGESTED".
     */
    object TAGS_SUGGESTED {
        val SELECT = "SELECT-"+
                "${(TAGS_SUGGESTED::class.java).simpleName}"

        val suggestionAdded get() = SELECT
    }

    /**
     * Select/deselect pair, for example "DESELECT-TAGS_EXISTING".
     */
    object TAGS_EXISTING {
        val DESELECT = "DESELECT-"+
                "${(TAGS_EXISTING::class.java).simpleName}"

        val SELECT = "SELECT-"+
                "${(TAGS_EXISTING::class.java).simpleName}"
    }

    /**
     * Single key, "TIME_MISMATCH-APP_OPEN_TIME".
     */
    object APP_OPEN_TIME {
        val TIME_MISMATCH = "TIME_MISMATCH-"+
                "${(APP_OPEN_TIME::class.java).simpleName}"
    }

    /**
     * Launcher shortcut keys; the NAVIGATION_HELP_AND_FEEDBACK property shadows the sibling object
     * inside this object and holds "NAVIGATION_HELP_AND_FEEDBACK-APP_SHORTCUT".
     */
    object APP_SHORTCUT {
        val SEARCH_ACTION_SELECT = "SEARCH_ACTION_SELECT-"+
                "${(APP_SHORTCUT::class.java).simpleName}"

        val SCAN_ACTION_SELECT = "SCAN_ACTION_SELECT-"+
                "${(APP_SHORTCUT::class.java).simpleName}"

        val NAVIGATION_HELP_AND_FEEDBACK = "NAVIGATION_HELP_AND_FEEDBACK-"+
                "${(APP_SHORTCUT::class.java).simpleName}"

        val GIVE_US_A_CHANCE = "GIVE_US_A_CHANCE-"+
                "${(APP_SHORTCUT::class.java).simpleName}"

        fun getNavigationHelpAndFeedback() = NAVIGATION_HELP_AND_FEEDBACK
    }

    /**
     * Widget keys; four of five fields have aliases, PIN_DOCUMENT does not.
     */
    object APP_WIDGET {
        val WIDGET_DELETED = "WIDGET_DELETED-"+
                "${(APP_WIDGET::class.java).simpleName}"

        val FOLDER_WIDGET_CREATED = "FOLDER_WIDGET_CREATED-"+
                "${(APP_WIDGET::class.java).simpleName}"

        val PIN_DOCUMENT = "PIN_DOCUMENT-"+
                "${(APP_WIDGET::class.java).simpleName}"

        val WIDGET_DOCUMENT_SELECT = "WIDGET_DOCUMENT_SELECT-"+
                "${(APP_WIDGET::class.java).simpleName}"

        val ALL_DOCUMENTS_WIDGET_CREATED = "ALL_DOCUMENTS_WIDGET_CREATED-"+
                "${(APP_WIDGET::class.java).simpleName}"

        val allDocumentsWidgetCreated get() = ALL_DOCUMENTS_WIDGET_CREATED
        val folderWidgetCreated get() = FOLDER_WIDGET_CREATED
        val widgetDeleted get() = WIDGET_DELETED
        val widgetDocumentSelect get() = WIDGET_DOCUMENT_SELECT
    }

    /**
     * Business card detail actions, for example "ACTION_CALL-BUSINESS_CARD_DETAILS".
     */
    object BUSINESS_CARD_DETAILS {
        val ACTION_MENU = "ACTION_MENU-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_EDIT = "ACTION_EDIT-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_EXPORT = "ACTION_EXPORT-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_TRASH = "ACTION_TRASH-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_CARD_IMAGE = "ACTION_CARD_IMAGE-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_PROFILE_IMAGE = "ACTION_PROFILE_IMAGE-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_CRM_UPLOAD = "ACTION_CRM_UPLOAD-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_CALL = "ACTION_CALL-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_MAIL = "ACTION_MAIL-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_WEBSITE = "ACTION_WEBSITE-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_LOCATION = "ACTION_LOCATION-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_SOCIAL_MEDIA = "ACTION_SOCIAL_MEDIA-"+
                "${(BUSINESS_CARD_DETAILS::class.java).simpleName}"

        /**
         * actionCall and actionMail would compile to getActionCall() and getActionMail(), which
         * the functions below also declare; the JvmName renames avoid the JVM signature clash, so
         * Java sees actionCallKey() and actionMailKey().
         */
        @get:JvmName("actionCallKey") val actionCall get() = ACTION_CALL
        val actionCardImage get() = ACTION_CARD_IMAGE
        val actionEdit get() = ACTION_EDIT
        val actionExport get() = ACTION_EXPORT
        @get:JvmName("actionMailKey") val actionMail get() = ACTION_MAIL
        val actionMenu get() = ACTION_MENU
        val actionProfileImage get() = ACTION_PROFILE_IMAGE
        /**
         * These functions return the same strings as the fields; getActionCall() and the
         * actionCall property are two routes to "ACTION_CALL-BUSINESS_CARD_DETAILS".
         */
        fun getActionCall() = ACTION_CALL
        fun getActionLocation() = ACTION_LOCATION
        fun getActionMail() = ACTION_MAIL
        fun getActionWebsite() = ACTION_WEBSITE
    }

    /**
     * Option keys, for example "OPTION_QR_MODE-BUSINESS_CARD_OPTIONS".
     */
    object BUSINESS_CARD_OPTIONS {
        val OPTION_QR_MODE = "OPTION_QR_MODE-"+
                "${(BUSINESS_CARD_OPTIONS::class.java).simpleName}"

        val OPTION_SELECT_LANGUAGE = "OPTION_SELECT_LANGUAGE-"+
                "${(BUSINESS_CARD_OPTIONS::class.java).simpleName}"
    }

    /**
     * Card editing keys; the six aliases map one to one onto the six fields, for example
     * actionSave giving "ACTION_SAVE-EDIT_BUSINESS_CARD_DETAILS".
     */
    object EDIT_BUSINESS_CARD_DETAILS {
        val ACTION_ADD_BACK_CARD = "ACTION_ADD_BACK_CARD-"+
                "${(EDIT_BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_ADD_PROFILE_IMAGE = "ACTION_ADD_PROFILE_IMAGE-"+
                "${(EDIT_BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_SAVE = "ACTION_SAVE-"+
                "${(EDIT_BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_ADD_EMAIL = "ACTION_ADD_EMAIL-"+
                "${(EDIT_BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_ADD_PHONE = "ACTION_ADD_PHONE-"+
                "${(EDIT_BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val ACTION_ADD_WEBSITE = "ACTION_ADD_WEBSITE-"+
                "${(EDIT_BUSINESS_CARD_DETAILS::class.java).simpleName}"

        val actionAddBackCard get() = ACTION_ADD_BACK_CARD
        val actionAddEmail get() = ACTION_ADD_EMAIL
        val actionAddPhone get() = ACTION_ADD_PHONE
        val actionAddProfileImage get() = ACTION_ADD_PROFILE_IMAGE
        val actionAddWebsite get() = ACTION_ADD_WEBSITE
        val actionSave get() = ACTION_SAVE
    }

}
