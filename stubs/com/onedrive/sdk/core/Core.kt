// Stand-in for the OneDrive SDK (com.onedrive:onedrive-sdk-android), which no registry serves:
// the client configuration and the error its calls report.
package com.onedrive.sdk.core

import com.onedrive.sdk.authentication.MSAAuthenticator

open class ClientException(message: String?) : RuntimeException(message)

interface IClientConfig {
    val authenticator: MSAAuthenticator
}

class DefaultClientConfig private constructor(override val authenticator: MSAAuthenticator) : IClientConfig {
    companion object {
        @JvmStatic
        fun createWithAuthenticator(authenticator: MSAAuthenticator): IClientConfig = DefaultClientConfig(authenticator)
    }
}
