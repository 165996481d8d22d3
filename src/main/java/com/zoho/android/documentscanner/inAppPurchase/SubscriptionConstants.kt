/*
 * Collects dotted string identifiers, one for each app feature such as tags, OCR export, reminders
 * or document locking. A nested Source object holds three labels.
 */
package com.zoho.android.documentscanner.inAppPurchase

object SubscriptionConstants {

    const val ADD_TAGS = "com.zoho.scanner.tag"
    const val ADD_WORKFLOWS = "com.zoho.scanner.workflow"
    const val CREATE_FOLDER = "com.zoho.scanner.folder"
    const val DOCUMENT_SIGN = "com.zoho.scanner.document.sign"
    /**
     * This value is a prefix of several other keys, such as the sign, OCR and translate ones, so a
     * prefix check rather than an equality check would match them too.
     */
    const val UNLIMITED_SCANS = "com.zoho.scanner.document"
    const val AUTO_UPLOAD_DOCUMENTS = "com.zoho.scanner.cloud.autoupload"
    const val TRANSLATE_EXPORT  = "com.zoho.scanner.document.translate"
    const val OCR_EXPORT  = "com.zoho.scanner.document.ocr"
    const val ZIA_TAG_SUGGESTIONS = "com.zoho.scanner.tag.suggestion"
    const val SET_REMINDERS  =   "com.zoho.scanner.reminder"
    const val IMAGE_ROTATE = "com.zoho.scanner.document.rotate"
    const val IMAGE_CROP = "com.zoho.scanner.document.crop"
    const val IMAGE_FILTER = "com.zoho.scanner.document.filter"
    const val IMAGE_MARKUP = "com.zoho.scanner.document.annotation"
    const val SET_THEMES = "com.zoho.scanner.theme"
    const val EXPORT_CLOUD = "com.zoho.scanner.cloud.export"
    const val SEARCH_THROUGH_DOCUMENT = "com.zoho.scanner.search"
    const val READ_THROUGH_DOCUMENT  = "com.zoho.scanner.document.read"

   const val LOCK_DOCUMENTS = "com.zoho.scanner.lock"

    /**
     * Each value equals its own constant name, so it reads the same whether stored as text or
     * compared.
     */
    object Source {
        const val GUEST_PAID = "GUEST_PAID"
        const val PAID = "PAID"
        const val FREE = "FREE"
    }
}
