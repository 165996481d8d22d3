/*
 * Converts a raw billing response code into the ResponseType whose code matches, checking each
 * constant in turn.
 */
package com.zoho.android.billing

fun fromCode(code: Int): ResponseType {
    // Branches are tried in order, so if two constants shared a code the first one listed would
    // win. Any code that matches no constant falls back to SERVICE_TIMEOUT instead of throwing, so
    // callers cannot tell it apart from a real timeout.
    return when (code) {
        ResponseType.SERVICE_TIMEOUT.code -> ResponseType.SERVICE_TIMEOUT
        ResponseType.FEATURE_NOT_SUPPORTED.code -> ResponseType.FEATURE_NOT_SUPPORTED
        ResponseType.SERVICE_DISCONNECTED.code -> ResponseType.SERVICE_DISCONNECTED
        ResponseType.OK.code -> ResponseType.OK
        ResponseType.USER_CANCELED.code -> ResponseType.USER_CANCELED
        ResponseType.SERVICE_UNAVAILABLE.code -> ResponseType.SERVICE_UNAVAILABLE
        ResponseType.BILLING_UNAVAILABLE.code -> ResponseType.BILLING_UNAVAILABLE
        ResponseType.ITEM_UNAVAILABLE.code -> ResponseType.ITEM_UNAVAILABLE
        ResponseType.DEVELOPER_ERROR.code -> ResponseType.DEVELOPER_ERROR
        ResponseType.ERROR.code -> ResponseType.ERROR
        ResponseType.ITEM_ALREADY_OWNED.code -> ResponseType.ITEM_ALREADY_OWNED
        ResponseType.ITEM_NOT_OWNED.code -> ResponseType.ITEM_NOT_OWNED
        else -> ResponseType.SERVICE_TIMEOUT
    }
}
