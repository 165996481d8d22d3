/*
 * Decodes a business card image from a stream, saves it through the fragment's bitmapUtils under
 * the "business_card" prefix with the current time, and returns the saved path.
 */
package com.zoho.android.documentscanner.fragments

import android.graphics.BitmapFactory
import java.io.InputStream

class CameraViewFragmentBusinessCardImagePath(
    private val inputStreamReader: InputStream,
    private val fragment: CameraViewFragment
) {

    fun run(): String {
        val decodeStream = BitmapFactory.decodeStream(inputStreamReader)
        inputStreamReader.close()
        val imagePath = fragment.bitmapUtils.saveDocumentBitmap(decodeStream, "business_card", System.currentTimeMillis())
        decodeStream?.recycle()
        return imagePath
    }
}
