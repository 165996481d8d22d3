/*
 * Three plain enum constants with no fields or behaviour of their own.
 */
package com.zoho.notebook_api_kit.extensions

enum class DomainType {
    BASE,
    UDS,
    CONTACT
}
