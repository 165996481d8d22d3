/*
 * Holds a private code, status and message, with code starting at 0.
 */
package com.zoho.android.documentscanner.feedback

class NewFeedbackResponse {
    private var code = 0
    private var status: String? = null
    private var message: String? = null
}
