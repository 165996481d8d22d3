/*
 * Suspending wrapper that only calls the activity's initView.
 */
package com.zoho.android.documentscanner.activities

suspend fun extractOcrInBackgroundResultListInner(activity: TextOcrServiceActivity) = run { activity.initView() }
