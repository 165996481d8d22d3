/*
 * Replacement transformation with empty original and replacement arrays, so no character of the
 * PIN text gets substituted on display.
 */
package com.zoho.android.documentscanner.applock

import android.text.method.ReplacementTransformationMethod

class SixDigitPinFragmentReplacementTransformationMethod : ReplacementTransformationMethod() {

    override fun getOriginal(): CharArray {
        return CharArray(0)
    }

    override fun getReplacement(): CharArray {
        return CharArray(0)
    }
}
