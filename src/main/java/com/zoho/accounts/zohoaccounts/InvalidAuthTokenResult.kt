package com.zoho.accounts.zohoaccounts

// Token result reporting an invalid auth token during scope enhancement.
fun invalidAuthTokenResult(): IAMToken =
    IAMToken(IAMErrorCodes.invalid_authtoken)
