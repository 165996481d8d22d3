package com.zoho.accounts.zohoaccounts;

/**
 * Receives the result of a sign-in through an identity provider; every IAMTokenCallback is one.
 */
public interface IdpLoginCallback {
    void onTokenFetchComplete(IAMToken iamToken);

    void onTokenFetchFailed(IAMErrorCodes iamErrorCodes);

    void onTokenFetchInitiated();
}
