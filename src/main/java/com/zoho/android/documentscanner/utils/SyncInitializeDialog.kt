/*
 * Singleton object holding a private Dialog reference that starts as null.
 */
package com.zoho.android.documentscanner.utils

import android.app.Dialog

object SyncInitializeDialog {
    private var dialog: Dialog? = null
}
