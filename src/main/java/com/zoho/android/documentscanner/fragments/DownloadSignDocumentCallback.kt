/*
 * Receives the signing SDK's response to a zipped signed-document download and unpacks it into the
 * page folders of the fragment's document. When a body arrives, a background coroutine writes each
 * file entry of the zip to disk. It pairs entries with fragment.arrPages by order and stores each
 * matched page's new path. It then passes every written path to updateSignedPages on the main
 * thread. A missing body, a missing context or any extraction error ends in a handler call
 * instead.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class DownloadSignDocumentCallback(private val fragment: PageEditFragment) :
    ZSSDKResponseCallback<ResponseBody> {

    override fun onResponse(responseBody: ResponseBody?, message: String) {
        Log.logInfo("SignSDK", " downloadSignDocument onSuccess : $message")

        if (responseBody != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val context = fragment.context
                // A null context means the fragment is no longer attached, so nothing is extracted
                // and handleMissingContext runs on the main thread.
                if (context == null) {
                    withContext(Dispatchers.Main) {
                        handleMissingContext(fragment)
                    }
                    return@launch
                }

                try {
                    responseBody.byteStream().use { inputStream ->
                        ZipInputStream(inputStream).use { zip ->
                            var entry = zip.nextEntry
                            val extractedPaths = ArrayList<String>()

                            // Counts only file entries, so the nth file in the zip pairs with
                            // arrPages[n]; directory entries do not advance it.
                            var index = 0
                            while (entry != null) {
                                if (!entry.isDirectory) {
                                    // Entries beyond the page list get a freshly generated name,
                                    // so they are still written and reported but update no page.
                                    val pageUniqueName: String? = if (index < fragment.arrPages.size) {
                                        fragment.arrPages[index].unique_name
                                    } else {
                                        StorageUtils.generateUniqueName()
                                    }

                                    var outFileName =
                                        StorageUtils.targetDrive + fragment.document.uniqueName + File.separator + pageUniqueName + File.separator
                                    // The canonical form drops the trailing separator, which is
                                    // why the check below appends one again; for example, folder
                                    // .../pageA must not accept .../pageAB/x.
                                    val pageDirPath = File(outFileName).canonicalPath
                                    // The entry name is appended straight onto the page name, so
                                    // entry 1.jpg for page pageA becomes .../pageA/pageA_SIGN1.jpg
                                    // inside that page's folder.
                                    outFileName = "$outFileName${pageUniqueName}_SIGN${entry.name}"

                                    val outFile = File(outFileName)
                                    // Entry names must not lead outside the page folder
                                    if (!outFile.canonicalPath.startsWith(pageDirPath + File.separator)) {
                                        // One unsafe name aborts the whole archive through the
                                        // catch below; files already written stay on disk, and
                                        // earlier pages keep their saved paths.
                                        throw IOException("Zip entry outside target folder: ${entry.name}")
                                    }
                                    outFile.parentFile?.mkdirs()
                                    FileOutputStream(outFile).use { outStream ->
                                        zip.copyTo(outStream)
                                    }

                                    extractedPaths.add(outFileName)

                                    // Only entries matched to an existing page have their path and
                                    // modification time stored through pageHelper.
                                    if (index < fragment.arrPages.size) {
                                        val pageData = fragment.arrPages[index]
                                        pageData.signedPageImgPath = outFileName
                                        pageData.modifiedDate = Date()
                                        fragment.pageHelper.updateSignedPageImgPath(pageData)
                                    }

                                    index++
                                }
                                zip.closeEntry()
                                entry = zip.nextEntry
                            }

                            // Runs once, after every entry is written, and passes the paths in zip
                            // order.
                            withContext(Dispatchers.Main) {
                                updateSignedPages(extractedPaths, fragment)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.logErrorWithThrowable(
                        "SignSDK",
                        " createSignedDocumentPdfFromZip error",
                        e,
                    )
                    withContext(Dispatchers.Main) {
                        onZipExtractionFailed(fragment)
                    }
                }
            }
        } else {
            // With no body there is nothing to extract, so only the progress dialog is closed, on
            // the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                fragment.dismissProgressDialog()
            }
        }
    }

    /**
     * Logs the failure message and closes the progress dialog; no file or page is touched.
     */
    override fun onFailure(exception: ZSSDKFailureException) {
        Log.logInfo("SignSDK", " downloadSignDocument onfailed : ${exception.message}")
        fragment.dismissProgressDialog()
    }

    /**
     * Progress text from the SDK is ignored.
     */
    override fun onLoadingMessage(loadingMessage: String) {}
}
