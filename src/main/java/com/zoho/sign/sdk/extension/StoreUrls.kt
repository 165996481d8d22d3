/*
 * Pairs each store environment with its base URL string.
 */
package com.zoho.sign.sdk.extension

enum class StoreUrls(val url: String) {
    LOCAL_ZOHO("https://store-local.example"),
    MAIN_ZOHO("https://store.example")
}
