/*
 * Serializable sync registration payload holding an os string and optional SyncResisterProperties,
 * both null by default.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class SyncRegisterRequest(
    var os: String? = null,
    var properties: SyncResisterProperties? = null
)
