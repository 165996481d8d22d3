/*
 * Delivers the saved signature and initial bitmaps and an optional resign reason, or reports a
 * cancellation.
 */
package com.zoho.sign.sdk.editor.fragment

import android.graphics.Bitmap

interface ZSSDKVisibleSignFragmentListener {

    fun onSignatureSaved(signBitmap: Bitmap?, initialBitmap: Bitmap?, resignReason: String?)
    fun onSignCancelled()

}
