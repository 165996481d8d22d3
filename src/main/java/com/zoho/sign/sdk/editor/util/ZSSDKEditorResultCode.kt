package com.zoho.sign.sdk.editor.util

/**
 * Result codes the editor finishes with when a request or template was saved or sent. They differ
 * from the editor's other result codes (47, 80, 86, 95, 96, 97).
 */
enum class ZSSDKEditorResultCode(val code: Int) {
    REQUEST_SAVED(98),
    TEMPLATE_SAVED(99),
    SUCCESSFULLY_REQUEST_SEND_TO_OTHERS(100)
}
