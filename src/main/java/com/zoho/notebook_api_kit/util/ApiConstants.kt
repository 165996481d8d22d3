/*
 * Collects request header names, MIME types, export type names and per-environment URL templates
 * as compile-time constants visible only inside the module. Every URL template except the link
 * card prefix holds percent-delimited placeholders for region and base domain, and HOST_ ones also
 * for version. That text must be replaced before a template is a usable address.
 */
package com.zoho.notebook_api_kit.util

internal object ApiConstants {
    /**
     * Both version prefixes end with a slash and have none in front, so they can follow a base
     * that already ends in one.
     */
    const val CONSTANTS_API_PREFIX_V1 = "api/v1/"
    const val CONSTANTS_API_PREFIX_V2 = "api/v2/"
    private var contactUrl = "contacts.example/"

    /**
     * Header names sent with requests; CONSTANTS_SERVICE_NAME is the value that pairs with the
     * request-from header name.
     */
    const val CONSTANTS_MDM_TOKEN = "X-MDM-Token"
    const val FEATURE_EXPORT_DATA = "EXPORT_DATA"
    const val CONSTANTS_IMAGE_JPG = "image/jpg"
    const val CONSTANTS_IMAGE_ANY = "image/*"
    const val CONSTANTS_TEXT_PLAIN = "text/plain"
    const val CONSTANTS_TEXT_JSON = "text/json"
    const val CONSTANTS_TEXT_XML = "text/xml"
    const val CONSTANTS_LIMIT = 10

    const val PARAMETER_REQUEST_HEADER = "X-ZOHO-Request-From"
    const val CONSTANTS_SERVICE_NAME = "Android"
    const val PARAMETER_X_VERSION_CODE = "X-VERSION-CODE"
    const val PARAMETER_X_VERSION_NO = "X-VERSION-NO"
    const val PARAMETER_X_PLATFORM = "X-PLATFORM"
    /**
     * HOST_ templates end in a %version% segment and give a versioned API base for each
     * environment.
     */
    const val HOST_PRODUCTION_URL = "https://%region%notebook.%base-domain%/%version%"
    const val HOST_LOCAL_URL = "https://%region%notebookapi.%base-domain%/%version%"
    const val HOST_PRE_URL = "https://%region%prenotebook.%base-domain%/%version%"
    const val HOST_PROD_PROFILE_PIC = "https://%region%contacts.%base-domain%/"
    const val HOST_CSEZ_URL = "https://%region%csez.%base-domain%/%version%"
    const val HOST_DEV_URL = "https://%region%notebookdev.%base-domain%/%version%"
    const val HOST_DEV_PROFILE_PIC = "https://%region%contacts.%base-domain%/"
    /**
     * Each of these DOMAIN_ templates matches its HOST_ counterpart except that it ends in a slash
     * instead of the version segment.
     */
    const val DOMAIN_PRODUCTION_URL = "https://%region%notebook.%base-domain%/"
    const val DOMAIN_LOCAL_URL = "https://%region%notebookapi.%base-domain%/"
    const val DOMAIN_PRE_URL = "https://%region%prenotebook.%base-domain%/"
    /**
     * A bare prefix ending in a dot with no placeholders, so a domain must be appended to it.
     */
    const val DOMAIN_LINK_CARD_URL = "https://notebook."
    const val DOMAIN_CSEZ_URL = "https://%region%csez.%base-domain%/"
    const val DOMAIN_STORE_PRODUCTION_URL = "https://%region%base-domain%tore.%base-domain%/"
    const val DOMAIN_STORE_PRE_PRODUCTION_URL = "https://%region%prestore.%base-domain%/"
    /**
     * These three have no trailing slash, unlike the other domain templates.
     */
    const val DOMAIN_ZOHO_URL = "https://%region%.%base-domain%"
    const val DOMAIN_ACCOUNTS_URL = "https://%region%accounts.%base-domain%"
    const val DOMAIN_DEV_URL = "https://%region%notebookdev.%base-domain%"

    /**
     * Endpoint paths begin with a slash.
     */
    const val ENDPOINT_DOWNLOAD_UD_SERVER = "/download"
    const val ENDPOINT_WORK_DRIVE_DOWNLOAD_SERVER = "/v1/workdrive/download/"

    const val DOMAIN_DOWNLOAD_PRODUCTION_URL = "https://%region%download.%base-domain%/"
    /**
     * The local download and upload templates hold the same text as the production ones.
     */
    const val DOMAIN_LOCAL_DOWNLOAD_PRODUCTION_URL =
        "https://%region%download.%base-domain%/"
    const val DOMAIN_PRE_DOWNLOAD_PRODUCTION_URL = "https://%region%predownload.%base-domain%/"
    const val DOMAIN_UPLOAD_PRODUCTION_URL = "https://%region%upload.%base-domain%/"
    const val DOMAIN_LOCAL_UPLOAD_PRODUCTION_URL = "https://%region%upload.%base-domain%/"
    const val DOMAIN_PRE_UPLOAD_PRODUCTION_URL = "https://%region%preupload.%base-domain%/"
    const val DOMAIN_STORE_LOCAL_URL = "https://%region%base-domain%toredev.%base-domain%/"

    const val EXPORT_TYPE_ZNOTE = "ZNOTE"
    const val EXPORT_TYPE_HTML = "HTML"
}
