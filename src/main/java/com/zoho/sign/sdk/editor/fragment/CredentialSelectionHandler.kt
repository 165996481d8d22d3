/*
 * Wraps the visible-signature fragment as a function value that, given a credential source and
 * kind, starts credential creation on that fragment.
 */
package com.zoho.sign.sdk.editor.fragment

import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom

internal class CredentialSelectionHandler(private val fragment: ZSSDKVisibleSignatureFragment) : (CredentialFrom, CredentialFor) -> Unit {
    override fun invoke(from: CredentialFrom,cf : CredentialFor) {
        fragment.launchCredentialCreation(from,cf)
    }
}
