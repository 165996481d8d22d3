/*
 * Holds the sync hosts, endpoint paths, header names and request parameter keys for the purchase
 * and sync calls as constants in a companion object. Many of the hosts keep a %s slot for the
 * domain suffix, and some paths hold brace placeholders such as {project_id}, so the request code
 * must fill both before sending. getBaseUrl turns one of three setup codes into a sync host, and
 * getCurrentBaseUrl fixes which of those codes is in use.
 */
package com.zoho.android.documentscanner.inAppPurchase

class APIConstants {
    companion object {

        /**
         * Setup codes read by getBaseUrl; any value other than 1 or 2 gets the production host.
         */
        const val LOCAL_SETUP = 1
        const val PRE_SETUP = 2
        const val PROD_SETUP = 3

        /**
         * The %s is a String.format slot for the domain suffix.
         */
        private const val DOMAIN_PRODUCTION_URL = "https://scanner.%s/"
        private const val DOMAIN_PRE_URL = "https://prescanner.%s/"
        private const val DOMAIN_LOCALZOHO_URL = "https://scanner.%s/"

        const val HOST_CATALYST_DEVELOPMENT_URL = "https://your-project-id.development.zohocatalyst.com/"
        const val HOST_CATALYST_PRODUCTION_URL = "https://your-project-id.zohocatalyst.com/"
        const val ENDPOINT_SHEET_UPLOAD = "https://sheet.zoho.com/sheet/"
        /*Catalyst Referred EndPoints*/

        const val ENDPOINT_GET_OCR_LANGUAGES_LIST = "languages?target=OCR"
        const val ENDPOINT_GET_TRANSLATE_LANGUAGES_LIST = "languages?target=TRANSLATE"

        const val ENDPOINT_CATALYST_OCR_API = "server/translate_list_api/getSupportedLanguagesForOCR"
        const val ENDPOINT_CATALYST_TRANSLATE_API = "server/translate_list_api/getSupportedLanguagesForTranslation"

        /**
         * The brace segments must be replaced with the project and function ids, or the query,
         * before the request is built.
         */
        const val ENDPOINT_CATALYST_FUNCTION = "baas/v1/project/{project_id}/function/{function_id}/execute"
        const val ENDPOINT_CATALYST_ZCQL =  "baas/v1/project/{project_id}/{query}"

        /**
         * Sync hosts returned by getBaseUrl; each keeps its %s slot, so the base URL handed back
         * still has to be formatted.
         */
        const val HOST_PREMSYNC_URL = "https://prescanner.%s/api/v1/synccontacts/"
        const val HOST_LOCALZOHO_URL = "https://scanner.%s/api/v1/synccontacts/"
        const val HOST_PRODUCTION_URL = "https://scanner.%s/api/v1/synccontacts/"



        const val ENDPOINT_FETCH_INSERT = "docscanner/payments"
        const val ENDPOINT_PLAN_CHANGE = "docscanner/payments/plan"
        const val ENDPOINT_UPDATE_EXPIRY_TIME = "docscanner/payments/expiry"

        const val ENDPOINT_HANDWRITING = "detect/handwriting"
        const val ENDPOINT_CRM_ORGANIZATION = "crm/organizations"
        const val ENDPOINT_CRM_ATTACHMENT = "resources"
        const val ENDPOINT_CRM_SEARCH = "crm/search?all_fields=true"
        const val ENDPOINT_GET_CRM_PROFILE_PIC = "{module_name}/{unique_id}/photo"

        /**
         * Custom request header names; the request code supplies their values.
         */
        const val HEADER_PARAMETER_APP_VERSION_CODE = "X-ZOHO-Version-Code"
        const val HEADER_PARAMETER_APP_VERSION_NO = "X-ZOHO-Version-No"
        const val HEADER_PARAMETER_PLATFORM = "X-ZOHO-Platform"
        const val HEADER_PARAMETER_APP_NAME = "X-ZOHO-App"
        const val HEADER_PARAMETER_REQUEST_ID = "X-ZOHO-Request-ID"
        const val HEADER_PARAMETER_USER_AGENT = "User-Agent"
        const val PARAMETER_AUTH_TOKEN = "authtoken"
        const val PARAMETER_JSON_STRING = "JSONString"
        const val PARAMETER_OPERATION = "operation"
        const val PARAMETER_ATTACHMENT = "attachment"

        const val PARAMETER_HEADER_DEVICE_VALUE = "X-ZOHO-Request-From"
        const val PARAMETER_HEADER_AUTHORIZATION = "Authorization"
        /**
         * Format template for the Authorization header value, where %s takes the OAuth access
         * token.
         */
        const val PARAMETER_HEADER_AUTHORIZATION_VALUE = "Zoho-oauthtoken %s"
        const val PARAMETER_HEADER_MDM_TOKEN = "X-MDM-Token"


        const val Q_PARAM_ORG_ID = "org_id"
        const val Q_PARAM_SEARCH = "search"

        //catalyst
        const val PARAMETER_CLIENT_ID = "catalyst_client_id"
        const val PARAMETER_AUTHENTICATION = "Authentication"
        const val PARAMETER_CLIENT_DETAILS = "client_details"
        const val PARAMETER_PROJECT_ID = "project_id"
        const val PARAMETER_TO_DO_FUNCTIONALITY = "to_do_functionality"
        const val PARAMETER_PURCHASE_DETAILS = "purchase_details"
        const val PARAMETER_FUNCTION_ID = "function_id"
        const val PARAMETER_PLAN_ID = "plan_id"
        const val PARAMETER_QUERY = "query"
        const val USER_AGENT = "User-Agent"

        /**
         * Maps 1 to the local host and 2 to the pre host; any other code, such as 3 or 0, falls to
         * the else branch and gets the production host.
         */
        fun getBaseUrl(setupType: Int):String{
            return when(setupType){
                LOCAL_SETUP-> {
                    HOST_LOCALZOHO_URL
                }
                PRE_SETUP-> {
                    HOST_PREMSYNC_URL
                }
                else->{//PROD_SETUP
                    HOST_PRODUCTION_URL
                }
            }
        }

        /**
         * Always passes LOCAL_SETUP, so callers get HOST_LOCALZOHO_URL whichever host the other
         * setup codes would give.
         */
        fun getCurrentBaseUrl():String{
            return getBaseUrl(LOCAL_SETUP)
        }
    }
}
