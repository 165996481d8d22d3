package com.zoho.accounts.zohoaccounts.constants

/**
 * Why a fresh token is forced before the usual expiry; each reason is forced at most once a day.
 */
enum class ForceTokenReason {
    close_account
}
