/*
 * Holds string constants naming sync models: resource kinds such as documents, folders, pages,
 * OCR, tags and reminders, plus operations like device registration, event fetching and emptying
 * trash. Each value is its constant's name with any _TYPE suffix dropped, except the two lock
 * password constants.
 */
package com.zoho.android.documentscanner.sync.utils

class SyncModels {
    companion object {
        const val ALL_PAGE_TYPE = "ALL_PAGE"
        const val PAGE_TYPE = "PAGE"
        const val PAGE_IMAGE_TYPE = "PAGE_IMAGE"
        const val PROFILE = "PROFILE"
        const val CLEAR_ALL_SYNCED_DATA = "CLEAR_ALL_SYNCED_DATA"

        const val DEVICE_REGISTRATION = "DEVICE_REGISTRATION"
        const val FETCH_EVENTS = "FETCH_EVENTS"
        const val FETCH_EVENTS_STATE = "FETCH_EVENTS_STATE"
        const val EMPTY_TRASH = "EMPTY_TRASH"

        const val ALL_RESOURCES = "ALL_RESOURCES"
        const val RETRY_SUBSCRIPTION = "RETRY_SUBSCRIPTION"

        const val USER_PROFILE_TYPE = "USER_PROFILE"
        const val WORKFLOW_TYPE = "WORKFLOW"
        const val CRM_TYPE = "CRM"
        const val STORAGE_CONSUMPTION = "STORAGE_CONSUMPTION"
        const val DOCUMENT_TYPE = "DOCUMENT"
        const val FOLDER_TYPE = "FOLDER"
        /**
         * The value is USER_PASSWORD_SETTINGS, not derived from the constant's name.
         */
        const val LOCK_PASSWORD_SETTINGS_TYPE = "USER_PASSWORD_SETTINGS"
        const val USER_PREFERENCE_TYPE = "USER_PREFERENCE"
        /**
         * The value is USER_PASSWORD, so this pair differs only by the _SETTINGS suffix.
         */
        const val LOCK_PASSWORD_TYPE = "USER_PASSWORD"
        const val OCR_TYPE = "OCR"
        const val PAGE_CONTENT = "PAGE_CONTENT"
        const val INTEGRATION_TYPE = "INTEGRATION"

        const val PROFILE_IMAGE_TYPE = "PROFILE_IMAGE"
        const val WORKFLOW_ACTION_TYPE = "WORKFLOW_ACTION"

        const val DEVICE_TYPE = "DEVICE"

        const val PAYMENT_TYPE = "PAYMENT"

        /**
         * These values equal SyncEventsOperation.TAG_ASSOCIATE and TAG_DEASSOCIATE, so the string
         * alone does not tell a model from an operation.
         */
        const val TAG_ASSOCIATE_TYPE = "TAG_ASSOCIATE"
        const val TAG_DEASSOCIATE_TYPE = "TAG_DEASSOCIATE"
        const val TAG_TYPE = "TAG"
        const val TAG_RESOURCE_TYPE = "TAG_RESOURCE"

        const val REMINDER_STATUS_TYPE = "REMINDER_STATUS"
        const val REMINDER_TYPE = "REMINDER"
    }
}
