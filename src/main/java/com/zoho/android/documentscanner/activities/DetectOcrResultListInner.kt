/*
 * Suspending wrapper that only calls the activity's initView.
 */
package com.zoho.android.documentscanner.activities

suspend fun detectOcrResultListInner(activity: TextOcrServiceActivity) = run { activity.initView() }
