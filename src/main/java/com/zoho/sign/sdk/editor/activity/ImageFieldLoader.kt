/*
 * Decodes an image file, corrects its orientation and resizes it, then hands it to
 * ImageFieldApplier for the field on the main dispatcher.
 */
package com.zoho.sign.sdk.editor.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.zoho.sign.sdk.editor.model.RecipientFieldInfo
import com.zoho.sign.sdk.extension.getResizedBitmap
import com.zoho.sign.sdk.extension.modifyOrientation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageFieldLoader(
    private val file: File,
    private val recipientFieldInfo: RecipientFieldInfo,
    private val activity: SignSDKDocumentEditorActivity,
    private val currentView: View,
) {

    suspend fun load() {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        // If orientation handling yields null, the file is decoded again and that raw bitmap is
        // used instead.
        val orientedBitmap = modifyOrientation(bitmap, file.absolutePath)
            ?: BitmapFactory.decodeFile(file.absolutePath)

        // A failed decode leaves this null, and the applier then does nothing.
        val resizedBitmap = orientedBitmap?.getResizedBitmap(1999)

        withContext(Dispatchers.Main) {
            ImageFieldApplier(
                recipientFieldInfo,
                resizedBitmap,
                activity,
                currentView
            ).update()
        }
    }
}
