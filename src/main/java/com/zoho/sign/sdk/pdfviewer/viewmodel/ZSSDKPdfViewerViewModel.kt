/*
 * Reads the PDF viewer's document details once from the launching Intent, keeps them in private
 * fields, and exposes them through getters. Only the root directory can be replaced after loading.
 */
package com.zoho.sign.sdk.pdfviewer.viewmodel

import android.content.Intent

import androidx.lifecycle.ViewModel

import com.zoho.sign.sdk.extension.getStringOrDefault

/**
 * @suppress Holds the document details passed to the PDF viewer through its intent.
 */
class ZSSDKPdfViewerViewModel : ViewModel() {
    private var versionId: String = ""
    private var requestId: String = ""
    private var documentId: String = ""
    private var totalPages: Int = 0
    private var documentName: String = ""
    private var rootDirectory: String = ""

    /**
     * Each string extra goes through getStringOrDefault with an empty default. Calling this again
     * overwrites every field, including a root directory set earlier through setRootDirectory.
     */
    fun loadFromIntent(intent: Intent) {
        versionId = intent.getStringExtra("version_id").getStringOrDefault("")
        requestId = intent.getStringExtra("request_id").getStringOrDefault("")
        documentId = intent.getStringExtra("document_id").getStringOrDefault("")
        documentName = intent.getStringExtra("document_name").getStringOrDefault("")
        // The "path" extra becomes the root directory.
        rootDirectory = intent.getStringExtra("path").getStringOrDefault("")
        // getIntExtra returns 0 when the extra is absent, so a missing page count reads as zero
        // pages.
        totalPages = intent.getIntExtra("totalPages", 0)
    }

    fun getVersionId(): String {
        return versionId
    }

    fun getRequestId(): String {
        return requestId
    }

    fun getDocumentId(): String {
        return documentId
    }

    fun getTotalPages(): Int {
        return totalPages
    }

    fun getDocumentName(): String {
        return documentName
    }

    fun getRootDirectory(): String {
        return rootDirectory
    }

    /**
     * This is the only mutator, and a later loadFromIntent call replaces its value again.
     */
    fun setRootDirectory(rootDirectory: String) {
        this.rootDirectory = rootDirectory
    }
}
