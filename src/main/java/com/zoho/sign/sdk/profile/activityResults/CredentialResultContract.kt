/*
 * Base contract for screens that return a drawn bitmap. Subclasses build the intent, and
 * parseResult takes the bitmap from the shared ZSSDKUtil instance rather than from the result
 * intent.
 */
package com.zoho.sign.sdk.profile.activityResults

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContract
import com.zoho.sign.sdk.util.ZSSDKUtil

internal abstract class CredentialResultContract<T> : ActivityResultContract<T, Bitmap?>() {

    private val signSdkUtil = ZSSDKUtil.getInstance()

    final override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? {
        return if (resultCode == Activity.RESULT_OK) {
            val bitmap = signSdkUtil.drawingPadBitmap
            // The shared bitmap is cleared once read, so a later result cannot return it again; a
            // result that is not OK leaves it untouched.
            signSdkUtil.drawingPadBitmap = null
            bitmap
        } else null
    }

}
