/*
 * Runs one of two zero-argument actions picked by kid: 0 sets the cancel result code and finishes
 * the activity, and any other value fetches the attachment view model from a provider over the
 * activity's view model store.
 */
package com.zoho.sign.sdk.attachment.fragment

import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.attachment.viewmodel.ZSSDKAttachmentViewModel
import com.zoho.sign.sdk.util.ZSSDKConstants

class ViewModelInitializer(
    private val activity: ZSSDKAttachmentActivity,
    private val kid: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kid) {
            0 -> {
                // Closes the screen with the cancel result code
                activity.setResult(ZSSDKConstants.ATTACHMENT_ACTIVITY_RESULT_CODE)
                activity.finish()
            }
            else -> {
                // A provider over the same store returns the same view model instance on later
                // calls.
                val provider = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
                provider[ZSSDKAttachmentViewModel::class.java]
            }
        }
}
