/*
 * Takes a batch of picked content URIs and adds each one to a shared attachment list. It measures
 * each item's byte size by reading its stream through the content resolver. The running byte total
 * is held in a LongRef owned by the caller, so sizes already accepted stay counted across calls.
 * Any item that would push the total size or the count past the limits is rejected with a toast
 * instead of being added.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.viewmodels.FeedbackAttachment
import java.io.File
import kotlin.jvm.internal.Ref

internal class AttachmentCallback constructor(
    private val context: Context, private val totalSize: Ref.LongRef, private val attachments: SnapshotStateList<FeedbackAttachment>, private val showFormatError: Boolean
) : (List<Uri>) -> Unit {
    override fun invoke(imageList: List<Uri>) {
        // Reset per item: a stream that fails to open skips the item
        for (uri in imageList) {
            var size = 0L
            val resolver = context.contentResolver
            try {
                resolver.openInputStream(uri)!!.use { inputStream ->
                    // The stream is read through to count the file size.
                    val buffer = ByteArray(8192)
                    var read = inputStream.read(buffer)
                    while (read != -1) {
                        size += read
                        read = inputStream.read(buffer)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while opening or reading the stream, including a null stream hitting
                // the !!, is logged, and the item is skipped without touching the total or the
                // list.
                continue
            }

            // At most 10 MB in total and 5 attachments
            if ((totalSize.element + size.toLong()) / 1024 / 1024 > 10 || attachments.size + 1 > 5) {
                // In the rejected branch, this flag only picks which message string the toast
                // shows.
                if (showFormatError) {
                    Toast.makeText(
                        context,
                        R.string.document_contains_pages_format_not_supported,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        R.string.attachment_limit_exceed_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                totalSize.element += size.toLong()
                // The File is built from the URI's path component. A URI with no path throws here,
                // outside the try.
                attachments.add(FeedbackAttachment(imageUri = uri, file = File(uri.path!!), fileSize = size.toLong()))
            }
        }
    }

}
