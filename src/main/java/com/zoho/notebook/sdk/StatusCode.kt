/*
 * Names each numeric status code the SDK reports, and turns a raw integer back into its constant.
 * Listener failures take one of these as their first argument.
 */
package com.zoho.notebook.sdk

enum class StatusCode(val code: Int) {
    GENERAL_ERROR(10),
    ACCOUNT_NOT_ACTIVE(1000),
    ACCOUNT_NOT_CONFIRMED(1001),
    EMPTY_VALUE_NOT_ALLOWED(1004),
    EXTRA_PARAM_FOUND(1005),
    FILE_SIZE_MORE_THAN_ALLOWED(1006),
    INVALID_TICKET(1009),
    INVALID_FILE_EXTENSION(1010),
    INVALID_FILE_NAME(1011),
    JSONSTRING_INPUT_INVALID(1043),
    TRASHED_NOTEBOOK(1044),
    DELETED_NOTEBOOK(1045),
    TRASHED_NOTECARD(1050),
    DELETED_NOTECARD(1051),
    INVALID_PARENT_ID(1057),
    NOTEBOOK_NOT_ACTIVE(1059),
    NOTECARD_NOT_ACTIVE(1060),
    NOTECARD_TRASHED_BY_PARENT(1064),
    NOTECARD_DELETED_BY_PARENT(1065),
    NOTEBOOK_ID_INVALID(1080),
    NOTECARD_ID_INVALID(1081),
    PARENT_NOT_ACTIVE(1088),
    NOTECARD_NOT_WITHIN_NOTEBOOK(1105),
    INVALID_RESPONSE(400),
    ERROR_BAD_GATEWAY(503),
    ERROR_BAD_GATEWAY1(502),
    TIME_OUT(100001),
    CALL_FAILED(100002),
    FILE_NOT_FOUND(100003),
    PARAMETER_NOT_VALID(100004),
    MIME_TYPE_NULL(100005),
    SCOPE_INVALID(100006),
    NOT_LOGGEDIN(100007),
    DEFAULT_NOTEBOOK_EXIST(100008);

    companion object {
        /**
         * Built once from all constants. Every code is distinct, so associateBy drops no entry and
         * each code maps to exactly one constant.
         */
        private val map = values().associateBy { it.code }
        /**
         * Returns null for a code that no constant carries. For example, fromInt(404) gives null
         * while fromInt(502) gives ERROR_BAD_GATEWAY1.
         */
        fun fromInt(code : Int) = map[code]
    }
}
