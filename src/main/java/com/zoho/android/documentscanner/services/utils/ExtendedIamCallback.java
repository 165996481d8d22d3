/*
 * Provides an IAMTokenCallback whose token-fetch callbacks all do nothing, so it can be passed
 * wherever a callback is required.
 */
package com.zoho.android.documentscanner.services.utils;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

/**
 * Every override is final and empty, so a subclass cannot react to a fetch starting, finishing or
 * failing.
 */
class ExtendedIamCallback extends IAMTokenCallback {
    public ExtendedIamCallback() {}

    @Override
    public final void onTokenFetchFailed(IAMErrorCodes errorCode) {
    }

    @Override
    public final void onTokenFetchComplete(IAMToken iamToken) {
    }

    @Override
    public final void onTokenFetchInitiated() {
    }
}
