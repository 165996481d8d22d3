/*
 * Declares an OfflineSigningCallback implementation that keeps a reference to the signing
 * fragment.
 */
package com.zoho.sign.sdk.editor.fragment

import com.zoho.sign.sdk.interfaces.OfflineSigningCallback

internal class VerifyOfflineStatusCallback(
    val fragment: ZSSDKSigningFragment
) : OfflineSigningCallback
