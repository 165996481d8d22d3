package com.zoho.android.documentscanner.activities

import android.graphics.BitmapFactory
import android.net.Uri

internal suspend fun EditBusinessCardDetailsActivity.handlePickedImage(imageUri: Uri) {
    val path = compressProfileImage(imageUri)
    // An empty path means nothing was saved, so the current profile image and path stay unchanged.
    if (path.isNotEmpty()) {
        profileImagePath = path
        val bitmap = BitmapFactory.decodeFile(path)
        binding.profileImage.setImageBitmap(bitmap)
    }
}
