package com.zoho.android.documentscanner.sync.models

class APIDocMerge {
    /**
     * The list starts empty and is filled in place; the reference itself is fixed.
     */
    val document_ids = ArrayList<String>()
}
