/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.zoho.android.documentscanner.utils

object RootUtil
