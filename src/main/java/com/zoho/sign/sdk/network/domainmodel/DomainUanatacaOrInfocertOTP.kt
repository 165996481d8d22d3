/*
 * Wraps one nullable transaction ID, which stays null unless supplied.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainUanatacaOrInfocertOTP(var transactionId: String? = null)
