/*
 * Wraps one nullable stateless auth string whose default is not null.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainStatelessSignature(
    var statelessAuth: String? = "")
