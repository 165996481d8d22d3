/*
 * Empty original and replacement arrays mean no character is substituted, so PIN text displays
 * unchanged.
 */
package com.zoho.android.documentscanner.applock

import android.text.method.ReplacementTransformationMethod

class PinFragmentReplacementTransformationMethod : ReplacementTransformationMethod() {

    override fun getOriginal(): CharArray {
        return CharArray(0)
    }

    override fun getReplacement(): CharArray {
        return CharArray(0)
    }
}
