package com.zoho.sign.sdk.creator.fragment

import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This class adapts the function reference to [ZSSDKAddRecipientFragment.onLanguageSelected] as [Function1]
 */
internal class LanguageSelectionFunction : Function1<RecipientLanguageWithEmoji, Unit>,
    FunctionReferenceImpl {
    @Suppress("UNCHECKED_CAST")
    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: java.lang.Class<*>,
        name: String,
        signature: String,
        flags: Int, ) : super(arity, boundReceiver, owner, name, signature, flags)

    override fun invoke(p1: RecipientLanguageWithEmoji) {
        // The receiver is cast on every call, so a reference bound to anything but a
        // ZSSDKAddRecipientFragment fails only when invoked, not when built.
        ZSSDKAddRecipientFragment.onLanguageSelected(boundReceiver as ZSSDKAddRecipientFragment, p1)
    }
}
