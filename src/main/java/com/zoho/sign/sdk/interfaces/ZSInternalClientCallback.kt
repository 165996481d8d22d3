package com.zoho.sign.sdk.interfaces

/**
 * The SDK's own listener for the end of a signing flow it started; ZSSDKUtil.notifySignCallback
 * calls it.
 */
interface ZSInternalClientCallback {
    fun onComplete()

    /** The signing screen's view was created, then shown. */
    fun onSigningViewCreated()

    fun onSigningViewShown()

    /** A request or template was created or saved from the creator. */
    fun onRequestChanged()

    /** An organization was created from the create-organization dialog. */
    fun onAccountCreated()

    /** The user asked to verify their email from the verify-email dialog. */
    fun verifyEmail()

    /** A document was signed (online or in person); the editor finishes after this. */
    fun onSuccess()

    /** The editor closes without a result. */
    fun onDismiss()

    /** A document was made available for offline signing. */
    fun onAvailableOffline()

    /** The offline state of a document changed (made available, signed or synced). */
    fun onOfflineStatusUpdated()

    /** An offline-signed document was synced to the server. */
    fun onOfflineSigningCompleted()

    /** Whether signing first checks that the requester is a trusted one. */
    fun shouldCheckTrustedRequester(): Boolean

    /** Whether the editor moves on to the next page with fields once a page is filled. */
    fun shouldMoveToNextPage(): Boolean = false
}
