// Stand-in for the OneDrive SDK (com.onedrive:onedrive-sdk-android), which no registry serves:
// the Microsoft account authenticator the app configures with its client id.
package com.onedrive.sdk.authentication

abstract class MSAAuthenticator {
    abstract fun getClientId(): String
}
