/*
 * Builds a DomainInitiatePayment from the response; when the "data" object is null, both values
 * passed are null.
 */
@file:JvmName("NetworkInitiatePaymentResponseKt")

package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.editor.domainmodel.DomainInitiatePayment

fun NetworkInitiatePaymentResponse.asDomainModel() : DomainInitiatePayment{
   return DomainInitiatePayment(paymentResponse?.hostedPageId, paymentResponse?.paymentUrl)
}
