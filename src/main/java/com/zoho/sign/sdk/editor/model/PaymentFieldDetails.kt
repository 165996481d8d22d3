/*
 * Holds one field's payment state: whether payment applies, whether it is paid, the field id, its
 * default value and the amount.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class PaymentFieldDetails(
    var hasPayment: Boolean = false,
    var isPaid: Boolean = false,
    var fieldId: String = "",
    var defaultValue: String = "",
    var amount: Double = 0.0
) {
}
