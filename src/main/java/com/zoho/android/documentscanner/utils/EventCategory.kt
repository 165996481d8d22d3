/*
 * Defines a second set of compile-time string constants on a companion object, reached as
 * EventCategory.NAME and named after screens and feature areas such as the document list, camera,
 * editing, text recognition, document preview, tags, navigation and settings. Like Event, the
 * class keeps no state, and each const val is inlined where it is used. Several settings values
 * equal strings in Event. For example, OCR_SETTINGS and Event.TEXT_RECOGNITION_SELECTED both hold
 * SETTINGS_OCR, so the string alone does not show which table it came from.
 */
package com.zoho.android.documentscanner.utils

 class EventCategory {
     companion object {
         const val DOCUMENTS_GRID = "DOCUMENTS_GRID"
         const val DOCUMENTS_LIST = "DOCUMENTS_LIST"
         const val DOCUMENTS_SEARCH = "DOCUMENTS_SEARCH"
         const val DOCUMENTS_EDIT = "DOCUMENTS_EDIT"
         const val DOCUMENTS_MORE = "DOCUMENTS_MORE"
         const val DOCUMENTS_CAMERA = "DOCUMENTS_CAMERA"
         const val DOCUMENTS_ITEM_MORE_OPTION = "DOCUMENTS_ITEM_MORE_OPTION"
         /**
          * Starts with DOCUMENT, not the DOCUMENTS prefix used by the entries above.
          */
         const val DOCUMENT_PAGE_DELETE = "DOCUMENT_PAGE_DELETE"

         const val CAMERA_CAPTURE = "CAMERA_CAPTURE"
         const val CAMERA_FLASH = "CAMERA_FLASH"
         const val CAMERA_GALLERY = "CAMERA_GALLERY"
         const val CAMERA_PROCEED = "CAMERA_PROCEED"
         const val CAMERA_DELETE = "CAMERA_DELETE"

         const val EDIT_CROP = "EDIT_CROP"
         const val EDIT_ROTATE = "EDIT_ROTATE"
         const val EDIT_FILTER = "EDIT_FILTER"
         const val EDIT_RESET = "EDIT_RESET"
         const val EDIT_DONE = "EDIT_DONE"

         const val TEXT_OCR_READER = "TEXT_OCR_READER"
         const val TEXT_OCR_TRANSLATE = "TEXT_OCR_TRANSLATE"
         const val TEXT_OCR_EDIT = "TEXT_OCR_EDIT"
         const val TEXT_OCR_CLOSE = "TEXT_OCR_CLOSE"
         const val TEXT_OCR_SHARE = "TEXT_OCR_SHARE"

         // ---------- DocumentPreview Activity ----------
         const val DOCUMENT_PREVIEW_DETAIL = "DOCUMENT_PREVIEW_DETAIL"
         const val DOCUMENT_PREVIEW_MORE = "DOCUMENT_PREVIEW_MORE"
         const val DOCUMENT_PREVIEW_SHARE = "DOCUMENT_PREVIEW_SHARE"
         const val DOCUMENT_PREVIEW_REORDER = "DOCUMENT_PREVIEW_REORDER"
         const val DOCUMENT_PREVIEW_REMINDER = "DOCUMENT_PREVIEW_REMINDER"
         const val DOCUMENT_PREVIEW_SEARCH = "DOCUMENT_PREVIEW_SEARCH"
         /**
          * Uses MARKUP, the same word stored by Event.ANNOTATE_ACTION.
          */
         const val DOCUMENT_PREVIEW_MARKUP = "DOCUMENT_PREVIEW_MARKUP"
         const val DOCUMENT_PREVIEW_DELETE = "DOCUMENT_PREVIEW_DELETE"
         const val DOCUMENT_PREVIEW_EDIT = "DOCUMENT_PREVIEW_EDIT"
         const val DOCUMENT_PREVIEW_ADD = "DOCUMENT_PREVIEW_ADD"
         const val DOCUMENT_PREVIEW_OCR = "DOCUMENT_PREVIEW_OCR"
         const val DOCUMENT_PREVIEW_LOCK = "DOCUMENT_PREVIEW_LOCK"

         // ---------- Tags  ----------
         const val NAVIGATION_TAGS = "NAVIGATION_TAGS"

         /**
          * These two values differ, unlike Event.EXISTING_TAGS_SELECT and
          * Event.SUGGESTED_TAGS_SELECT, which are both SELECT.
          */
         const val TAGS_EXISTING = "TAGS_EXISTING"
         const val TAGS_SUGGESTED = "TAGS_SUGGESTED"
         const val TAGS_ADD = "TAGS_ADD"

         // ---------- Navigation ----------
         const val NAVIGATION_VIEW = "NAVIGATION_VIEW"

         const val NAVIGATION_TRASH = "NAVIGATION_TRASH"
         const val NAVIGATION_HELP_AND_FEEDBACK = "NAVIGATION_HELP_AND_FEEDBACK"

         // ---------- Settings  ----------

         // Master
         const val TRANSLATION_SETTINGS = "SETTINGS_TRANSLATION"
         /**
          * TRANSLATION_SETTINGS through ABOUT_SETTINGS equal the matching Event selection strings,
          * except CAMERA_SETTINGS, GDRIVE_SETTINGS and THEME_SETTINGS. These have no equal in
          * Event, because Event.GDRIVE_SELECTED is SETTINGS_GDRIVE_SELECTED and
          * Event.THEME_SELECTED is THEME_SELECT.
          */
         const val OCR_SETTINGS = "SETTINGS_OCR"
         const val PRIVACY_SETTINGS = "SETTINGS_PRIVACY"
         const val CAMERA_SETTINGS = "SETTINGS_CAMERA"
         const val WORKFLOW_SETTINGS = "SETTINGS_WORKFLOW"
         const val GDRIVE_SETTINGS = "SETTINGS_GDRIVE"
         const val CLOUD_SERVICE_SETTINGS = "SETTINGS_CLOUD_SERVICES"
         const val NAME_TEMPLATE_SETTINGS = "SETTINGS_NAME_TEMPLATE"
         const val EMAIL_TEMPLATE_SETTINGS = "SETTINGS_EMAIL_TEMPLATE"
         const val THEME_SETTINGS = "SETTINGS_THEMES"
         const val ABOUT_SETTINGS = "SETTINGS_ABOUT"

         // Privacy Settings
         const val APPLOCK_SETTINGS = "APP_LOCK"
         /**
          * Stores UNLOCK_WITH_TOUCHID, matching the TOUCHID wording in Event's fingerprint
          * toggles.
          */
         const val FINGERPRINT_SETTINGS = "UNLOCK_WITH_TOUCHID"
         const val AUTO_LOCK_SETTINGS = "AUTO_LOCK"
         /**
          * The same string as Event.CHANGE_PASSWORD_SELECTED.
          */
         const val CHANGE_PASSCODE = "CHANGE_PASSCODE"

         // Cloud Service settings
         const val CLOUD_AUTO_UPLOAD = "CLOUD_AUTO_UPLOAD"
         /**
          * Drops the CLOUD_ prefix, so the value is AUTO_UPLOAD_WIFI, which is also the stem of
          * Event's AUTO_UPLOAD_WIFI_ON and AUTO_UPLOAD_WIFI_OFF.
          */
         const val CLOUD_AUTO_UPLOAD_WIFI = "AUTO_UPLOAD_WIFI"
         const val CLOUD_SERVICE_FILE_FORMAT = "CLOUD_SERVICE_FILE_FORMAT"
         const val CLOUD_SERVICE_FOLDER = "CLOUD_SERVICE_FOLDER"

     }
}
