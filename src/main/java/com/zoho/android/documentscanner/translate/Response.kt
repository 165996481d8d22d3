/*
 * Data holder that carries one translated text string.
 */
package com.zoho.android.documentscanner.translate

data class Response(val translatedText: String)
