package com.zoho.accounts.zohoaccounts

// Token result reporting that the scope has already been enhanced.
fun scopeAlreadyEnhancedTokenResult(): IAMToken =
    IAMToken(IAMErrorCodes.scope_already_enhanced)
