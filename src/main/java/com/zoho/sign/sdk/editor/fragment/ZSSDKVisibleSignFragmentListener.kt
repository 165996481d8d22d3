package com.zoho.sign.sdk.editor.fragment

import android.graphics.Bitmap

/**
 * Reports a saved signature with its mime type, or a cancelled signing.
 */
internal interface ZSSDKVisibleSignFragmentListener {

    fun onSignatureSaved(sealUri: Bitmap, seal: Bitmap ,mime:String)
    fun onSignCancelled()

}
