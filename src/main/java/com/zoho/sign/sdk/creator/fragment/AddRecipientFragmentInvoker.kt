/*
 * Maps a fixed integer case to one action on the add-recipient fragment: getting a view model or
 * opening one of the recipient bottom sheets on the fragment's child fragment manager. The class
 * is itself a no-argument function, so a caller keeps an instance and calls invoke() to run the
 * chosen case. The result is a view model, whatever the sheet's show call returns, or Unit. Cases
 * 1, 3, 4 and 5 read fragment.viewModel and its current recipientDetails value, so that view model
 * must already exist when they run.
 */
package com.zoho.sign.sdk.creator.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKSignerGroupRecipientViewModel
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModelFactory
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getActionTypeOrDefault
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.util.GsonUtil

class AddRecipientFragmentInvoker(
    private val fragment: ZSSDKAddRecipientFragment,
    private val caseIndex: Int,
) : () -> Any? {

    /**
     * Any index other than 0 to 5 falls to the last branch, which builds the add-recipient view
     * model through its factory with false as the second argument.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // Scoped to the fragment, so repeated calls return the same instance for as long as the
        // fragment's view model store lives.
        0 -> ViewModelProvider(fragment)[ZSSDKSignerGroupRecipientViewModel::class.java]
        // Passes "en" to getStringOrDefault for use when recipientDetails has no value or no
        // language.
        1 -> ZSSDKRecipientLanguageBottomSheet.show(
            fragment.childFragmentManager,
            fragment.viewModel.recipientDetails.value?.language.getStringOrDefault("en")
        )

        2 -> ZSSDKCountryCodeBottomSheet.showCountryCodeSheet(fragment.childFragmentManager, false, 0)
        3 -> {
            val fragmentManager = fragment.childFragmentManager
            // getActionTypeOrDefault is called on a nullable receiver, so this still runs when
            // recipientDetails has no value yet.
            val recipientActionType = fragment.viewModel.recipientDetails.value?.actionType.getActionTypeOrDefault()
            val isManageRecipients = fragment.viewModel.isForManageRecipients
            // Only one action type sheet at a time
            if (fragmentManager.findFragmentByTag("recipient_action_bottom_sheet") == null) {
                val sheet = ZSSDKRecipientActionTypeBottomSheet()
                val bundle = Bundle()
                // The action type is sent as a JSON string built with the shared Gson instance, so
                // the sheet has to parse it with a compatible Gson setup.
                bundle.putString("argument_action_type", GsonUtil.getGson().toJson(recipientActionType))
                bundle.putBoolean("is_manage_recipients", isManageRecipients)
                sheet.arguments = bundle
                sheet.show(fragmentManager, "recipient_action_bottom_sheet")
            }
            // The branch yields Unit whether or not a new sheet was shown.
            Unit
        }

        // With no current verification type, the sheet opens on NONE with an empty second value.
        4 -> ZSSDKRecipientVerificationTypeBottomSheet.show(
            fragment.childFragmentManager,
            verificationType = fragment.viewModel.recipientDetails.value?.verificationType
                ?: DomainVerificationType(VerificationType.NONE, ""),
            showOfflineValidationOption = fragment.viewModel.userSendingOptions?.isOfflineAuthenticationEnabled.booleanOrFalse(),
            showEmailValidationOption = fragment.viewModel.userSendingOptions?.isEmailAuthenticationEnabled.booleanOrFalse(),
            showSMSValidationOption = fragment.viewModel.userSendingOptions?.isSmsAuthenticationEnabled.booleanOrFalse(),
            showWhatsAppValidationOption = fragment.viewModel.userSendingOptions?.isWhatsAppAuthenticationEnabled.booleanOrFalse(),
            showKBAValidationOption = fragment.viewModel.userSendingOptions?.isKBAAuthenticationEnabled.booleanOrFalse() &&
                    (resolveRecipientValue(fragment) as RecipientDetails?)?.actionType?.type != ActionType.MANAGE.type &&
                    (resolveRecipientValue(fragment) as RecipientDetails?)?.isSigningGroup.booleanOrFalse().not(),
            isFromTemplate = fragment.viewModel.isFromTemplate || fragment.viewModel.isTemplateQuickSendUseCase
        )

        // Delivery mode defaults to EMAIL, and userSendingOptions is passed through even when it
        // is null.
        5 -> ZSSDKRecipientDeliveryLinkViaBottomSheet.show(
            fragment.childFragmentManager,
            fragment.viewModel.recipientDetails.value?.deliveryMode ?: DeliveryModeType.EMAIL,
            fragment.viewModel.userSendingOptions
        )

        else -> ViewModelProvider(
            fragment,
            ZSSDKAddRecipientViewModelFactory(fragment.requireActivity().application, false)
        )[ZSSDKAddRecipientViewModel::class.java]
    }
}
