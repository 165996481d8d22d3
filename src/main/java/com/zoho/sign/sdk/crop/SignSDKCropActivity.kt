/*
 * Hosts a third-party image crop screen over a transparent layout and reports its outcome back to
 * the caller. The source and destination URIs, aspect ratio and maximum output size come from
 * Intent extras on first launch and are copied into fields. They are also written to the saved
 * state, so a recreated activity reads them from the Bundle instead. The crop screen is started
 * only on first creation, and when it returns, its result code is handed back and this activity
 * finishes.
 */
package com.zoho.sign.sdk.crop

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.yalantis.ucrop.UCrop
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity

internal class SignSDKCropActivity : SignSDKBaseActivity() {

    private var captureUri : Uri? = null
    private var destinationUri : Uri? = null
    /**
     * Starting values only; updateIntentValue overwrites every one of these fields before
     * startCrop reads them.
     */
    private var aspectX = 10F
    private var aspectY = 3F
    private var width = 500
    private var height = 500


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("source_uri", captureUri.toString())
        outState.putString("destination_uri", destinationUri.toString())
        outState.putFloat("aspect_x", aspectX)
        outState.putFloat("aspect_y", aspectY)
        outState.putInt("output_width", width)
        outState.putInt("output_height", height)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        updateIntentValue(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is forced on every API level except 26 (O), where orientation is left
        // unspecified.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }  else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_sign_sdk_transparent)
        updateIntentValue(savedInstanceState)
    }

    /**
     * Called from onCreate and again from onRestoreInstanceState. With a non-null Bundle it only
     * reloads the fields, so a restored activity never launches a second crop. A missing height
     * gives 150, not the field's 500, which matches the other defaults: 10:3 over 500 wide is 500
     * × 3 / 10 = 150.
     */
    private fun updateIntentValue(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            captureUri = Uri.parse(intent.getStringExtra("source_uri"))
            destinationUri = Uri.parse(intent.getStringExtra("destination_uri"))
            aspectX = intent.getFloatExtra("aspect_x", 10F)
            aspectY = intent.getFloatExtra("aspect_y", 3F)
            width = intent.getIntExtra("output_width", 500)
            height = intent.getIntExtra("output_height", 150)
        } else {
            captureUri = Uri.parse(savedInstanceState.getString("source_uri"))
            destinationUri =
                Uri.parse(savedInstanceState.getString("destination_uri"))
            aspectX = savedInstanceState.getFloat("aspect_x", 10F)
            aspectY = savedInstanceState.getFloat("aspect_y", 3F)
            width = savedInstanceState.getInt("output_width", 500)
            height = savedInstanceState.getInt("output_height", 150)
        }
        if (savedInstanceState == null) startCrop()
    }

    private fun startCrop() {
        val captureUri = this.captureUri
        val destinationUri = this.destinationUri
        // Cropping is only started when both the source and destination are known
        val ucrop = if (captureUri != null && destinationUri != null) {
            UCrop.of(captureUri, destinationUri)
        } else {
            null
        }
        // If either URI was missing, ucrop is null, every call below is skipped and no crop screen
        // opens.
        ucrop?.withAspectRatio(aspectX, aspectY)
        ucrop?.withMaxResultSize(width, height)

        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        ucrop?.withOptions(options)
        ucrop?.start(this)
    }

    /**
     * Only request code 69 is handled. Its result code is passed on without the result Intent, so
     * the caller gets no output data from this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        when(requestCode) {
            69 -> {
                setResult(resultCode)
                finish()
            }
        }
    }
}
