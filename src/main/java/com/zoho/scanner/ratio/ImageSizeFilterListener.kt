package com.zoho.scanner.ratio

import android.util.Size

/**
 * Receives the downscaled sizes ImageSizeFilter found for the required file size.
 */
fun interface ImageSizeFilterListener {
    fun availableSizes(sizes: ArrayList<Size>)
}
