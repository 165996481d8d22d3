package com.zoho.accounts.zohoaccounts.constants

/**
 * Identity providers a user can sign in with instead of a password.
 */
enum class IDPProvider {
    GOOGLE
}
