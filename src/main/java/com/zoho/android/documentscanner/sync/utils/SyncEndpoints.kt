/*
 * Relative API paths for every sync call, grouped by resource. None starts with a slash, so each
 * one follows a base URL ending in api/v1/ from SyncConstants. Each name in braces is a
 * placeholder that equals a SyncConstants PARAM_ value. One path often serves several operations,
 * as the GET_OR_UPDATE_OR_DELETE names show, and the HTTP method is chosen where the path is used.
 */
package com.zoho.android.documentscanner.sync.utils

/**
 * API Endpoint constants for Sync module.
 * Organized by endpoint categories.
 */
class SyncEndpoints {
    /**
     * Paths are const Strings, so they can appear in annotation arguments, which require
     * compile-time constants.
     */
    companion object {

        // ============= Device Token Endpoints =============
        const val ENDPOINT_REG_OR_UNREG_DEVICE = "device"

        // ============= User Preference Endpoints =============
        const val ENDPOINT_GET_OR_UPDATE_USER_PREFS = "user/preference"

        // ============= Tag Endpoints =============
        const val ENDPOINT_CREATE_OR_GET_ALL_TAG = "tag"
        /**
         * By their names, the bare tag path serves create and list, {tag_id} addresses one tag,
         * and the document-scoped paths link or unlink tags on a document.
         */
        const val ENDPOINT_GET_OR_DELETE_TAG = "tag/{tag_id}"
        /**
         * Associate and deassociate share the document/{document_id}/tag prefix and differ only in
         * the last segment.
         */
        const val ENDPOINT_ASSOCIATE_TAG = "document/{document_id}/tag/associate"
        const val ENDPOINT_GET_TAG_RESOURCE_FOR_DOC = "document/{document_id}/tag"
        const val ENDPOINT_DE_ASSOCIATE_TAG = "document/{document_id}/tag/deassociate"
        /**
         * Lists resources under a tag, the reverse of the document-scoped tag path above.
         */
        const val ENDPOINT_GET_TAG_RESOURCE = "tag/{tag_id}/resource"

        // ============= Document Endpoints =============
        const val ENDPOINT_CREATE_DOCUMENT = "document"
        /**
         * The same document/{document_id} prefix roots the smart data, page, merge, demerge, move,
         * tag and integration paths.
         */
        const val ENDPOINT_GET_OR_UPDATE_OR_DELETE_DOCUMENT = "document/{document_id}"
        const val ENDPOINT_CREATE_OR_GET_DOCUMENT_SMART_DATA = "document/{document_id}/smartdata"
        const val ENDPOINT_SMART_DATA = "ai/smartdata"
        /**
         * This path carries a fixed query string, so a call with it asks for only the first 100
         * pages from offset 0 unless the query is changed.
         */
        const val ENDPOINT_GET_PAGES_FOR_DOC = "document/{document_id}/page?offset=0&limit=100"
        const val ENDPOINT_CREATE_PAGE = "document/{document_id}/page"
        /**
         * Identifies one page inside a document; the next path adds /content for its image, and
         * the one after adds /reorder.
         */
        const val ENDPOINT_GET_OR_UPDATE_OR_DELETE_PAGE_OR_IMAGE = "document/{document_id}/page/{page_id}"
        const val ENDPOINT_GET_PAGE_IMAGE = "document/{document_id}/page/{page_id}/content"
        const val ENDPOINT_REORDER_PAGE = "document/{document_id}/page/{page_id}/reorder"
        /**
         * OCR and page content are keyed by page_id alone, without the document segment that the
         * other page paths need.
         */
        const val ENDPOINT_OCR_ALL_OPS = "page/{page_id}/ocr"
        const val ENDPOINT_PAGE_CONTENT_ALL_OP = "page/{page_id}/pagecontent"

        // ============= Merge/Demerge/Move Endpoints =============
        const val ENDPOINT_MERGE_DOCUMENT = "document/{document_id}/merge"
        /**
         * These paths name only the document acted on; SyncConstants defines move_to and
         * delete_after_merge query keys with matching wording.
         */
        const val ENDPOINT_DE_MERGE_DOCUMENT = "document/{document_id}/demerge"
        const val ENDPOINT_MOVE_DOCUMENT = "document/{document_id}/move"
        /**
         * Folders move through their own folder-scoped path, parallel to the document move.
         */
        const val ENDPOINT_MOVE_FOLDER = "folder/{folder_id}/move"

        // ============= Folder Endpoints =============
        const val ENDPOINT_CREATE_FOLDER = "folder"
        /**
         * A single folder path serves get, update and delete alike, so only the HTTP method tells
         * those calls apart.
         */
        const val ENDPOINT_GET_OR_UPDATE_OR_DELETE_FOLDER = "folder/{folder_id}"

        // ============= Trash Endpoints =============
        const val ENDPOINT_PERMANENT_DELETE = "trash/delete"
        /**
         * The trash paths carry no id, so the items they act on are not named in the path.
         */
        const val ENDPOINT_EMPTY_TRASH = "trash/empty"
        const val ENDPOINT_RESTORE_TRASH = "trash/restore"

        // ============= Sync Event Endpoints =============
        const val ENDPOINT_SYNC_EVENTS = "syncevent"
        /**
         * The state path sits under syncevent, beside the events path.
         */
        const val ENDPOINT_SYNC_EVENT_STATE = "syncevent/state"

        // ============= Resource Endpoints =============
        const val ENDPOINT_CREATE_OR_UPDATE_EMBEDDED_RESOURCE = "resource/{resource_id}/embeddedresource"
        /**
         * This path uses plural resources, unlike the singular resource/{resource_id} prefix of
         * the embedded resource paths.
         */
        const val ENDPOINT_GET_RESOURCES = "resources"
        /**
         * Adds /content to the embedded resource path, the same pattern the page image path uses.
         */
        const val ENDPOINT_GET_EMBEDDED_RESOURCE_CONTENT = "resource/{resource_id}/embeddedresource/content"

        // ============= Workflow Endpoints =============
        const val ENDPOINT_CREATE_OR_ALL_WORKFLOW = "workflow"
        /**
         * The workflow id in this path is also the first of the two ids the action paths below
         * need.
         */
        const val ENDPOINT_GET_OR_UPDATE_OR_DELETE_WORKFLOW = "workflow/{workflow_id}"
        const val ENDPOINT_CREATE_OR_GET_ALL_WORKFLOW_ACTION = "workflow/{workflow_id}/action"
        /**
         * Needs two ids, workflow_id and action_id, and both must be filled before the path is
         * complete.
         */
        const val ENDPOINT_GET_OR_UPDATE_OR_DELETE_WORKFLOW_ACTION = "workflow/{workflow_id}/action/{action_id}"

        // ============= Reminder Endpoints =============
        const val ENDPOINT_CREATE_GET_ALL_REMINDER = "reminder"
        const val ENDPOINT_GET_OR_UPDATE_OR_DELETE_REMINDER = "reminder/{reminder_id}"
        /**
         * The status path is the reminder path plus /status, so the same reminder_id fills both.
         */
        const val ENDPOINT_UPDATE_REMINDER_STATUS = "reminder/{reminder_id}/status"

        // ============= Integration Endpoints =============
        const val ENDPOINT_INTERGRATION = "integrations"
        /**
         * Integrations have two roots: the plural integrations path and the document-scoped
         * integration path. Both take integration_id to address one entry.
         */
        const val ENDPOINT_DOCUMENT_INTEGRATION = "document/{document_id}/integration"
        const val ENDPOINT_DOCUMENT_UPDATE_INTEGRATION = "document/{document_id}/integration/{integration_id}"
        const val ENDPOINT_GET_UPDATE_INTERGRATION = "integrations/{integration_id}"

        // ============= Feedback Endpoints =============
        const val ENDPOINT_FEEDBACK = "feedback/mail"

        // ============= Payment and Plan Endpoints =============
        const val ENDPOINT_GET_PLANS = "payment/plans/supported"
        /**
         * All payment paths start with payment/, and the guest paths sit under payment/guest/inapp
         * instead of payment/inapp.
         */
        const val ENDPOINT_GET_USER_PLAN_AND_DETAILS = "payment/subscription/details"
        const val ENDPOINT_GET_PLAN_DETAILS = "payment/plans/details"
        const val ENDPOINT_GET_OFFER_DETAILS = "payment/plans/offers"
        const val ENDPOINT_CREATE_SUBSCRIPTION = "payment/inapp/subscription"
        const val ENDPOINT_CREATE_GUEST_SUBSCRIPTION = "payment/guest/inapp"
        const val ENDPOINT_GUEST_PLAN_ACTIVATE = "payment/guest/inapp/activate"
        /**
         * Here installationid is a fixed literal segment, not a placeholder, so nothing is
         * substituted into it; SyncConstants separately names an installation_id query key.
         */
        const val ENDPOINT_GUEST_PLAN_STATUS = "payment/guest/inapp/installationid/status"
        const val ENDPOINT_SEND_EMAIL_FOR_SUBSCRIPTION = "payment/inapp/sendmail"
        const val ENDPOINT_STORAGE_CONSUMPTION = "payment/feature/consumptions"

        // ============= OCR and Translation Endpoints =============
        const val ENDPOINT_EXTRACT_INFO = "ai/extractinfo"
        /**
         * OCR and translation each pair a text path with a languages path, and extractinfo sits
         * beside smartdata under ai/.
         */
        const val ENDPOINT_OCR_TEXT = "ocr/text"
        const val ENDPOINT_TRANSLATE_TEXT = "translate/text"
        const val ENDPOINT_OCR_LANGUAGE = "ocr/languages"
        const val ENDPOINT_TRANSLATION_LANGUAGE = "translate/languages"

        // ============= Configuration Endpoints =============
        const val ENDPOINT_CONFIG_FEATURES = "config/features"

        // ============= CRM Endpoints =============
        const val ENDPOINT_CRM_MODULES = "crm/modules"
        /**
         * The CRM modules and orgs paths are plain lists with no path ids.
         */
        const val ENDPOINT_CRM_ORGS = "crm/orgs"

        // ============= Profile Endpoints =============
        const val ENDPOINT_GET_PROFILE = "user/profile"

        // ============= WMS Endpoints =============
        const val ENDPOINT_WMS = "common/app/wmsdomain"

        // ============= Password Endpoints =============
        const val ENDPOINT_USER_PASSWORD = "user/password"
        /**
         * The reset and setting paths extend user/password by one or two segments.
         */
        const val ENDPOINT_RESET_PASSWORD_INITIATE = "user/password/reset/initiate"
        const val ENDPOINT_UPDATE_PASSWORD_SETTING = "user/password/setting"
    }
}
