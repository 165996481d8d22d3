/*
 * Builds the upload description of one page image, naming it from the page name and image type;
 * for example, page "p1" with "PREVIEW" gives "p1_PREVIEW.jpg". Previews of signed documents use
 * the signed image, previews of other documents use the preview path, and every other type uses
 * the original.
 */
package com.zoho.android.documentscanner.sync.converters

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.sync.models.APIPageImage
import com.zoho.android.documentscanner.sync.utils.SyncImageTypes

object PageImageConverter {
  fun toApiPageImage(page: Page, document: Document, imageType: String): APIPageImage {
    val img = APIPageImage()
    img.fileName = "${page.page_name}_$imageType.jpg"
    img.filePath = when (imageType) {
      "PREVIEW" -> if (document.isSigned) page.signedPageImgPath else page.previewPath
      else      -> page.originalPath
    }
    img.imageType = SyncImageTypes.toVersionLabel(imageType)
    img.setJpgMimeType()
    return img
  }

}
