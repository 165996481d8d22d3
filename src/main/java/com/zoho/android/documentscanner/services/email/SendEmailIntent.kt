package com.zoho.android.documentscanner.services.email

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import androidx.core.content.FileProvider
import java.io.File

/**
 * Holds the recipient list between a send method and sendAttachments, so each public send sets or
 * clears emailToList before it builds the intent.
 */
class SendEmailIntent(
    private val mActivity: Activity,
    private val result_code: Int
) {
    private val emailPref by lazy { AppPreferences(mActivity) }
    private var emailToList: ArrayList<String>? = null
    private var selectedEmailActivity: ResolveInfo? = null

    /**
     * Sends the given attachments to Gmail as a single email.
     * @param urList List of file URIs to attach
     */
    fun sendAttachments(urList: ArrayList<Uri>) {
        try {
            if (urList.isEmpty()) {
                Toast.makeText(mActivity, "No attachments to send", Toast.LENGTH_SHORT).show()
                return
            }
            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // A wildcard type lets the same intent carry JPG, PDF or Excel attachments.
            emailIntent.type = "*/*"
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailPref.emailTemplate)
            // Recipients are added only when a list was given and it has at least one address;
            // otherwise Gmail opens with no To field.
            emailToList?.let {
                if (it.isNotEmpty()) {
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, it.toTypedArray())
                }
            }
            // Lets the receiving app open the provider content URIs in EXTRA_STREAM.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urList)
            // Limits the targets to the Gmail package, so the chooser offers no other mail apps.
            emailIntent.setPackage("com.google.android.gm")

            val chooser = Intent.createChooser(emailIntent, "Email To")
            // The outcome is delivered to mActivity's onActivityResult under result_code.
            mActivity.startActivityForResult(
                chooser,
                result_code
            )
        } catch (e: Exception) {
            // Launch failures are not rethrown; the user only sees a long toast with the message.
            e.printStackTrace()
            Toast.makeText(mActivity, "Failed to launch email: ${e.message}", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Sends the provided images as attachments to Gmail as a single email.
     * All JPG files are collected and sent as one email with multiple attachments.
     * @param imageList List of image details to be shared.
     */
    fun sendImages(imageList: ArrayList<FileDetail>, emailList : ArrayList<String>?) {
        // Must be set before sendAttachments, which reads it.
        this.emailToList = emailList
        val uriList = ArrayList<Uri>()
        imageList.forEach { imageDetail ->
            val jpgFile = File(imageDetail.filepath)
            // Missing or zero-byte files are logged and skipped; if every file is skipped, no
            // email is launched.
            if (jpgFile.exists() && jpgFile.length() > 0) {
                val uri = FileProvider.getUriForFile(
                    mActivity,
                    "com.zoho.android.documentscanner.provider",
                    jpgFile
                )
                uriList.add(uri)
            } else {
                Log.logWarning("EmailAttachment", "Skipping invalid/empty JPG: ${jpgFile.absolutePath}")
            }
        }
        if (uriList.isEmpty()) {
            Toast.makeText(mActivity, "No valid JPG attachments found", Toast.LENGTH_SHORT).show()
            return
        }
        sendAttachments(uriList)
    }

    /**
     * Sends a single PDF file as an attachment to Gmail.
     * @param pdfFile FileDetail object containing the PDF file to be attached.
     */
    fun sendPdfFile(pdfFile: FileDetail, emailList : ArrayList<String>?) {
        this.emailToList = emailList
        val pdfFileObj = File(pdfFile.filepath)
        if (pdfFileObj.exists() && pdfFileObj.length() > 0) {
            val uri = FileProvider.getUriForFile(
                mActivity, "com.zoho.android.documentscanner.provider",
                pdfFileObj
            )
            // Use the existing sendAttachments method
            sendAttachments(arrayListOf(uri))
        } else {
            Toast.makeText(mActivity, "PDF file is missing or empty", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends a single Excel file as an attachment to Gmail.
     * @param excelFile FileDetail object containing the Excel file to be attached.
     */
    fun sendExcelFile(excelFile: FileDetail) {
        // Excel sends never carry recipients, and clearing prevents addresses from an earlier
        // image or PDF send being reused.
        emailToList = null // Reset email list for Excel files
        val excelFileObj = File(excelFile.filepath)
        if (excelFileObj.exists() && excelFileObj.length() > 0) {
            val uri = FileProvider.getUriForFile(
                mActivity, "com.zoho.android.documentscanner.provider",
                excelFileObj
            )
            // Use the existing sendAttachments method
            sendAttachments(arrayListOf(uri))
        } else {
            Toast.makeText(mActivity, "Excel file is missing or empty", Toast.LENGTH_SHORT).show()
        }
    }

}
