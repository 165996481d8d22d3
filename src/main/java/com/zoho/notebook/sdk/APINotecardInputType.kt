/*
 * Pairs each note card input format with the lowercase string it carries.
 */
package com.zoho.notebook.sdk

enum class APINotecardInputType(val value: String) {
    PLAIN("plain"),
    HTML("html")
}
