package com.zoho.accounts.zohoaccounts;

/**
 * Which accounts servers the SDK signs in with.
 */
public enum EnvironmentType {
    LIVE,
    LOCAL
}
