/*
 * Callbacks for when signing starts, completes or is cancelled.
 */
package com.zoho.sign.sdk.editor.fragment

interface ZSSDKSigningFragmentListener {

    fun onSigningCompleted()

    fun onSigningCancelled()

    fun onSigningStarted()
}
