/*
 * Declares an internal singleton object that has no members.
 */
package com.zoho.android.documentscanner.sync.converters

internal object TranslateConverter
