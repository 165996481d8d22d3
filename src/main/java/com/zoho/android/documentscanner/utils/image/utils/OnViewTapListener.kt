package com.zoho.android.documentscanner.utils.image.utils

/**
 * Interface definition for a callback to be invoked when the ImageView is
 * tapped with a single tap, outside of the area of the actual Photo.
 */
interface OnViewTapListener
