package com.zoho.android.documentscanner.utils.image.utils

/**
 * Interface definition for a callback to be invoked when the Photo is
 * tapped with a single tap.
 */
interface OnPhotoTapListener
