/*
 * When invoked, asks the activity to update its captured image.
 */
package com.zoho.sign.sdk.editor.activity

internal class CropLauncherCallback(private val activity: SignSDKDocumentEditorActivity) : () -> Unit {

    override fun invoke() {
        activity.updateCapturedImage()
    }
}
