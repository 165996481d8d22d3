/*
 * Appends WAF headers to a Ktor headers builder: the given encryption key and, when preferences
 * hold one, the WAF id from the latest handshake. Variant 0, and any value other than 1 or 2,
 * requires a non-null key and throws NullPointerException otherwise. Variants 1 and 2 omit the key
 * header when the key is null.
 */
package com.zoho.notebook_api_kit.encryption

import com.zoho.notebook_api_kit.encryption.PayloadEncryptionUtil.Companion.WAF_ENCRYPTION_ID
import com.zoho.notebook_api_kit.encryption.PayloadEncryptionUtil.Companion.WAF_ENCRYPTION_KEY
import io.ktor.http.HeadersBuilder

/**
 * Applies WAF encryption headers onto [HeadersBuilder].
 * Variants 1 and 2 skip the key header when no key is present.
 */
internal class WafHeadersSetter(
    private val wafKey: String?,
    private val encryptionUtil: PayloadEncryptionUtil,
    private val variant: Int
) : (HeadersBuilder) -> Unit {
    /**
     * append adds values instead of replacing them, so applying this twice produces duplicate
     * header values.
     */
    override fun invoke(h: HeadersBuilder) {
        when (variant) {
            0 -> {
                h.append(WAF_ENCRYPTION_KEY, wafKey!!)
                encryptionUtil.wafId?.let { h.append(WAF_ENCRYPTION_ID, it) }
            }
            1, 2 -> {
                wafKey?.let { h.append(WAF_ENCRYPTION_KEY, it) }
                encryptionUtil.wafId?.let { h.append(WAF_ENCRYPTION_ID, it) }
            }
            else -> {
                h.append(WAF_ENCRYPTION_KEY, wafKey!!)
                encryptionUtil.wafId?.let { h.append(WAF_ENCRYPTION_ID, it) }
            }
        }
    }
}
