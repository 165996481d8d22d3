/*
 * Defines compile-time string constants on a companion object, reached as Event.NAME and grouped
 * by the section comments into documents, action mode, camera, editing, text recognition, auto
 * lock, cloud services, settings, trash, preview, tags, reminders and other screens. The class has
 * no state or methods. Each member is a const val, so the compiler copies its string into every
 * place that uses it. Many stored strings differ from their constant names, a few repeat across
 * constants, and several equal strings in EventCategory, so code that compares these strings sees
 * only the value, not which constant produced it.
 */
package com.zoho.android.documentscanner.utils

/**
 * Has no instance members, so an Event instance is an empty object and every value is read through
 * the companion.
 */
class Event {
    companion object {
        //-----------Document ----------

        const val DRAG_AND_DROP = "DRAG_AND_DROP"

        const val GRID_VIEW_ACTION = "GRID_VIEW_ACTION"
        const val LIST_VIEW_ACTION = "LIST_VIEW_ACTION"
        const val MORE_ACTION = "MORE_ACTION"
        const val SEARCH_ACTION = "SEARCH_ACTION"
        const val CAMERA_OPEN = "CAMERA_OPEN"
        const val DOCUMENT_SAVE = "DOCUMENT_SAVE"
        /**
         * REORDER and REORDER_ACTION on the next line are different strings, so an equality check
         * on one never matches the other.
         */
        const val REORDER = "REORDER"
        const val REORDER_ACTION = "REORDER_ACTION"
        const val MOVE_ACTION = "MOVE_ACTION"
        const val MERGE_ACTION = "MERGE_ACTION"
        const val PAGE_ADD = "PAGE_ADD"
        const val READ_SPEED = "READ_SPEED"
        const val FLASH_ON = "FLASH_ON"
        const val FLASH_OFF = "FLASH_OFF"
        /**
         * Stores the bare string SELECT, the same value as EXISTING_TAGS_SELECT and
         * SUGGESTED_TAGS_SELECT further down, so a string comparison cannot tell the three apart.
         * The other filter constants keep the FILTER_ prefix in their values.
         */
        const val FILTER_SELECT = "SELECT"
        const val FILTER_ORIGINAL = "FILTER_ORIGINAL"
        const val FILTER_BLACK_AND_WHITE = "FILTER_BLACK_AND_WHITE"
        const val FILTER_BRIGHTEN = "FILTER_BRIGHTEN"
        const val FILTER_MAGIC_COLOR = "FILTER_MAGIC_COLOR"
        const val FILTER_GRAYSCALE = "FILTER_GRAYSCALE"
        const val FILTER_TEXT_SMOOTHER = "FILTER_TEXT_SMOOTHER"
        const val CREATE_NEW_FOLDER = "CREATE_NEW_FOLDER"
        /**
         * Differs from AUTO_UPLOAD_CLOUD_FOLDER_SELECT, whose value is the shorter FOLDER_SELECT.
         */
        const val FOLDER_SELECT_ACTION = "FOLDER_SELECT_ACTION"
        const val GALLERY_SELECT = "GALLERY_SELECT"

        // ---------- Document Action Mode ----------
        const val DONE_ACTION = "DONE_ACTION"
        /**
         * Distinct from the bare SELECT held by FILTER_SELECT and the tag selection constants.
         */
        const val SELECT_ACTION = "SELECT_ACTION"
        const val SHARE_ACTION = "SHARE_ACTION"
        const val DELETE_ACTION = "DELETE_ACTION"
        /**
         * These three values share the DELETE_ACTION prefix but are separate strings, so matching
         * DELETE_ACTION exactly leaves out the proceed, cancel and long-press variants.
         */
        const val DELETE_ACTION_PROCEED = "DELETE_ACTION_PROCEED"
        const val DELETE_ACTION_CANCEL = "DELETE_ACTION_CANCEL"
        const val DELETE_ACTION_LONGPRESS = "DELETE_ACTION_LONGPRESS"
        const val LONG_PRESS_SELECT = "LONG_PRESS_SELECT"
        /**
         * LOCK_ACTION and UNLOCK_ACTION differ from the plain LOCK value in the trash group.
         */
        const val LOCK_ACTION = "LOCK_ACTION"
        const val UNLOCK_ACTION = "UNLOCK_ACTION"
        const val SEARCH_DOCUMENT_ACTION = "SEARCH_DOCUMENT_ACTION"
        const val ROTATE_ACTION = "ROTATE_ACTION"
        const val EDIT_ACTION = "EDIT_ACTION"
        const val READ_ACTION = "READ_ACTION"
        const val PLAY_ACTION = "PLAY_ACTION"
        const val PAUSE_ACTION = "PAUSE_ACTION"
        const val NEXT_ACTION = "NEXT_ACTION"
        const val CLOSE_ACTION = "CLOSE_ACTION"
        /**
         * The stored value says MARKUP, not ANNOTATE, so searching recorded strings for the
         * constant name finds nothing. EventCategory.DOCUMENT_PREVIEW_MARKUP uses the same word.
         */
        const val ANNOTATE_ACTION = "MARKUP_ACTION"

        // ---------- Camera ----------
        const val CAMERA_CAPTURE_MANUAL = "CAPTURE_MANUAL"
        /**
         * Like the manual capture constant above, the value drops the CAMERA_ prefix, so it is
         * CAPTURE_AUTO.
         */
        const val CAMERA_CAPTURE_AUTO = "CAPTURE_AUTO"
        const val CHANGE_DATE = "CHANGE_DATE"

        // ---------- Edit ----------
        const val CROP = "CROP"
        const val RESET = "RESET"
        /**
         * DONE is a separate string from DONE_ACTION, TAGS_DONE and EMAIL_TEMPLATE_SAVE, whose
         * value ends in _DONE.
         */
        const val DONE = "DONE"

        // ---------- Text OCR ----------
        const val TEXT_OCR = "TEXT_OCR"
        const val TRANSLATE = "TRANSLATE"

        //----------- Auto lock ----------------
        const val AUTO_LOCK_IMMEDIATELY = "IMMEDIATELY"
        /**
         * Auto-lock values drop the AUTO_LOCK_ prefix and spell the duration in words. For
         * example, AUTO_LOCK_ONE_MINUTE is ONE_MINUTE, so any code that turns these back into a
         * delay must map each string itself.
         */
        const val AUTO_LOCK_ONE_MINUTE = "ONE_MINUTE"
        const val AUTO_LOCK_THREE_MINUTES = "THREE_MINUTES"
        const val AUTO_LOCK_FIVE_MINUTES = "FIVE_MINUTES"
        const val AUTO_LOCK_TEN_MINUTES = "TEN_MINUTES"

        // ----------- Note Book Service ---------------
        const val NOTEBOOK_SERVICE_SELECTED = "NOTEBOOK_SERVICE_SELECT"
        /**
         * NOTEBOOK_SERVICE_SELECTED just above stores NOTEBOOK_SERVICE_SELECT without the trailing
         * ED. The ZOHO, DROPBOX and ONEDRIVE selection constants below end the same way.
         */
        const val NOTEBOOK_SERVICE_LOGGED_OUT = "NOTEBOOK_SERVICE_LOGGED_OUT"
        const val SHARE_NOTEBOOK = "SHARE_NOTEBOOK"

        // ---------- Service account ------------
        const val ZOHO_SERVICE_SELECTED = "ZOHO_SERVICE_SELECT"
        const val ZOHO_SERVICE_LOGGED_OUT = "ZOHO_SERVICE_LOGGED_OUT"

        //---------- Work Drive Service ----------
        const val INAPP_PURCHASE_SELECT = "INAPP_PURCHASE_SELECT"
        const val SHARE_WORKDRIVE = "SHARE_WORKDRIVE"

        // --------- Google Drive Service -----------
        const val GDRIVE_BACKUP_NOW = "GDRIVE_BACKUP_NOW"
        /**
         * The value says GOOGLE rather than GDRIVE, matching the logout constant below. The backup
         * and share constants keep GDRIVE.
         */
        const val GDRIVE_SERVICE_SELECTED = "GOOGLE_SERVICE_SELECT"
        const val GOOGLE_SERVICE_LOGGED_OUT = "GOOGLE_SERVICE_LOGGED_OUT"
        const val SHARE_GDRIVE = "SHARE_GDRIVE"

        // ----------- DropBox Service ---------------
        const val DROPBOX_SERVICE_SELECTED = "DROPBOX_SERVICE_SELECT"
        const val DROPBOX_SERVICE_LOGGED_OUT = "DROPBOX_SERVICE_LOGGED_OUT"
        const val SHARE_DROPBOX = "SHARE_DROPBOX"

        // ---------- One Drive Service -----------
        const val ONEDRIVE_SERVICE_SELECTED = "ONEDRIVE_SERVICE_SELECT"
        const val ONEDRIVE_SERVICE_LOGGED_OUT = "ONEDRIVE_SERVICE_LOGGED_OUT"
        const val SHARE_ONEDRIVE = "SHARE_ONEDRIVE"
        // ---------- Settings -----------

        // Master Events
        const val SETTINGS_SELECT = "SETTINGS_SELECT"
        const val FEEDBACK_SELECT = "FEEDBACK_SELECT"
        const val PRIVACY_POLICY_SELECTED = "PRIVACY_POLICY_SELECT"
        /**
         * This value and those of TEXT_RECOGNITION_SELECTED, CLOUD_SERVICE_SELECTED,
         * WORKFLOW_SETTINGS_SELECTED, PRIVACY_AND_SECURITY_SELECTED, NAME_TEMPLATE_SELECTED,
         * EMAIL_TEMPLATE_SELECTED and ABOUT_SELECTED are identical to strings in EventCategory.
         * For example, SETTINGS_OCR is also EventCategory.OCR_SETTINGS.
         */
        const val TRANSLATION_SETTINGS_SELECTED = "SETTINGS_TRANSLATION"
        const val TEXT_RECOGNITION_SELECTED = "SETTINGS_OCR"
        const val CLOUD_SERVICE_SELECTED = "SETTINGS_CLOUD_SERVICES"
        const val WORKFLOW_SETTINGS_SELECTED = "SETTINGS_WORKFLOW"
        const val PRIVACY_AND_SECURITY_SELECTED = "SETTINGS_PRIVACY"
        const val NAME_TEMPLATE_SELECTED = "SETTINGS_NAME_TEMPLATE"
        const val EMAIL_TEMPLATE_SELECTED = "SETTINGS_EMAIL_TEMPLATE"
        /**
         * Unlike its neighbours, this value is THEME_SELECT and does not equal
         * EventCategory.THEME_SETTINGS, which is SETTINGS_THEMES.
         */
        const val THEME_SELECTED = "THEME_SELECT"
        const val ABOUT_SELECTED = "SETTINGS_ABOUT"

        // Translation settings
        const val TRANSLATION_LANGUAGE_SELECTED = "TRANSLATION_LANGUAGE_SELECT"

        // Text Recognition Settings
        const val OCR_LANGUAGE_SELECTED = "OCR_LANGUAGE_SELECT"

        // Privacy Security Settings
        const val LICENSE_AGREEMENT_SELECTED = "LICENSE_AGREEMENT_SELECT"
        /**
         * Toggle constants in this group store an _ON or _OFF suffix instead of ENABLED or
         * DISABLED. For example, APP_LOCK_ENABLED becomes APP_LOCK_ON.
         */
        const val APP_LOCK_ENABLED = "APP_LOCK_ON"
        const val APP_LOCK_DISABLED = "APP_LOCK_OFF"
        const val PASSCODE_LOCK_SELECTED = "PASSCODE_LOCK_SELECT"
        /**
         * The fingerprint toggles store TOUCHID in their values, matching
         * EventCategory.FINGERPRINT_SETTINGS, which is UNLOCK_WITH_TOUCHID.
         */
        const val FINGERPRINT_ENABLED = "TOUCHID_ON"
        const val FINGERPRINT_DISABLED = "TOUCHID_OFF"
        const val PASSCODE_LOCK_ENABLED = "PASSCODE_ON"
        const val PASSCODE_LOCK_DISABLED = "PASSCODE_OFF"
        /**
         * The camera toggles store OPEN_WITH_CAMERA, so the value carries words that the constant
         * name does not.
         */
        const val CAMERA_ENABLED = "OPEN_WITH_CAMERA_ON"
        const val CAMERA_DISABLED = "OPEN_WITH_CAMERA_OFF"
        /**
         * The value is CHANGE_PASSCODE, the same string as EventCategory.CHANGE_PASSCODE, although
         * this constant's name says PASSWORD.
         */
        const val CHANGE_PASSWORD_SELECTED = "CHANGE_PASSCODE"
        const val ABOUT_THIRD_PARTY_SELECT = "THIRD_PARTY_SELECT"
        const val USAGE_REPORT_ENABLED = "USAGE_REPORT_ON"
        const val CRASH_REPORT_ENABLED = "CRASH_REPORT_ON"
        const val USAGE_REPORT_DISABLED = "USAGE_REPORT_OFF"
        const val CRASH_REPORT_DISABLED = "CRASH_REPORT_OFF"
        const val PRINT = "PRINT"

        // Workflow settings
        const val ADD_WORKFLOW = "WORKFLOW_ADD"
        /**
         * Workflow values put WORKFLOW first even where the constant name puts it last, as with
         * ADD_WORKFLOW above storing WORKFLOW_ADD.
         */
        const val EDIT_WORKFLOW = "WORKFLOW_EDIT"
        const val WORKFLOW_SAVE = "WORKFLOW_SAVE"
        const val WORKFLOW_CANCEL = "WORKFLOW_CANCEL"
        const val DELETE_WORKFLOW = "WORKFLOW_DELETE"
        const val WORKFLOW_SELECTED = "WORKFLOW_SELECT"
        /**
         * Per-action workflow values share the WORKFLOW_ACTION_ prefix, and toggles end in _TOGGLE
         * instead of the _ON and _OFF used elsewhere.
         */
        const val WORKFLOW_PDF_TOGGLE = "WORKFLOW_ACTION_PDF_TOGGLE"
        /**
         * The constant says JPG, but the stored value says JPEG.
         */
        const val WORKFLOW_JPG_TOGGLE = "WORKFLOW_ACTION_JPEG_TOGGLE"
        const val WORKFLOW_DROPBOX_ACTION_SELECTED = "WORKFLOW_ACTION_DROPBOX_SELECT"
        const val WORKFLOW_NOTEBOOK_ACTION_SELECTED = "WORKFLOW_ACTION_NOTEBOOK_SELECT"
        const val WORKFLOW_ONEDRIVE_ACTION_SELECTED = "WORKFLOW_ACTION_ONEDRIVE_SELECT"
        /**
         * The constant says GDRIVE, but the value spells out GOOGLEDRIVE.
         */
        const val WORKFLOW_GDRIVE_ACTION_SELECTED = "WORKFLOW_ACTION_GOOGLEDRIVE_SELECT"
        const val WORKFLOW_EMAIL_ACTION_SELECTED = "WORKFLOW_ACTION_EMAIL_SELECT"
        const val WORKFLOW_WORKDRIVE_ACTION_SELECTED = "WORKFLOW_ACTION_WORKDRIVE_SELECT"
        const val WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT = "WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT"
        /**
         * The constant says PICTURES, but the value uses the singular PICTURE.
         */
        const val WORKFLOW_ACTION_SAVE_TO_PICTURES_SELECTED = "WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT"
        const val WORKFLOW_SAVE_TO_FOLDER_ACTION_SELECTED = "WORKFLOW_ACTION_SAVE_TO_FOLDER_SELECT"
        const val WORKFLOW_ACTION_SAVE_TO_ROOT_SELECT = "WORKFLOW_ACTION_SAVE_TO_ROOT_SELECT"
        const val WORKFLOW_ACTION_SAVE_TO_SD_SELECT = "WORKFLOW_ACTION_SAVE_TO_SD_SELECT"
        /**
         * Distinct from DELETE_WORKFLOW, whose value is WORKFLOW_DELETE, so one string covers
         * deleting an action and the other covers deleting a workflow.
         */
        const val WORKFLOW_ACTION_DELETE = "WORKFLOW_ACTION_DELETE"
        /**
         * The value is WORKFLOW_ACTION_ADD, not WORKFLOW_ADD, which belongs to ADD_WORKFLOW.
         */
        const val WORKFLOW_ADD_ACTION = "WORKFLOW_ACTION_ADD"
        /**
         * The value includes SERVICE_FOLDER, words that are not in the constant name.
         */
        const val WORKFLOW_FOLDER_SELECTED = "WORKFLOW_ACTION_SERVICE_FOLDER_SELECT"

        // Email Template settings
        const val EMAIL_TEMPLATE_SAVE = "EMAIL_TEMPLATE_DONE"
        /**
         * EMAIL_TEMPLATE_SAVE above stores EMAIL_TEMPLATE_DONE, so the word SAVE never appears in
         * the emitted string.
         */
        const val EMAIL_TEMPLATE_DISCARD = "EMAIL_TEMPLATE_DISCARD"
        const val EMAIL_TEMPLATE_TYPE = "EMAIL_TEMPLATE_TYPE"

        // Name Template settings
        const val NAME_TEMPLATE_SAVE = "NAME_TEMPLATE_DONE"
        /**
         * As with the email template, NAME_TEMPLATE_SAVE stores NAME_TEMPLATE_DONE.
         */
        const val NAME_TEMPLATE_DISCARD = "NAME_TEMPLATE_DISCARD"
        const val NAME_TEMPLATE_KEY_SELECTED = "NAME_TEMPLATE_KEY_SELECT"
        /**
         * The constant says CLEARED, but the value ends in CLEAR.
         */
        const val NAME_TEMPLATE_CLEARED = "NAME_TEMPLATE_CLEAR"

        // Camera Settings
        const val SAVE_TO_GALLERY_ENABLED = "SAVE_TO_PHOTOS_ON"
        /**
         * Gallery toggles store SAVE_TO_PHOTOS, not GALLERY.
         */
        const val SAVE_TO_GALLERY_DISABLED = "SAVE_TO_PHOTOS_OFF"

        // Theme Settings
        const val THEME_DARK_MODE_ENABLED = "THEME_NIGHT_MODE_ON"
        /**
         * Dark-mode toggles store NIGHT_MODE in their values.
         */
        const val THEME_DARK_MODE_DISABLED = "THEME_NIGHT_MODE_OFF"

        // Cloud service Settings
        const val AUTO_UPLOAD_ENABLED = "AUTO_UPLOAD_ON"
        const val AUTO_UPLOAD_DISABLED = "AUTO_UPLOAD_OFF"
        const val AUTO_UPLOAD_WIFI_ENABLED = "AUTO_UPLOAD_WIFI_ON"
        const val AUTO_UPLOAD_WIFI_DISABLED = "AUTO_UPLOAD_WIFI_OFF"
        /**
         * The value has no AUTO_UPLOAD_ prefix, so it reads CLOUD_SERVICE_SELECT.
         */
        const val AUTO_UPLOAD_CLOUD_SERVICE_SELECT = "CLOUD_SERVICE_SELECT"
        /**
         * The bare FOLDER_SELECT is a different string from Event.FOLDER_SELECT_ACTION.
         */
        const val AUTO_UPLOAD_CLOUD_FOLDER_SELECT = "FOLDER_SELECT"
        const val AUTO_UPLOAD_SERVICE_SELECTED = "AUTO_UPLOAD_SELECTION"
        const val GDRIVE_BACKUP_ENABLED = "GDRIVE_BACKUP_ON"
        const val GDRIVE_BACKUP_DISABLED = "GDRIVE_BACKUP_OFF"
        const val GDRIVE_BACKUP_WIFI_ENABLED = "GDRIVE_BACKUP_WIFI_ON"
        const val GDRIVE_BACKUP_WIFI_DISABLED = "GDRIVE_BACKUP_WIFI_OFF"
        /**
         * The value is SETTINGS_GDRIVE_SELECTED, which differs from EventCategory.GDRIVE_SETTINGS
         * (SETTINGS_GDRIVE).
         */
        const val GDRIVE_SELECTED = "SETTINGS_GDRIVE_SELECTED"

        // TRASH
        const val TRASH_SELECT = "TRASH_SELECT"
        const val TRASH_ITEM_SELECT = "TRASH_ITEM_SELECT"
        const val TRASH_RECOVER = "TRASH_RECOVER"
        const val TRASH_DELETE = "TRASH_DELETE"
        const val TRASH_EMPTY = "TRASH_EMPTY"
        const val SELECT_ALL = "SELECT_ALL"
        const val DESELECT_ALL = "DESELECT_ALL"
        /**
         * LOCK is a separate string from LOCK_ACTION.
         */
        const val LOCK = "LOCK"
        const val DELETE_DOCUMENT = "DELETE_DOCUMENT"

        // ---------- DocumentPreview Activity -------------

        const val DOCUMENT_PREVIEW_BACK = "BACK"
        /**
         * The value is plain DELETE, and DOCUMENT_PREVIEW_BACK above is plain BACK. Neither
         * carries a screen prefix.
         */
        const val DELETE_TAG_FOR_DOCUMENT = "DELETE"
        /**
         * EDIT is distinct from EDIT_ACTION in the action-mode group.
         */
        const val EDIT = "EDIT"
        const val E_SIGN = "E_SIGN"
        const val REMINDER = "REMINDER"
        const val MORE_OPTION_SELECT = "MORE_OPTION_SELECT"
        const val ENTER_FULLSCREEN = "ENTER_FULLSCREEN"
        const val EXIT_FULLSCREEN = "EXIT_FULLSCREEN"

        // --------- Tags ---------
        const val TAGS_SEARCH = "TAGS_SEARCH"
        const val TAGS_DESELECT = "TAGS_DESELECT"
        const val TAGS_DONE = "TAGS_DONE"
        /**
         * Both this constant and SUGGESTED_TAGS_SELECT hold SELECT, as FILTER_SELECT does, so
         * equality checks treat all three as one value.
         */
        const val EXISTING_TAGS_SELECT = "SELECT"
        const val SUGGESTED_TAGS_SELECT = "SELECT"
        /**
         * DESELECT is a separate string from TAGS_DESELECT above.
         */
        const val EXISTING_TAGS_DESELECT = "DESELECT"
        /**
         * Holds the bare string ADD, with no tag prefix.
         */
        const val ADD_TAG = "ADD"
        const val TAGS = "TAGS"
        const val TAGS_SELECT = "TAGS_SELECT"

        // ----- ---- Reminder ---------
        const val SET_REMINDER = "SET_REMINDER"
        const val UPDATE_REMINDER = "UPDATE_REMINDER"
        const val REPEAT = "REPEAT"
        const val REMOVE_REMINDER = "REMOVE_REMINDER"
        const val REMINDERS_SELECT = "REMINDERS_SELECT"
        const val MARK_AS_DONE = "MARK_AS_DONE"

        // ---- Home Screen -------------
        const val ONBOARDING_SELECT = "ONBOARDING_SELECT"
        const val SHARE_OTHER_APPS = "SHARE_OTHER_APPS"
        /**
         * Differs from FEEDBACK_SELECT in the settings group.
         */
        const val HELP_AND_FEEDBACK_SELECT = "HELP_AND_FEEDBACK_SELECT"

        //--------- Document Selection Activity ------

        const val DOCUMENT_SELECT_ACTION = "DOCUMENT_SELECT_ACTION"
        const val ALL_DOCUMENTS_SELECT = "ALL_DOCUMENTS_SELECT"
        const val SIGNED_DOCUMENT_SELECT = "SIGNED_DOCUMENT_SELECT"


        //------- Camera Screen ----------
        const val VOICE_SELECT = "VOICE_SELECT"
        const val FILE_FORMAT_JPG = "FILE_FORMAT_JPG"
        const val FILE_FORMAT_PDF = "FILE_FORMAT_PDF"

    }
}
