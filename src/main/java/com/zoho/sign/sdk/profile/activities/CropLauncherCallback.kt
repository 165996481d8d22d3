/*
 * Zero-argument function that, when invoked, asks the activity to run
 * updateSignatureOrInitialImage.
 */
package com.zoho.sign.sdk.profile.activities

internal class CropLauncherCallback(private val activity: SignSDKProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.updateSignatureOrInitialImage()
    }
}
