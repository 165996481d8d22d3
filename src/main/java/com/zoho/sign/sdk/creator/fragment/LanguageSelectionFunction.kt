package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onLanguageSelected] as [Function1]
 */
internal class LanguageSelectionFunction(private val boundReceiver: Any?) : Function1<RecipientLanguageWithEmoji, Unit> {

    override fun invoke(p1: RecipientLanguageWithEmoji) {
        // The receiver is cast on every call, so a reference bound to anything but a
        // ZSSDKAddRecipientFragment fails only when invoked, not when built.
        ZSSDKAddRecipientFragment.onLanguageSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
