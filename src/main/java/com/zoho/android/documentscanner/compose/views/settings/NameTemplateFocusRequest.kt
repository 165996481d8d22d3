/*
 * Suspending wrapper that asks the given FocusRequester to take input focus.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.compose.ui.focus.FocusRequester

suspend fun requestNameFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
