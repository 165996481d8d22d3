/*
 * Integer IDs for image filters. No constant here takes 13 or 15 to 23, so the IDs are not
 * contiguous and cannot serve as array indices.
 */
package com.zoho.android.documentscanner.utils

object ImageFilterIds {
    const val IMAGE_ORIGINAL = 1
    const val IMAGE_GREY = 2
    const val IMAGE_BLACK_WHITE = 3
    const val IMAGE_TEXT_SMOOTHER = 4
    const val IMAGE_MAGIC = 5
    const val IMAGE_BRIGHTEN = 6
    const val IMAGE_MAGIC_V2 = 7
    const val IMAGE_MAGIC_V3 = 8
    const val IMAGE_OPEN_CV_MAGIC = 9
    const val IMAGE_OPEN_CV_BW = 10
    const val IMAGE_AUTO_COLOR = 11

    const val IMAGE_LIGHT_TEXT = 12

    const val IMAGE_WHITEBOARD = 14

    const val IMAGE_CLEAN_PAGE = 24
}
