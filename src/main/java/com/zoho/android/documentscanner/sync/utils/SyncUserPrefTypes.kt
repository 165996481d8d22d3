/*
 * Enumerates user preference kinds, each with a Long id, 9001 to 9010 in declaration order.
 */
package com.zoho.android.documentscanner.sync.utils

enum class SyncUserPrefTypes(var value: Long) {
    THEME_CODE(9001), NAME_TEMPLATE(9002), EMAIL_TEMPLATE(9003), OCR_LANGUAGE(9004), TRANSLATE_LANGUAGE(9005),
    NIGHT_MODE_ENABLE(9006), DEVICE_THEME_ENABLE(9007), SAVE_TO_GALLERY(9008), CROP_AFTER_SCAN(9009), START_WITH_CAMERA(9010);

    companion object
}
