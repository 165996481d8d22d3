package com.zoho.accounts.zohoaccounts

// Returns the enhanced token, or a scope_enhancement_failed token when there is none.
fun enhancedTokenOrFailed(newToken: IAMToken?): IAMToken =
    if (newToken == null)
        /**
         * Null is reported as an enhancement failure, so callers always receive a non-null token.
         */
        IAMToken(IAMErrorCodes.scope_enhancement_failed)
    else
        newToken
