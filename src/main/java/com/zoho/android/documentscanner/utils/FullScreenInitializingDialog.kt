/*
 * Singleton object holding one nullable Dialog reference, null until something assigns it.
 */
package com.zoho.android.documentscanner.utils

import android.app.Dialog

object FullScreenInitializingDialog {
    private var dialog: Dialog? = null

}
