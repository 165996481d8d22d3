package com.zoho.sign.sdk.network.domainmodel

/**
 * Text-field validation. Each property defaults to "" yet stays nullable, so readers handle both
 * empty and null.
 */
typealias DomainValidation = com.zoho.sign.sdk.editor.domainmodel.DomainValidation
