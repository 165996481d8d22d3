package com.zoho.sign.sdk.extension

/** The recipient action types under the name the code also uses. */
typealias ActionType = RecipientActionType
