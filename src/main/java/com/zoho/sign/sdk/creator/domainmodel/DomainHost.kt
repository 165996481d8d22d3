/*
 * Holds two mutable flags for a host, whether it is valid and whether it is active, both false by
 * default.
 */
package com.zoho.sign.sdk.creator.domainmodel

data class DomainHost(
    var isValidHost: Boolean = false,
    var isActive : Boolean = false
)
