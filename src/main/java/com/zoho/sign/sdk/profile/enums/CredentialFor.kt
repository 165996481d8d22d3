/*
 * Four constants name what a credential is for: signature, initial, stamp or image.
 */
package com.zoho.sign.sdk.profile.enums

enum class CredentialFor {
    SIGNATURE,
    INITIAL,
    STAMP,
    IMAGE
}
