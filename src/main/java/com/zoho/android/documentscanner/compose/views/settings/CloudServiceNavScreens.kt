/*
 * Names the two screens of the cloud services navigation.
 */
package com.zoho.android.documentscanner.compose.views.settings

enum class CloudServiceNavScreens {
    CloudServicesList,
    AutoUpload,
}
