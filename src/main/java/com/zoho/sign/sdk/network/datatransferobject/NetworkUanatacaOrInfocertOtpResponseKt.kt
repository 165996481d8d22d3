/*
 * Keeps only the OTP reply's transactionId in the domain model.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainUanatacaOrInfocertOTP

fun NetworkUanatacaOrInfocertOtpResponse.asDomainModel(): DomainUanatacaOrInfocertOTP = DomainUanatacaOrInfocertOTP(transactionId)
