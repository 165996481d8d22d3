/*
 * Runs one of several fixed actions for the creator activity, chosen by caseIndex, and returns the
 * result: the activity-scoped view model, the lazy dependency or component, or Unit after
 * finishing or redirecting.
 */
package com.zoho.sign.sdk.creator

import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKCreatorViewModel
import com.zoho.sign.sdk.extension.showCustomToast

class ZSSDKCreatorActivityAction(val activity: ZSSDKCreatorActivity, val caseIndex: Int) : () -> Any? {
    override operator fun invoke():Any?{
        when(caseIndex){
            0 ->{
                return ViewModelProvider(activity)[ZSSDKCreatorViewModel::class.java]
            }
            1-> {
                return activity.provideLazyDependency()
            }
            2 -> {
                return activity.provideLazyComponent()
            }
            3 -> {
                activity.finish()
                return Unit

            }
            4 -> {
                activity.finish()
                return Unit
            }
            else ->{
                val message = activity.getString(R.string.zsign_sdk_creator_activity_correction_add_signer_fields_redirection_message)
                activity.showCustomToast(message, 0)
                // Any index other than 0 to 4 redirects to adding signer fields;
                // savedDocumentDetails must already be set, because !! throws when it is null.
                val domainAdvancedDocumentDetails = activity.viewModel.savedDocumentDetails!!
                activity.navigateToAddFields(domainAdvancedDocumentDetails,false)
                return Unit
            }
        }
    }
}
