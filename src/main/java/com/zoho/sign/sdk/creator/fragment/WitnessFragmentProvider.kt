/*
 * Supplies deferred actions and view models for the witness recipient screen and the verification
 * sheet, with one class serving six cases picked by the selector. Selectors 0 to 3 hide the system
 * bars, open a bottom sheet on the fragment's child fragment manager, and return Unit. Selector 4
 * and any higher value build a view model through ViewModelProvider instead. Each branch casts the
 * owner to the fragment type it needs, so pairing a selector with the wrong owner throws
 * ClassCastException.
 */
package com.zoho.sign.sdk.creator.fragment

import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModelFactory
import com.zoho.sign.sdk.creator.viewmodel.ZSSDKRecipientVerificationTypeViewModel
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.hideSystemBars
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType

class WitnessFragmentProvider(
    private val owner: androidx.fragment.app.x_2,
    private val selector: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                val fragment = owner as ZSSDKAddWitnessRecipientFragment
                hideSystemBars(fragment)
                // The sheet opens on the recipient's current language and falls back to "en" when
                // there are no details or no language set.
                ZSSDKRecipientLanguageBottomSheet.show(
                    fragment.childFragmentManager,
                    fragment.viewModel.recipientDetails.value?.language.getStringOrDefault("en")
                )
                // Unit is returned so every branch produces a value for the () -> Any contract.
                Unit
            }
            1 -> {
                val fragment = owner as ZSSDKAddWitnessRecipientFragment
                hideSystemBars(fragment)
                ZSSDKCountryCodeBottomSheet.showCountryCodeSheet(fragment.childFragmentManager, false, 0)
                Unit
            }
            2 -> {
                val fragment = owner as ZSSDKAddWitnessRecipientFragment
                hideSystemBars(fragment)
                // A missing verification type is shown as NONE with an empty value, each
                // authentication flag defaults to false when sending options are absent, and
                // template handling applies to both template and template quick-send flows.
                ZSSDKRecipientVerificationTypeBottomSheet.show(
                    fragmentManager = fragment.childFragmentManager,
                    selectedVerificationType = fragment.viewModel.recipientDetails.value?.verificationType
                        ?: DomainVerificationType(VerificationType.NONE, ""),
                    isOfflineAuthenticationEnabled = fragment.viewModel.userSendingOptions?.isOfflineAuthenticationEnabled.booleanOrFalse(),
                    isEmailAuthenticationEnabled = fragment.viewModel.userSendingOptions?.isEmailAuthenticationEnabled.booleanOrFalse(),
                    isSMSAuthenticationEnabled = fragment.viewModel.userSendingOptions?.isSmsAuthenticationEnabled.booleanOrFalse(),
                    isWhatsAppAuthenticationEnabled = fragment.viewModel.userSendingOptions?.isWhatsAppAuthenticationEnabled.booleanOrFalse(),
                    isKBAAuthenticationEnabled = fragment.viewModel.userSendingOptions?.isKBAAuthenticationEnabled.booleanOrFalse(),
                    isFromTemplate = fragment.viewModel.isFromTemplate || fragment.viewModel.isTemplateQuickSendUseCase
                )
                Unit
            }
            3 -> {
                val fragment = owner as ZSSDKAddWitnessRecipientFragment
                // The delivery-channel sheet appears only when sending options allow email/SMS,
                // and a missing delivery mode defaults to EMAIL; otherwise the click does nothing,
                // not even hiding the bars.
                if (fragment.viewModel.userSendingOptions?.emailSms.booleanOrFalse()) {
                    hideSystemBars(fragment)
                    ZSSDKRecipientDeliveryLinkViaBottomSheet.show(
                        fragmentManager = fragment.childFragmentManager,
                        selectedDeliveryLink = fragment.viewModel.recipientDetails.value?.deliveryMode
                            ?: DeliveryModeType.EMAIL,
                        userSendingOptions = fragment.viewModel.userSendingOptions
                    )
                }
                Unit
            }
            4 -> {
                val fragment = owner as ZSSDKAddWitnessRecipientFragment
                // Uses the fragment's own store, so repeated calls return the same view model
                // while that store lives; the factory is always built with isTemplate false.
                ViewModelProvider(
                    store = fragment.viewModelStore,
                    factory = ZSSDKAddRecipientViewModelFactory(
                        application = fragment.requireActivity().application,
                        isTemplate = false
                    ),
                    defaultCreationExtras = fragment.defaultViewModelCreationExtras
                )[ZSSDKAddRecipientViewModel::class.java]
            }
            else -> {
                val fragment = owner as ZSSDKRecipientVerificationTypeBottomSheet
                // Any selector above 4 lands here and relies on the sheet's default factory rather
                // than a custom one.
                ViewModelProvider(
                    store = fragment.viewModelStore,
                    factory = fragment.defaultViewModelProviderFactory,
                    defaultCreationExtras = fragment.defaultViewModelCreationExtras
                )[ZSSDKRecipientVerificationTypeViewModel::class.java]
            }
        }
    }
}
