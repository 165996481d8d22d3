/*
 * Holds one content string, matched by Gson to the JSON key content through the field name, since
 * there is no SerializedName.
 */
package com.zoho.android.documentscanner.sync.response

data class Detail(
    var content: String
) {
}
