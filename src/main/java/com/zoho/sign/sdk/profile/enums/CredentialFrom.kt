/*
 * Four constants name the source of a credential: drawn, typed, uploaded or photographed.
 */
package com.zoho.sign.sdk.profile.enums

enum class CredentialFrom {
    DRAW,
    TYPE,
    UPLOAD,
    PHOTO
}
