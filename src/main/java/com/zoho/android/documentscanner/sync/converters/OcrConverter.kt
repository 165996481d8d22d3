/*
 * Builds an APIOcr that carries the response's OCR text. As a side effect, it updates the language
 * code of the page's parent document when the response names a language that can be resolved. The
 * document read and write run synchronously through runBlocking on the IO dispatcher, so the
 * caller blocks until they finish.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.sync.models.APIOcr
import com.zoho.android.documentscanner.sync.response.OcrResponse
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class OcrConverter {
  val documentHelper by lazy { DocumentHelper }
  private val ocrLanguageHelper by lazy { OcrLanguageHelper() }

  fun setOcrToPage(page: Page, response: OcrResponse): APIOcr {
    val apiOcr = APIOcr()
    response.content?.let { apiOcr.content = it }
    if (page.documentId != null) {
      runBlocking(Dispatchers.IO) {
        documentHelper.getDocumentById(page.documentId!!)
      }?.let { document ->
        if (document.documentType != "table") {
          val languageStr = response.ocrLanguage?.let { OcrLanguageUtils.getLanguageNameFromCode(it) }
          runBlocking(Dispatchers.IO) {
            // The language is resolved in two lookups, from code to name and then from name to a
            // language record; if either gives null, nothing is written.
            val language = if (languageStr != null) OcrLanguageHelper.getLanguageByName(languageStr) else null
            language?.let {
              document.languageCode = it.languageCode
              documentHelper.updateDocument(document)
            }
          }
        }
      }
    }
    return apiOcr
  }
}
