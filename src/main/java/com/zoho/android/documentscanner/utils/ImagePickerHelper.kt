/*
 * Lets the business-card edit activity get an image from the camera or the gallery through a
 * chooser dialog, then hands the resulting Uri to onImagePicked. Both launchers are registered at
 * construction, so the helper has to be created before the activity reaches STARTED. The camera
 * path first creates a temp file in cacheDir and stores its FileProvider Uri in cameraImageUri;
 * the camera callback then reads that field. A cancelled pick or a failed capture never calls
 * onImagePicked.
 */
package com.zoho.android.documentscanner.utils

import android.net.Uri
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.EditBusinessCardDetailsActivity

import java.io.File

class ImagePickerHelper(
    private val activity: EditBusinessCardDetailsActivity,
    private val onImagePicked: (Uri) -> Unit
) {



    /**
     * The photo picker returns a null Uri when the user backs out, and then nothing is reported.
     */
    private val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        activity.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            uri?.let { onImagePicked(it) }
        }

    private val cameraLauncher: ActivityResultLauncher<Uri> =
        activity.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                cameraImageUri?.let { onImagePicked(it) }
            }
        }

    /**
     * Shared between the dialog and the camera callback; it is declared after cameraLauncher but
     * is read only when the callback fires, after launch.
     */
    private var cameraImageUri: Uri? = null

    fun showSourceDialog() {
        val options = arrayOf("Camera", "Gallery")
        MaterialAlertDialogBuilder(activity, R.style.Theme_DocumentScanner_Dialog)
            .setTitle("Select Image")
            .setAdapter(
                ArrayAdapter(activity, android.R.layout.simple_list_item_1, options)
            ) { dialog, which ->
                when (which) {
                    // The index in which follows the order of the options array: 0 is Camera, 1 is
                    // Gallery.
                    0 -> {
                        // Camera
                        val photoFile = File.createTempFile(
                            "captured_image_",
                            ".jpg",
                            activity.cacheDir
                        )
                        // getUriForFile throws IllegalArgumentException unless the app's
                        // FileProvider under this authority covers cacheDir.
                        cameraImageUri =
                            FileProvider.getUriForFile(
                                activity,
                                "${activity.packageName}.provider",
                                photoFile
                            )
                        cameraImageUri?.let { cameraLauncher.launch(it) }
                    }

                    1 -> {
                        // Gallery
                        galleryLauncher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                }
                // Dismissed after the launch call; the result comes back later through the
                // registered launcher.
                dialog.dismiss()
            }
            .show()
    }
}
