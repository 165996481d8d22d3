package com.zoho.android.documentscanner.activities

// Collects the connection state and hands every change back to the activity.
internal suspend fun BaseActivity.listenForNetworkChanges() {
    networkConnectionManager.connectionStateFlow().collect { state ->
        onNetworkStateChanged(state)
    }
}
