/*
 * Holds the visible signature settings shared by screens: bitmaps, signer name and the reason
 * options, with no logic.
 */
package com.zoho.sign.sdk.editor.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

internal class ZSSDKVisibleSignatureViewModel: ViewModel(){
    var visibleSignSignatureBitmap: Bitmap? = null
    var visibleSignInitialBitmap: Bitmap?  = null
    var allowVisibleSignReason: Boolean = false
    var fullName: String = ""
    var visibleSignReason: String? = null
    var allowPredefinedReason: Boolean = false
    var allowCustomReason: Boolean = false
    /**
     * The list reference never changes; callers fill or clear it in place.
     */
    val predefinedReasons: ArrayList<String> = arrayListOf()
}
