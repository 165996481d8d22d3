/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.zoho.android.documentscanner.database.utils

object NotificationHelper
