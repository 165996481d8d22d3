/*
 * Runs the activity's loadOcrPages step from a suspending context.
 */
package com.zoho.android.documentscanner.activities

suspend fun TextOcrServiceActivity.loadOcrPagesIndex() {
    loadOcrPages()
}
