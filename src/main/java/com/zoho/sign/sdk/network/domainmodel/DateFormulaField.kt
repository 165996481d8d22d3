/*
 * Pairs a nullable Date value with a nullable date-format string, both defaulting to null.
 */
package com.zoho.sign.sdk.network.domainmodel

import java.util.Date

data class DateFormulaField constructor(
    var dateValue: Date? = null,
    var dateFormat: String? = null
)
