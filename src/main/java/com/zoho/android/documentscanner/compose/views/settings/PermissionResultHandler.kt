package com.zoho.android.documentscanner.compose.views.settings

import N0.k0_2

/**
 * Every kind behaves the same way. It records value in resultState before launching the request,
 * so the state is set before any result arrives.
 */
class PermissionResultHandler(
    val value: Int,
    val callback: e.m<Array<String>>,
    val resultState: k0_2<Int>,
    val kind: Int,
) : (Array<String>) -> Unit {
    override fun invoke(permissions: Array<String>) {
        when (kind) {
            0 -> { resultState.value = value; callback.a(permissions, null) }
            1 -> { resultState.value = value; callback.a(permissions, null) }
            else -> { resultState.value = value; callback.a(permissions, null) }
        }
    }
}
