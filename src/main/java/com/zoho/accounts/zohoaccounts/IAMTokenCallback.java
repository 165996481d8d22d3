package com.zoho.accounts.zohoaccounts;

/**
 * Receives the result of a token fetch.
 */
public abstract class IAMTokenCallback implements IdpLoginCallback {

    public abstract void onTokenFetchComplete(IAMToken iamToken);

    public abstract void onTokenFetchFailed(IAMErrorCodes iamErrorCodes);

    public void onTokenFetchInitiated() {
    }
}
