/*
 * Suspending wrapper that only calls the activity's loadOcrPages and returns its result.
 */
package com.zoho.android.documentscanner.activities

suspend fun detectOcrForPageIndex(activity:TextOcrServiceActivity) = run { activity.loadOcrPages() }
