/*
 * One class serves as an activity-result callback and as a Play services task success/failure
 * listener. The mode picks the branch, and target and data are cast inside that branch, so each
 * mode must be built with the matching target and data type or a ClassCastException follows. Modes
 * 0 and 5 handle permission answers. Modes 1 to 4 forward results to helpers on
 * ZSSDKCreatorActivity. Mode 6 copies a scanned PDF into the cache. Any other mode turns a child
 * result into the activity's own result and finishes it.
 */
package com.zoho.sign.sdk.creator

import android.net.Uri
import callbacks.StatusCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.util.ZSSDKEditorResultCode
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.extension.getResultData
import com.zoho.sign.sdk.extension.showCustomToast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import scanner.ScanningResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnFailureListener
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ZSSDKCreatorCallback(val target: Any, val mode: Int) : ActivityResultCallback<Any?>, OnFailureListener, OnSuccessListener<Any?> {
    override fun onActivityResult(data: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a Boolean permission answer. The view model is told an answer
                // arrived before the grant check, so both outcomes reach it.
                val isFilesPermissionGranted = data as Boolean
                val activity = target as ZSSDKCreatorActivity
                activity.creatorViewModel.onPermissionResultReceived()
                if (isFilesPermissionGranted) {
                    ZSSDKCreatorActivity.fetchImagesFromGallery(activity)
                } else {
                    val message = activity.getString(R.string.zsign_sdk_permission_denied_message)
                    activity.showCustomToast(message, 0)
                }
            }

            1 -> {
                // Modes 1 to 4 only cast and forward to helpers called through the class name. The
                // data type must fit the mode: mode 3 needs a List of Uri and mode 4 a single Uri.
                ZSSDKCreatorActivity.onFillAndSignActivityResult(target as ZSSDKCreatorActivity, data as ActivityResult)
            }

            2 -> {
                ZSSDKCreatorActivity.onSignatureActivityResult(target as ZSSDKCreatorActivity, data as ActivityResult)
            }

            3 -> {
                ZSSDKCreatorActivity.onMultipleImagesPickedFromGallery(target as ZSSDKCreatorActivity, data as List<Uri>)
            }

            4 -> {
                ZSSDKCreatorActivity.onImagePickedFromGallery(target as ZSSDKCreatorActivity, data as Uri)
            }

            5 -> {
                // Mode 5 works like mode 0 but launches the camera when permission is granted.
                val isCameraPermissionGranted = data as Boolean
                val activity = target as ZSSDKCreatorActivity
                activity.creatorViewModel.onPermissionResultReceived()
                if (isCameraPermissionGranted) {
                    ZSSDKCreatorActivity.launchCamera(activity)
                } else {
                    val message = activity.getString(R.string.zsign_sdk_permission_denied_message)
                    activity.showCustomToast(message, 0)
                }
            }

            6 -> {
                val result = data as ActivityResult
                // -1 is Activity.RESULT_OK. Any other code, a missing scanning extra or a null pdf
                // ends this mode without any feedback.
                if (result.resultCode == -1) {
                    val scanningResult = result.data?.getParcelableExtra<ScanningResult>("extra_scanning_result")
                    val pdf = scanningResult?.pdf
                    if (pdf != null) {
                        val activity = target as ZSSDKCreatorActivity
                        val fileName = activity.creatorViewModel.getDocumentName()
                        val directory = activity.getCacheDirectory()
                        // The timestamp is only precise to the second. Two scans with the same
                        // document name in the same second therefore map to one file, and
                        // FileOutputStream overwrites it.
                        val timestamp = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ENGLISH).format(Date())
                        val file = File(directory, "${fileName}_$timestamp.pdf")
                        val contentResolver = activity.contentResolver
                        val callback = StatusCallback(activity, file, pdf, 24)
                        // Copy the scanned PDF into the cache directory and report the outcome
                        FileOutputStream(file).use { outputStream ->
                            contentResolver.openInputStream(pdf.uri).use { inputStream ->
                                val copiedBytes = inputStream?.copyTo(outputStream)
                                // copyTo returns the byte count and never -1, so failure is
                                // reported only when openInputStream gave null. A 0-byte PDF
                                // counts as success. Exceptions from opening or copying are not
                                // caught here and leave onActivityResult.
                                if ((copiedBytes ?: -1L) != -1L) {
                                    callback.invoke("success")
                                } else {
                                    callback.invoke("failure")
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // In the default mode, 0 (Activity.RESULT_CANCELED) becomes 96 with no intent, and
                // 47 is passed on with its intent as is. Any other code is read through
                // getResultData. If that gives null, no result is set, but the activity still
                // finishes.
                val result = data as ActivityResult
                val resultCode = result.resultCode
                val activity = target as ZSSDKCreatorActivity
                if (resultCode != 0) {
                    val intent = result.data
                    if (resultCode != 47) {
                        val resultData = intent?.getResultData()
                        if (resultData != null) {
                            val code = resultData.resultCode
                            // Saved or sent results are reported to the caller as 96
                            if (code != 96 && code != ZSSDKEditorResultCode.REQUEST_SAVED.code
                                && code != ZSSDKEditorResultCode.TEMPLATE_SAVED.code
                                && code != ZSSDKEditorResultCode.SUCCESSFULLY_REQUEST_SEND_TO_OTHERS.code
                            ) {
                                // Codes outside the saved/sent group are returned to the caller
                                // unchanged, together with the original intent.
                                activity.setResult(resultData.resultCode, intent)
                            } else {
                                if (resultData.message.isNotEmpty()) {
                                    // The toast shows only for a non-empty message. Its second
                                    // argument is 1 only for SUCCESSFULLY_REQUEST_SEND_TO_OTHERS
                                    // and 0 for every other code.
                                    activity.showCustomToast(
                                        resultData.message,
                                        if (resultData.resultCode == ZSSDKEditorResultCode.SUCCESSFULLY_REQUEST_SEND_TO_OTHERS.code) 1 else 0
                                    )
                                }
                                activity.setResult(96, intent)
                            }
                        }
                    } else {
                        activity.setResult(47, intent)
                    }
                } else {
                    activity.setResult(96)
                }
                // finish runs on every path of this mode, including the one where no result was
                // set.
                activity.finish()
            }
        }
    }

    /**
     * onFailure needs the target to be the activity, while onSuccess needs a one-argument
     * function. An instance therefore only works for the listener that fits its target. A null
     * exception message reaches handleFailure as the text "null".
     */
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        val errorMessage = e.message.toString()
        val creatorActivity = target as ZSSDKCreatorActivity
        creatorActivity.handleFailure(errorMessage)
    }

    override fun onSuccess(s: Any?) {
        (target as (Any?) -> Any?).invoke(s)
    }
}
