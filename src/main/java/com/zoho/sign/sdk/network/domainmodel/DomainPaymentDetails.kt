/*
 * Holds a payment's status, amount and gateway transaction id, compared by value: equal only when
 * the other object has the same class and all three strings match.
 */
package com.zoho.sign.sdk.network.domainmodel

class DomainPaymentDetails (
    val paymentStatus: String,
    val paymentAmount: String,
    val gatewayTransactionId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DomainPaymentDetails
        if (paymentStatus != other.paymentStatus) return false
        if (paymentAmount != other.paymentAmount) return false
        return gatewayTransactionId == other.gatewayTransactionId
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with multiplier 31, in the order equals checks them, so
        // equal objects hash alike.
        var result = paymentStatus.hashCode()
        result = 31 * result + paymentAmount.hashCode()
        result = 31 * result + gatewayTransactionId.hashCode()
        return result
    }
}
