/*
 * Runs SDK startup on its own thread: it loads the native library, then initialises the database,
 * the SDK and a key pair, in that order.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.SsoKitAbiErrorListener

internal class InitLibraryThread(private val impl: IAMOAuth2SDKImpl) : Thread() {
    override fun run() {
        try {
            System.loadLibrary("native-iam-lib")
            DBHelper.initialize(impl.context)
            impl.initSdk()
            CryptoUtil.generateKeyPairIfMissing(impl.context)
        } catch (e: UnsatisfiedLinkError) {
            val listener: SsoKitAbiErrorListener? = IAMOAuth2SDKImpl.abiErrorListener()
            listener?.onAbiError()
            LogUtil.logException(e, impl.context)
        }
    }
}
