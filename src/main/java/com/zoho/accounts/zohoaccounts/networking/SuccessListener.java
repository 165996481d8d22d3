package com.zoho.accounts.zohoaccounts.networking;

/**
 * Told when a request to the accounts server went through.
 */
public interface SuccessListener {
    void onSuccess();
}
