/*
 * Holds the state of a PDF viewer screen. updateIntentValue copies the document identifiers, name,
 * root directory and page count from the launching Intent. The integer size fields below it start
 * at zero and are set only by other code.
 */
package com.zoho.sign.sdk.pdfviewer.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.extension.getStringValue

class SignSDKPdfViewerViewModel:ViewModel() {
    var versionId: String = ""
    var requestId: String = ""
        private set
    var documentId: String = ""
    var documentName: String = ""
    var rootDirectory: String = ""
    var totalPages: Int = 0
    /**
     * Each string extra is passed through getStringValue before it is assigned, and totalPages
     * becomes 0 when the "totalPages" extra is absent.
     */
    fun updateIntentValue(intent: Intent){
        versionId = intent.getStringExtra("version_id").getStringValue()
        requestId = intent.getStringExtra("request_id").getStringValue()
        documentId = intent.getStringExtra("document_id").getStringValue()
        documentName = intent.getStringExtra("document_name").getStringValue()
        rootDirectory = intent.getStringExtra("path").getStringValue()
        totalPages = intent.getIntExtra("totalPages",0)
    }
    var viewPagerHeight = 0
    var viewPagerWidth = 0
    var imageHeight = 0
    var imageWidth = 0
    var diffHeight = 0
    var diffWidth = 0
    var actualDiffWidth = 0
    var actualDiffHeight = 0
    var actualImageWidth = 0
    var actualImageHeight = 0
    var imageViewPagerWidth = 0
    var imageViewPagerHeight = 0

}
