package com.zoho.zlabs.shadowremoval.library

/**
 * Exception type used by the shadow removal library
 */
class ShadowRemovalException(message: String?) : Exception(message)
