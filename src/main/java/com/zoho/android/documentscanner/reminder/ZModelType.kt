/*
 * Exposes two fixed integer codes, 1 and 2, through read-only companion properties.
 */
package com.zoho.android.documentscanner.reminder

class ZModelType {

    companion object {

        val modelDocument: Int
            get() = MODEL_DOCUMENT

        val modelApp: Int
            get() = MODEL_APP

        private val MODEL_DOCUMENT = 1

        private val MODEL_APP = 2
    }
}
