/*
 * Holds two flags, both true by default, for image field modes.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainAllowedImageFieldModes(
    val upload: Boolean = true,
    val capture: Boolean = true
)
