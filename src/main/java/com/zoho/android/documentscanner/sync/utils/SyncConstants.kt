/*
 * Compile-time strings and numbers shared by the sync code: base URLs, the key names used for path
 * and query parameters, fixed parameter values, resource and workflow property names, and timing
 * limits. Everything is a const val in a companion object, so uses are inlined and no instance is
 * needed. Retry waits are bounded between 5,000 ms and 300,000 ms, a cap 60 times the base, with
 * at most 5 attempts.
 */
package com.zoho.android.documentscanner.sync.utils

/**
 * Core constants for Sync module.
 * Contains base URLs, parameter names, parameter values and timing values.
 */
class SyncConstants {
    companion object {

        // ============= Base URL Constants =============
        // Environment-based base URLs
        const val DOMAIN_BASE_URL = "https://scanner.service.example/api/v1/"
        /**
         * These three private templates hold a %s slot for a domain. The slot stays in the host
         * constants derived from them, so those must be formatted, for example with String.format,
         * before they work as a base URL.
         */
        private const val DOMAIN_PRE_URL = "https://prescanner.%s/"
        private const val DOMAIN_PRODUCTION_URL = "https://scanner.%s/"
        private const val DOMAIN_LOCALZOHO_URL = "https://scanner.%s/"
        const val DOMAIN_BASE_LOCAL_URL = "https://scanner.localservice.example/api/v1/"
        const val DOMAIN_BASE_PRE_URL = "https://prescanner.service.example/api/v1/"
        /**
         * Built from the templates by string templates at compile time, each ends in api/v1/ like
         * the fixed base URLs above, so the relative paths in SyncEndpoints can follow any of
         * them.
         */
        const val HOST_PRODUCTION_URL = "${DOMAIN_PRODUCTION_URL}api/v1/"
        const val HOST_PREMSYNC_URL = "${DOMAIN_PRE_URL}api/v1/"
        const val HOST_LOCALZOHO_URL = "${DOMAIN_LOCALZOHO_URL}api/v1/"

        // ============= Parameter Constants =============
        const val PARAMETER_JSON_STRING = "JSONString"
        /**
         * Key names for a JSON string field and an attachment field in a request.
         */
        const val PARAMETER_ATTACHMENT = "attachment"
        // Identity IDs
        const val PARAM_DOCUMENT_ID = "document_id"
        /**
         * Each PARAM_ value is exactly the name inside braces in the SyncEndpoints paths; for
         * example, document_id fills {document_id}. Both sides must change together.
         */
        const val PARAM_PAGE_ID = "page_id"
        const val PARAM_FOLDER_ID = "folder_id"
        const val PARAM_REMINDER_ID = "reminder_id"
        const val PARAM_WORKFLOW_ID = "workflow_id"
        /**
         * The key is action_id, not workflow_action_id, matching {action_id} in the workflow
         * action path.
         */
        const val PARAM_WORKFLOW_ACTION_ID = "action_id"
        const val PARAM_INTEGRATION_ID = "integration_id"
        const val PARAM_TAG_ID = "tag_id"
        const val PARAM_RESOURCE_ID = "resource_id"

        // Query params
        const val Q_PARAM_MODIFIED_TIME = ""
        const val Q_PARAM_PRE_PAGE_ID = ""
        const val Q_PARAM_LAST_SYNC_TIME = "last_sync_time"
        const val Q_PARAM_MOVE_TO = "move_to"
        /**
         * The key sent is trashed_before, which differs from the constant's wording.
         */
        const val Q_PARAM_EMPTY_TRASH_BEFORE = "trashed_before"
        const val Q_PARAM_FEATURE_TEMPLATE = "feature_template"
        const val Q_PARAM_PLAN_DETAIL = "plan_detail"
        const val Q_PARAM_EXPIRED_PLAN_DETAIL = "expired_plan_detail"
        const val Q_PARAM_PURCHASE_SOURCE = "purchase_source"
        const val Q_PARAM_PURCHASE_TOKEN = "purchase_token"
        const val Q_PARAM_INSTALLATION_ID = "installation_id"
        /**
         * The key sent is scanner_plan_id, not plan_id.
         */
        const val Q_PARAM_PLAN_ID = "scanner_plan_id"
        const val Q_PARAM_NEED_PREVIOUS_PAGE = "need_previous_page"
        const val Q_PARAM_PAGE_IMAGE_TYPE = "page_image_type"
        const val Q_PARAM_INCLUDE_PAGE_IMAGE_TYPES = "include_page_image_types"
        const val Q_PARAM_DELETE_AFTER_MERGE = "delete_after_merge"
        const val Q_PARAM_SOURCE = "source"
        const val Q_PARAM_PURPOSE = "purpose"
        const val Q_PARAM_SCOPE = "scope"
        const val Q_PARAM_SCOPE_SMART_DATA = "smart_data"
        const val Q_PARAM_RESOURCE_TYPE = "resource_type"
        const val Q_PARAM_CONTENT_TYPE = "content_type"
        const val Q_PARAM_COUNTRY = "country"
        const val Q_PARAM_LANGUAGE = "language"
        const val Q_PARAM_PLATFORM = "platform"
        const val Q_PARAM_CURRENT_PASSWORD = "current_password"
        /**
         * These are the same keys that are hard-coded as offset=0&limit=100 in the page-list
         * endpoint path.
         */
        const val Q_PARAM_OFFSET = "offset"
        const val Q_PARAM_LIMIT = "limit"

        // Query param values
        const val Q_PARAM_PURPOSE_PROFILE_IMAGE = "profile_image"

        // ============= Parameter Values =============
        const val IMAGE_PREVIEW = "edited"
        /**
         * The preview value is edited, not preview; these two are the only image variants named
         * here.
         */
        const val IMAGE_ORIGINAL = "original"
        const val TABLE_CONTENT_TYPE = "TABLE_CONTENT"
        const val SAVE_TO_DIRECTORY = "SAVE_TO_DIRECTORY"
        const val RENAME = "RENAME"

        // ============= Resource Type Constants =============
        const val GOOGLE_DRIVE = "GOOGLE_DRIVE"
        /**
         * Each resource type value repeats its constant name exactly, in upper case with
         * underscores.
         */
        const val DROPBOX = "DROPBOX"
        const val ONE_DRIVE = "ONE_DRIVE"
        const val ZOHO_WORKDRIVE = "ZOHO_WORKDRIVE"
        const val ZOHO_NOTEBOOK = "ZOHO_NOTEBOOK"
        const val ZOHO_EXPENSE = "ZOHO_EXPENSE"
        const val EMAIL = "EMAIL"
        const val PHOTOS = "PHOTOS"

        // ============= Workflow Action Properties =============
        const val WFA_PROPERTY_TO = "to"
        /**
         * Workflow action property keys are lower case, unlike the resource types above.
         */
        const val WFA_PROPERTY_FILE_FORMAT = "file_format"
        const val WFA_PROPERTY_FILE_PATH = "file_path"

        // ============= Timeout Constants =============
        const val SYNC_IN_PROGRESS_STALE_MS = 180 * 1000L        // 3 min
        /**
         * The stuck threshold equals the stale limit at 180,000 ms, which is three check intervals
         * long.
         */
        const val SYNC_STUCK_THRESHOLD_MS = 180 * 1000L          // 3 min
        /**
         * If checks run on this 60,000 ms period, a state that has just passed the 180,000 ms
         * threshold is seen at most one interval later.
         */
        const val SYNC_STUCK_CHECK_INTERVAL_MS = 60 * 1000L      // 60 s
        /** Delay before re-running sync on a BDT retry. 5 seconds. */
        const val SYNC_BDT_RETRY_DELAY_MS = 5000L
        /** Base delay before a sync retry. 5 seconds. */
        const val SYNC_RETRY_BASE_DELAY_MS = 5 * 1000L
        /** Maximum delay between sync retries (5 minutes). */
        const val SYNC_RETRY_MAX_DELAY_MS = 5 * 60 * 1000L
        /** Maximum number of sync retry attempts. */
        const val SYNC_RETRY_MAX_ATTEMPTS = 5

        // ============= Logger Constants =============
        const val SYNC_LOG_TAG = "DocScanSync"
    }
}
