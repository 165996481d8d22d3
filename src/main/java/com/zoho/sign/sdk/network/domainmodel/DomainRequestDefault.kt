/*
 * Mutable request defaults: expirationDays starts at 30, sendMailFrom at 0, and every
 * authentication flag at false.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestDefault(
    var sendMailFrom: Int = 0,
    var expirationDays: Int = 30,
    var authenticationEmail: Boolean = false,
    var authenticationOffline: Boolean = false,
    var authenticationMandatory: Boolean = false,
    var authenticationSms: Boolean = false
)
