/*
 * Adapts the activity's credential creation launch into a two-argument function, passing the
 * credential source and purpose straight through.
 */
package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom

class ZSSDKEditorActivityCredentialListener(val activity: ZSSDKEditorActivity) :
    Function2<CredentialFrom, CredentialFor, Unit> {
    override fun invoke(from: CredentialFrom, cf: CredentialFor) {
        ZSSDKEditorActivity.launchCredentialCreation(activity, from, cf)
    }
}
