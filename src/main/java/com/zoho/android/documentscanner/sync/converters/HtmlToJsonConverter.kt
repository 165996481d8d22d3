/*
 * Declares an empty singleton object with no members or state.
 */
package com.zoho.android.documentscanner.sync.converters

object HtmlToJsonConverter
