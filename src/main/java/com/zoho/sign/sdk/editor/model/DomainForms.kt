/*
 * Mutable form title and id pair, both null unless set.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainForms(
    var formTitle: String? = null,
    var formId: String? = null)
