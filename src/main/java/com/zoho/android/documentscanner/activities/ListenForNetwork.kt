package com.zoho.android.documentscanner.activities

import flowutils.collectFlow

// Collects the connection state and hands every change back to the activity.
internal suspend fun BaseActivity.listenForNetworkChanges() {
    collectFlow(networkConnectionManager.connectionStateFlow()) { state ->
        onNetworkStateChanged(state)
    }
}
