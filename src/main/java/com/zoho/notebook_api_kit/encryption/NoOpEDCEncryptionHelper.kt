/*
 * Implements the interface with no behavior and holds only an optional API config, which starts as
 * null.
 */
package com.zoho.notebook_api_kit.encryption

import com.zoho.notebook_api_kit.ZNApiConfig

/**
 * No-op implementation of [EDCEncryptionHelper].
 */
class NoOpEDCEncryptionHelper : EDCEncryptionHelper {
    var znApiConfig: ZNApiConfig? = null
}
