package com.zoho.accounts.zohoaccounts.pojo

/**
 * Settings of a silent device verification: the scopes it asks for and how long it may take (ms).
 */
class SilentVerificationConfigs @JvmOverloads constructor(
    var scope: String? = null,
    var timeout: Long = 30_000L
)
