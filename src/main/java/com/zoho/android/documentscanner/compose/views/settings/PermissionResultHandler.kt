/*
 * Starts a multiple-permission request: invoke records value in resultState and then launches the
 * launcher with the given permission array. Every kind branch does the same work, so kind does not
 * change behaviour.
 */
package com.zoho.android.documentscanner.compose.views.settings

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class PermissionResultHandler(
    val value: Int,
    val callback: ActivityResultLauncher<Array<String>>,
    val resultState: MutableState<Int>,
    val kind: Int,
) : (Array<String>) -> Unit {
    override fun invoke(permissions: Array<String>) {
        when (kind) {
            // value is written before launch, so resultState already holds it when the request's
            // result comes back.
            0 -> { resultState.value = value; callback.launch(permissions, null) }
            1 -> { resultState.value = value; callback.launch(permissions, null) }
            else -> { resultState.value = value; callback.launch(permissions, null) }
        }
    }
}
