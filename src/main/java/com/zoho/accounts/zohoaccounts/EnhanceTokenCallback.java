package com.zoho.accounts.zohoaccounts;

/**
 * Receives the token after a scope enhancement: onSuccess with the enhanced token, onFailure with
 * the token that tells why it failed.
 */
public abstract class EnhanceTokenCallback {

    public abstract void onSuccess(IAMToken iamToken);

    public abstract void onFailure(IAMToken iamToken);
}
