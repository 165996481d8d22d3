package com.zoho.sign.sdk.interfaces

/**
 * The SDK's own listener for the end of a signing flow it started; ZSSDKUtil.notifySignCallback
 * calls it.
 */
interface ZSInternalClientCallback {
    fun onComplete()

    /** A request or template was created or saved from the creator. */
    fun onRequestChanged()

    /** An organization was created from the create-organization dialog. */
    fun onAccountCreated()

    /** The user asked to verify their email from the verify-email dialog. */
    fun verifyEmail()
}
