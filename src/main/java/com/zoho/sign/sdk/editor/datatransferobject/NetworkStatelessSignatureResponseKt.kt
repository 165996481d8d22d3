/*
 * Maps the network response to its domain model; Java code calls the function through this file
 * class name.
 */
@file:JvmName("NetworkStatelessSignatureResponseKt")

package com.zoho.sign.sdk.editor.datatransferobject

import com.zoho.sign.sdk.editor.domainmodel.DomainStatelessSignature

fun NetworkStatelessSignatureResponse.asDomainModel(): DomainStatelessSignature {
    // If stateless_signature is absent, the safe call passes a null statelessAuth instead of
    // throwing.
    return DomainStatelessSignature(
        statelessSignature?.statelessAuth
    )
}
