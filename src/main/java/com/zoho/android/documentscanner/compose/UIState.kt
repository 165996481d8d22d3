/*
 * Tracks a load that has not begun, is running or has finished.
 */
package com.zoho.android.documentscanner.compose

enum class UIState {
    NOT_STARTED,
    LOADING,
    LOADED
}
